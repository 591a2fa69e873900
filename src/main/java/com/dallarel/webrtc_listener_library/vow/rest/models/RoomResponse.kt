/*
 * Result wrapper that requires success; rooms and error default to null when absent.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class RoomResponse(
    val rooms: List<RoomModel>? = null,
    val success: Boolean,
    val error: String? = null
)
