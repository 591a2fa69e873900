/*
 * Pairs a server type with a room identifier as plain immutable data.
 */
package com.alrivio.vow.handlers

data class ListenerInfo(
    val serverType: String,
    val roomId: String
)
