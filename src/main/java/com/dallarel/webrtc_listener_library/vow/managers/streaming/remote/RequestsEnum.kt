/*
 * Request kinds, each mapped to the string held in its type property.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

enum class RequestsEnum(val type: String) {
    REQUEST_AUTH("request_auth"),
    REQUEST_PING("ping"),
    REQUEST_PONG_RESPONSE("pong_response")
}
