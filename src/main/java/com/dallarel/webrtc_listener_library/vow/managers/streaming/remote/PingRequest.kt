/*
 * Serializable ping request whose request field defaults to the ping request type.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PingRequest(
    @Required
    val request: String = RequestsEnum.REQUEST_PING.type
) : JsonMappable()
