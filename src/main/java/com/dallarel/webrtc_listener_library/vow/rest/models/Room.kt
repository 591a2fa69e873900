/*
 * Carries a room's id and name. It is serializable with kotlinx.serialization and can be passed
 * between Android components as a Parcelable.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Room(
    val id: String,
    val name: String,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
            // Reads the two strings in the order writeToParcel writes them, id then name. A null
            // read throws through the not-null assertion.
            override fun createFromParcel(parcel: Parcel): Room = Room(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }
}
