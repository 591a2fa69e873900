package com.alrivio.vow.managers.streaming.remote

/**
 * A presenter's message on the data channel: its type (PresenterMessageType's value) and its data.
 */
data class PresenterMessage<T>(val type: String, val data: T?)
