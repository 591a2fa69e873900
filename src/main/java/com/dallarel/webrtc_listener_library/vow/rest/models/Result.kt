/*
 * Holds a name and URL pair that kotlinx.serialization can encode and decode.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class Result(
    val name: String,
    val url: String
)
