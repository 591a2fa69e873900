/*
 * Serializable username, password and translation_username, keyed by property name when encoded.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteTranslatorRequest(
    val username: String,
    val password: String,
    val translation_username: String,
)
