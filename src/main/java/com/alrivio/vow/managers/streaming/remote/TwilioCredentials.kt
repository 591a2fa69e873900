package com.alrivio.vow.managers.streaming.remote

/**
 * The ICE servers of a room's stream, all behind one user name and password.
 */
data class TwilioCredentials(val username: String, val password: String, val ice_servers: List<IceServer>) {
    data class IceServer(val url: String)
}
