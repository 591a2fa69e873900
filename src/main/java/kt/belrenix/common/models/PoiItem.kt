/*
 * Describes one point of interest, typed by MarkerEnum, with an optional Bitmap icon and an
 * optional image string.
 */
package kt.belrenix.common.models

import android.graphics.Bitmap

data class PoiItem(
    val id: Int,
    val name: String,
    val type: MarkerEnum,
    val icon: Bitmap? = null,
    val image: String? = null
)
