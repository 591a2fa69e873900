/*
 * Describes one session log entry as six serializable fields, whose snake_case property names
 * serve as the keys unchanged.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class SessionLogModel(
    val duration: Int,
    val listeners: Int,
    val meeting: String,
    val session_type: String,
    val started_at: String,
    val username: String
)
