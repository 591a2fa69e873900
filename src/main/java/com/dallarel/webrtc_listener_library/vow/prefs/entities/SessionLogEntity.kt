/*
 * One session's log record; @Serializable lets kotlinx.serialization encode it, with the property
 * names, snake_case included, as keys.
 */
package com.dallarel.webrtc_listener_library.vow.prefs.entities

import kotlinx.serialization.Serializable

@Serializable
data class SessionLogEntity(
    val duration: Int,
    val listeners: Int,
    val meeting: String,
    val session_type: String,
    val started_at: String,
    val username: String,
)
