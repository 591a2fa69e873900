package kt.belrenix.common.utils

import io.belrenix.sdk.download.DownloadUnarchiver
import java.io.File

/**
 * Unpacks a downloaded zip into destination, or into the zip's own folder when none is given (the
 * SDK's DownloadUnarchiver does the work).
 */
class Unarchiver(private val archive: File, private val destination: File?, private val deleteArchive: Boolean) {

    fun unarchive() = DownloadUnarchiver(archive, destination ?: archive.absoluteFile.parentFile!!, deleteArchive).unarchive()
}
