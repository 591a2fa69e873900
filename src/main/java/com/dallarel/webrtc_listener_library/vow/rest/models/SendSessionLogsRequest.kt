/*
 * Wraps a list of session log entries in one object that kotlinx.serialization can encode.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class SendSessionLogsRequest(
    val logs: List<SessionLogModel>
)
