/*
 * Decodes JSON holding a success flag and a nested Result object.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class UploadFileResponse(
    val success: Boolean,
    val file: Result
)
