/*
 * Immutable listening, timer, mute and volume values; name and new-file flag have defaults.
 */
package com.dallarel.webrtc_listener_library.vow.views.listener

data class ListenerState(
    val isListening: Boolean,
    val labelRes: Int,
    val timer: String,
    val muted: Boolean,
    val volume: Int,
    val name: String? = null,
    val haveNewFiles: Boolean = false,
)
