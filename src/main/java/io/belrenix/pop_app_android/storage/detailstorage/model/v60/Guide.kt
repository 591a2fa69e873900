/*
 * Holds a walk guide's details and turns its picture into a Downloadable that pairs the remote
 * picture string with a local file under the app's files directory.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

import android.content.Context
import java.io.File
import kt.belrenix.common.models.Downloadable
import kt.belrenix.common.utils.Utility

data class Guide (
        var id: Int = 0,
        var name: String,
        var coords: Coords? = null,
        var email: String? = null,
        var picture: String? = null,
        var description: String? = null,
        var walkId: Int = 0
){
    object GuideHelper {
        val LOCL_IMG_FLDR = "guide"
        fun createDownloadable(context: Context, guide: Guide): Downloadable {
            // A missing picture becomes an empty source string rather than null.
            val picutre      = guide.picture ?: ""
            // The local path joins the files directory, the LOCL_IMG_FLDR folder and the name
            // extracted from the picture URL with the platform separator.
            val picturePath  =
                    context.filesDir.absolutePath + File.separator +
                            LOCL_IMG_FLDR + File.separator +
                            Utility.extractFilenameFromUrlString(guide.picture)
            return Downloadable(picutre, File(picturePath))
        }
    }
}
