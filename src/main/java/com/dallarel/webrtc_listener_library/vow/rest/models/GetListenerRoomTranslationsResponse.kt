/*
 * Serializable response model holding a success flag and the Room list, which is read from the
 * serialized key translation_rooms.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetListenerRoomTranslationsResponse(
    val success: Boolean,
    @SerialName("translation_rooms")
    val translationRooms: List<Room>
)
