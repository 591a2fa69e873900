/*
 * Maps the presenter message kind to its wire string "file".
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

enum class PresenterMessageType(val value: String) {
    TYPE_FILE("file")
}
