/*
 * Serializable data class holding username, password and room_id, compared by value rather than
 * identity.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRoomRequest(
    val username: String,
    val password: String,
    val room_id: String
)
