/*
 * A province's id and name, made Parcelable by hand so it can be passed between screens.
 */
package com.lk.xiaoeetong.data

import android.os.Parcel
import android.os.Parcelable

/** 省份 */
data class CityData(
    val id: String = "",
    val name: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in the
     * same order or id and name swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CityData> {
        /**
         * A null read from the parcel becomes an empty string, matching the defaults.
         */
        override fun createFromParcel(source: Parcel) = CityData(source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<CityData>(size)
    }
}
