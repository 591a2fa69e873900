/*
 * Keeps a Firebase user together with email and password strings.
 */
package com.dallarel.webrtc_listener_library.vow.views.listener

import com.google.firebase.auth.FirebaseUser

data class FirebaseUserWrapper(
    val email : String,
    val password: String,
    val user: FirebaseUser
)
