/*
 * Serializable request plus listener_id; the property names serve as the JSON keys.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class RequestToPresenter(val request: String, val listener_id: String) : JsonMappable()
