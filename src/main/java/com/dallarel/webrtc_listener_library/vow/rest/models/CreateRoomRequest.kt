package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

// REST API Models
@Serializable
class CreateRoomRequest(val username: String, val password: String)
