/*
 * Decodes JSON carrying a success flag and an integer min_version.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class VersionResponse(val success: Boolean, val min_version: Int)
