/*
 * Saves PopMapDetailsServer objects as Gson JSON, one file per uid at <filesDir>/<uid>/main.json,
 * using the platform default charset for both writes and reads.
 */
package io.belrenix.sdk.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import java.io.File
import java.io.FileNotFoundException
import java.nio.charset.Charset

internal class PopMapDetailsStorage(context: Context) {
    private val detailsRootPath = context.filesDir.absolutePath

    @Throws(FileNotFoundException::class)
    fun save(popMapDetails: PopMapDetailsServer) {
        // A null uid cannot map to a file, so save throws IllegalStateException before it touches
        // the disk.
        val uid = popMapDetails.uid ?: throw IllegalStateException("uid should not be null")
        with(getStorageFile(uid)) {
            // mkdir creates only the uid folder, which is enough because its parent is filesDir.
            if (!this.exists()) this.parentFile?.mkdir()
            writeText(Gson().toJson(popMapDetails), Charset.defaultCharset())
        }
    }


    @Throws(FileNotFoundException::class)
    fun get(uid: String): PopMapDetailsServer? {
        val file = getStorageFile(uid)

        return if (file.exists()) {
            try {
                Gson().fromJson(file.readText(Charset.defaultCharset()), PopMapDetailsServer::class.java)
            } catch (e: JsonSyntaxException) {
                // A file that fails to parse is deleted, so get returns null and a later save
                // writes a fresh file.
                file.delete()
                null
            }

        } else null
    }

    private fun getStorageFile(uid: String): File {
        val path = "$detailsRootPath${File.separator}$uid${File.separator}main.json"

        return File(path)
    }
}
