/*
 * Lets one account's expiry, name, credentials and link travel in an Android Parcel: writeToParcel
 * writes the five strings in constructor order, and Creator rebuilds the object by reading them
 * back in that same order.
 */
package com.dallarel.webrtc_listener_library.vow.prefs.entities

import android.os.Parcel
import android.os.Parcelable

class AccountEntity(
    val expiresAt: String?,
    val name: String,
    val password: String,
    val username: String,
    val dynamicLink: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) =
        with(parcel) {
            writeString(expiresAt)
            writeString(name)
            writeString(password)
            writeString(username)
            writeString(dynamicLink)
        }

    class Creator : Parcelable.Creator<AccountEntity> {
        /**
         * Reads must follow the write order; only expiresAt may be null, and any other null string
         * fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            AccountEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) =
            Array<AccountEntity?>(size) { null }
    }
}
