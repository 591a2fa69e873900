/*
 * Serializable presenter message holding a type string, a url and a file name.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
open class PresenterMessage(val type: String, val url: String, val fileName: String) : JsonMappable()
