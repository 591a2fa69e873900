/*
 * Serializable open base class that the signaling message types extend.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
open class JsonMappable
