/*
 * Three strings written to and read from a Parcel by hand so the result can cross activities.
 */
package com.lk.xiaoeetong.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the login flow hands back to its caller (an Intent extra).
 */
data class LoginRequestResult(
    val location: String = "",
    val school: String = "",
    val specialized: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order location, school, specialized is also the read order in createFromParcel;
     * changing one without the other mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
        dest.writeString(school)
        dest.writeString(specialized)
    }

    companion object CREATOR : Parcelable.Creator<LoginRequestResult> {
        /**
         * Each null read becomes an empty string, so no field of a restored result is ever null.
         */
        override fun createFromParcel(source: Parcel) =
            LoginRequestResult(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<LoginRequestResult>(size)
    }
}
