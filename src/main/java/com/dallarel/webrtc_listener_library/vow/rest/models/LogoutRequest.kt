/*
 * Holds the same three serialized fields as LoginRequest, under a separate logout type.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val username: String,
    val password: String,
    val app_id: String
)
