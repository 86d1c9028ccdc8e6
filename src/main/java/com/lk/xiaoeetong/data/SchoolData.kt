/*
 * A school's code, name and province, made Parcelable by hand for passing between screens.
 */
package com.lk.xiaoeetong.data

import android.os.Parcel
import android.os.Parcelable

/** 学校, with the province it stands in */
data class SchoolData(
    val code: String = "",
    val name: String = "",
    val province: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order code, name, province here must match the order of the three reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(province)
    }

    companion object CREATOR : Parcelable.Creator<SchoolData> {
        /**
         * Nulls read from the parcel become empty strings, so the restored fields are never null.
         */
        override fun createFromParcel(source: Parcel) =
            SchoolData(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<SchoolData>(size)
    }
}
