/*
 * Holds one map marker: its kind, optional position and bitmap, and link settings.
 */
package kt.belrenix.common.models

import android.graphics.Bitmap

/**
 * Only coords is mutable.
 */
data class MapMarker(
    val id: Int,
    val name: String,
    val description: String? = null,
    val type: MarkerEnum,
    var coords: Coords?,
    val bitMap: Bitmap?,
    val linkLevelOutId: Int? = null,
    val linkPopupColor: String? = null,
    val linkViewToOpen: String = "map",
    val categoryName: String? = null
)
