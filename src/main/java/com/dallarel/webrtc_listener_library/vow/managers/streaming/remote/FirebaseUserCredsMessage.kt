/*
 * Serializable message pairing a listener id with an email and password as login credentials.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseUserCredsMessage(
    val listener_id: String,
    val email: String,
    val password: String
) : JsonMappable()
