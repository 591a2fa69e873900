/*
 * Describes one map level: its identity and titles, map SDK type, beacon flag, point count,
 * routes, bounding box, background image and location.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import android.graphics.drawable.Drawable
import io.belrenix.pop_app_android.modeladapters.MapSdk
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

/**
 * Every field is a val, so a change needs copy(); the lists default to empty and navigation
 * defaults to allowed.
 */
data class MapLevel(
    val levelId: Int,
    val levelName: String,
    val title:String,
    val type:MapSdk?,
    val hasBeacon: Boolean = false,
    val pointCount: Int,

    val duration: Int? = null,
    val routeTypeDrawable: Drawable? = null,

    val levelRoutes: List<MapRoute> = listOf(),
    val levelBoundingBox: List<Coords> = listOf(),
    val levelBackgroundImage: String? = null,
    val levelLocationCoord: Coords? = null,

    val allowNavigation: Boolean = true,
)
