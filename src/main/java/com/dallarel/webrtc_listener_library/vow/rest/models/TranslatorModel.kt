/*
 * Decodes JSON describing a translator into properties, with expires_at and dynamic_link keys
 * mapped onto camelCase names.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only qr_code may be absent from the JSON; it then defaults to null.
 */
@Serializable
class TranslatorModel(
    @SerialName("expires_at") val expiresAt: String,
    val name: String,
    val password: String,
    val username: String,
    @SerialName("dynamic_link") val dynamicLink: String,
    val qr_code: String? = null
)
