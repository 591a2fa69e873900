/*
 * Serializable request model whose property names, app_id and room_id included, become the
 * serialized keys unchanged.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class GetListenerRoomTranslationsRequest(
    val username: String,
    val password: String,
    val app_id: String,
    val room_id: String
)
