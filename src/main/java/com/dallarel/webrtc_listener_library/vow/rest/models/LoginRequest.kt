/*
 * Holds login credentials plus app_id, serialized with property names such as app_id as keys.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    val app_id: String
)
