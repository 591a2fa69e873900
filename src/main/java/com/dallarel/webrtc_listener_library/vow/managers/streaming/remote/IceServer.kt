/*
 * Serializable holder for one ICE server, given only as a url string.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class IceServer(
    val url: String
)
