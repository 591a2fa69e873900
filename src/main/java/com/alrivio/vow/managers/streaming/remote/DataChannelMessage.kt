package com.alrivio.vow.managers.streaming.remote

/**
 * A chat message on the data channel: who wrote it and what.
 */
data class DataChannelMessage(val name: String, val message: String)
