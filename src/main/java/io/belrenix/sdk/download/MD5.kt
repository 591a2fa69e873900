package io.belrenix.sdk.download

import java.io.File
import java.security.MessageDigest

/**
 * The server names each media file by the MD5 of its content ("<md5>.<ext>"), so a file on disk
 * is current when its hash matches the name it was downloaded under.
 */
object MD5 {

    fun isSame(name: String, file: File): Boolean {
        if (!file.isFile) return false
        return hashOf(file).equals(name.substringBeforeLast('.'), ignoreCase = true)
    }

    private fun hashOf(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
