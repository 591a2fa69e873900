/*
 * Holds the server address and stream id needed for a listener-count request.
 */
package com.alrivio.vow.handlers

data class BroadcastStatsRequest(val serverAddress: String, val streamId: String)
