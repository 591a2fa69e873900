/*
 * Immutable record of a box's name, Wi-Fi credentials and blocked flag.
 */
package com.dallarel.webrtc_listener_library.vow.prefs.entities

data class VoxBoxEntity(val name: String, val ssid: String, val password: String, val blocked: Boolean)
