/*
 * Serializable internal value pairing a server address with a stream id.
 */
package com.dallarel.webrtc_listener_library.vow.antmedia.implementation

import kotlinx.serialization.Serializable

@Serializable
internal data class BroadcastStatsRequest(
    val serverAddress: String,
    val streamId: String
)
