/*
 * Builds signaling messages whose type string tells receivers how to read the untyped payload,
 * optionally addressed to one recipient.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import com.alrivio.vow.managers.streaming.remote.SDP

data class Message(
    val type: String? = null,
    var payload: Any? = null,
    var to: String? = null
) : JsonMappable() {
    companion object {
        fun sdp(sdp: SDP, to: String? = null): Message {
            return Message(type = "sdp", payload = sdp, to = to)
        }

        fun candidate(candidate: Candidate, to: String? = null): Message {
            return Message(type = "candidate", payload = candidate, to = to)
        }

        /**
         * Error payloads are tagged with type "error" even though the factory is named extra.
         */
        fun extra(extra: Error, to: String? = null): Message {
            return Message(type = "error", payload = extra, to = to)
        }
    }
}
