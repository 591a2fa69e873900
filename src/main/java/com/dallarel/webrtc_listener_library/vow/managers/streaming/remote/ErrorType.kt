/*
 * Error type strings; CONNECTION_LIMIT's value differs from the presenter's "connections_limit"
 * string.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

enum class ErrorType(public val value: String) {
    CONNECTION_LIMIT("connections_limit_exceeded")
}
