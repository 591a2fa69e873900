/*
 * Holds an error type string; unlike its neighbours, it is not marked Serializable.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

data class Error(
    var errorType: String,
)
