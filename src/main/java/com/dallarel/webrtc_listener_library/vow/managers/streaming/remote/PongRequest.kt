/*
 * Serializable pong reply pairing the pong response type with a caller-supplied listener_id.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PongRequest(
    @Required
    val request: String = RequestsEnum.REQUEST_PONG_RESPONSE.type,
    val listener_id: String
) : JsonMappable()
