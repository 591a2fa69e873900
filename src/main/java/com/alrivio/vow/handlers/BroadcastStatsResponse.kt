/*
 * Watcher counts for a broadcast, split by RTMP, HLS and WebRTC.
 */
package com.alrivio.vow.handlers

import java.io.Serializable

data class BroadcastStatsResponse(
    val totalRTMPWatchersCount: Int,
    val totalHLSWatchersCount: Int,
    val totalWebRTCWatchersCount: Int
): Serializable
