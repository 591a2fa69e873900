package kt.belrenix.common.helpers

import java.io.File

object FileUtils {

    /**
     * A downloaded file counts only when it is there and holds something: an interrupted download
     * leaves an empty file behind.
     */
    fun fileExistsAndNonEmpty(path: String): Boolean = fileExistsAndNonEmpty(File(path))

    fun fileExistsAndNonEmpty(file: File?): Boolean = file != null && file.isFile && file.length() > 0
}
