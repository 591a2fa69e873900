/*
 * Maps error strings received from the presenter to named constants; only one case exists.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

enum class ErrorFromPresenterEnum(public val type: String) {
    ConnectionsLimitError("connections_limit")
}
