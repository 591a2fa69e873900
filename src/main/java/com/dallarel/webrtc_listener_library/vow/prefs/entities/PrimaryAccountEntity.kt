/*
 * Value type for an account's expiry, primary flag and optional type.
 */
package com.dallarel.webrtc_listener_library.vow.prefs.entities

data class PrimaryAccountEntity(
    val expiresAt: String,
    val primary: Boolean,
    val type: String?
)
