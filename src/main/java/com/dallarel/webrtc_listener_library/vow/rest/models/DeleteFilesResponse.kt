/*
 * Serializable model with one boolean field, encoded under the key "success".
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteFilesResponse(
    val success: Boolean
)
