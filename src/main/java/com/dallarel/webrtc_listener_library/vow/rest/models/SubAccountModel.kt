/*
 * Holds one sub-account decoded from JSON, mapping snake_case keys such as expires_at onto
 * properties.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing qr_code decodes as null, while every other key is required.
 */
@Serializable
class SubAccountModel(
    @SerialName("expires_at") val expiresAt:String,
    val name: String,
    val password: String,
    val username: String,
    @SerialName("dynamic_link") val dynamicLink:String,
    @SerialName("qr_code") val qr_code: String? = null
)
