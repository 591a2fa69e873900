/*
 * Holds a create-room reply: a success flag and optional rooms.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * Rooms may be null, so callers must check before use.
 */
@Serializable
data class CreateRoomResponse(val success: Boolean, val rooms: List<RoomModel>?)
