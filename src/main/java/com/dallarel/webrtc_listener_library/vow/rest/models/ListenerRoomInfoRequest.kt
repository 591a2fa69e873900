/*
 * Serializable request body that names one room by its room_id string.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class ListenerRoomInfoRequest(val room_id: String)
