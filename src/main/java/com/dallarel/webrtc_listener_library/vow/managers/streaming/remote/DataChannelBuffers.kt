package com.dallarel.webrtc_listener_library.vow.managers.streaming.remote

import android.util.Base64
import org.webrtc.DataChannel

/**
 * The JSON text of a data-channel message: Base64 text of UTF-8 JSON, as the messages are sent.
 * Null for a binary frame or text that is not Base64.
 */
fun base64DecodedString(buffer: DataChannel.Buffer): String? {
    if (buffer.binary) return null
    val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.duplicate().get(it) }
    return try {
        String(Base64.decode(bytes, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
