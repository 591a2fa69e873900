package com.alrivio.vow.managers.streaming.remote

/**
 * Who joins a room's signalling channel.
 */
enum class SocketClientType(val value: String) {
    LISTENER("listener")
}
