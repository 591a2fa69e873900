/*
 * Holds one map marker's data; only coords and num can be reassigned, and every link field except
 * linkViewToOpen, which defaults to "map", may be null.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import android.graphics.Bitmap
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

data class MapMarker(
    val id: Int,
    val title: String? = null,
    val description: String? = null,
    val type: MarkerEnum,
    var coords: Coords?,
    val bitMap: Bitmap?,
    var num: Int? = null,
    val linkLevelOutId: Int? = null,
    val linkPopupColor: String? = null,
    val linkViewToOpen: String = "map"
)
