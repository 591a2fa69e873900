/*
 * Holds only a room id, serializable with kotlinx.serialization; RoomResponse lists these.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class RoomModel(val id: String)
