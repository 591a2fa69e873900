/*
 * Serializable message telling a listener, by its id, which error occurred.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class ErrorToListener(
    val error_type: String,
    val listener_id: String
) : JsonMappable()
