/*
 * Serializable watcher counts for each protocol: RTMP, HLS and WebRTC.
 */
package com.dallarel.webrtc_listener_library.vow.antmedia.implementation

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastStatsResponse(
    val totalRTMPWatchersCount: Int,
    val totalHLSWatchersCount: Int,
    val totalWebRTCWatchersCount: Int
){
    companion object {
        /**
         * Shared instance with all three counts at zero.
         */
        val default = BroadcastStatsResponse(0, 0, 0)
    }
}
