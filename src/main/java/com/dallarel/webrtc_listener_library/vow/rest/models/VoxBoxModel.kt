/*
 * Serializable data holder pairing a box_id with its passcode, ssid and blocked flag.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class VoxBoxModel(
    val box_id: String,
    val passcode: String,
    val ssid: String,
    val blocked: Boolean
)
