/*
 * Serializable pairing of a success flag with a room list that may be null.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRoomResponse(
    val success: Boolean,
    val rooms: List<RoomModel>?,
)
