/*
 * Reads the zip one entry at a time, resolves each entry name to a canonical path under the
 * destination, then creates folders or copies file bytes there, and deletes the archive afterwards
 * when asked.
 */
package io.belrenix.sdk.download

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded zip into its folder; an entry whose path would leave that folder is refused.
 */
class DownloadUnarchiver(
    private val archive: File,
    private val destination: File,
    private val deleteArchive: Boolean
) {

    fun unarchive() {
        val root = destination.canonicalFile
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(root, entry.name).canonicalFile
                // The added separator keeps a sibling such as "dest2" from passing for "dest"; a
                // name like "../x" resolves above root and throws.
                if (!target.path.startsWith(root.path + File.separator)) {
                    throw IOException("Zip entry ${entry.name} is outside of ${root.path}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        if (deleteArchive) archive.delete()
    }
}
