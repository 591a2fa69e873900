package com.alrivio.vow.managers.streaming.remote

/**
 * An ICE candidate as the signalling carries it.
 */
data class Candidate(val sdp: String, val sdpMLineIndex: Int, val sdpMid: String)
