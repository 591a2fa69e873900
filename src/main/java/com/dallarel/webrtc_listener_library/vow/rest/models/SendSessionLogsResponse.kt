/*
 * Holds one boolean success flag that kotlinx.serialization can decode.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class SendSessionLogsResponse(
    val success: Boolean
)
