/*
 * Serializable data carrying username, password and name strings, all required and non-null.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class CreateTranslator (
    val username: String,
    val password: String,
    val name: String,
)
