/*
 * Groups PopMapAudio entries under a language id, decoded from serialized data keyed language_id
 * and carried through Android Parcels. writeToParcel and Creator must keep the same field order.
 */
package com.dallarel.webrtc_listener_library.vow.rest.wavemodels

import android.os.Parcel
import android.os.Parcelable
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PopMapAudio
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudiosByLanguage (@SerialName("language_id") val languageId: String, val audios: List<PopMapAudio>) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageId)
        // The count goes before the items so that createFromParcel knows how many audios to read.
        parcel.writeInt(audios.size)
        audios.forEach{
            it.writeToParcel(parcel, flags)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudiosByLanguage> = Creator()
    }

    class Creator : Parcelable.Creator<AudiosByLanguage> {
        override fun createFromParcel(parcel: Parcel): AudiosByLanguage {
            // The non-null assertion holds because writeToParcel always writes the non-null
            // languageId first.
            return AudiosByLanguage(
                languageId = parcel.readString()!!,
                audios = List(parcel.readInt()){
                    PopMapAudio.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AudiosByLanguage?> {
            return arrayOfNulls(size)
        }
    }

}
