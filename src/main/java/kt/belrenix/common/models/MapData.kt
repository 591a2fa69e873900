/*
 * Read-only value holder; as a data class, its equality and copy use all five constructor
 * properties.
 */
package kt.belrenix.common.models

import android.util.Pair
import java.io.File

data class MapData constructor(
        val uid: String,
        val infoMap: Map<String, String>,
        val locale: String? = null,
        val data: Pair<String, File>? = null,
        val adviserLanguagesDir: File
)
