/*
 * Serializable WebRTC ICE candidate: candidate SDP string, media line index and media id.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class Candidate(
    var sdp: String,
    var sdpMLineIndex: Int,
    var sdpMid: String
)
