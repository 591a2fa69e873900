/*
 * Serializable data channel message pairing a name with a text payload.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class DataChannelMessage(val name: String, val message: String) : JsonMappable()
