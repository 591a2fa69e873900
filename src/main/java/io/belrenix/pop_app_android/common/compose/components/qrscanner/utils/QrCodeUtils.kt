package io.belrenix.pop_app_android.common.compose.components.qrscanner.utils

import java.nio.ByteBuffer

/**
 * Copies from index 0 up to the limit, whatever the current position; afterwards the position sits
 * at the limit.
 */
fun ByteBuffer.toByteArray(): ByteArray {
    rewind()  // Rewind the buffer to zero
    val data = ByteArray(remaining())
    get(data)
    return data
}
