/*
 * Holds an audio entry that can be serialized to JSON, with audioId under the key audio_id, and
 * can also be passed as an Android Parcelable. Creator rebuilds it by reading fields in the same
 * order that writeToParcel writes them.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopMapAudio(@SerialName("audio_id") val audioId: Int, val name: String, val url: String) :
    JsonMappable(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopMapAudio> = Creator()
    }

    class Creator : Parcelable.Creator<PopMapAudio> {
        override fun createFromParcel(parcel: Parcel): PopMapAudio {
            // Reads an int, then two strings, matching the order in writeToParcel. A null string
            // read throws because of the !! assertions.
            return PopMapAudio(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PopMapAudio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(audioId)
        out.writeString(name)
        out.writeString(url)
    }
}
