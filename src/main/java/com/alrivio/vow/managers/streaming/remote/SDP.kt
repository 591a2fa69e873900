package com.alrivio.vow.managers.streaming.remote

/**
 * A session description as the signalling carries it: its type ("offer", "answer") and its text.
 */
data class SDP(val type: String, val sdp: String)
