/*
 * Holds a username and password as a kotlinx-serializable object, keyed by those property names.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteFilesRequest(
    val username: String,
    val password: String
)
