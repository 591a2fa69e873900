/*
 * Serializable username, password and sub_username; each property name is used as its encoded key.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteSubAccountRequest(
    val username: String,
    val password: String,
    val sub_username: String,
)
