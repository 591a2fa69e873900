/*
 * Immutable record for one map level: its identity, display text, routes, bounding box, location
 * and media, with defaults that let most optional fields be left out.
 */
package kt.belrenix.common.models

import android.graphics.drawable.Drawable

/**
 * As a data class, equality, hashing and copy cover every property, including the drawable and
 * both lists.
 */
data class MapLevel (
    val levelId: Int,
    val levelName: String,
    val title: String,
    val type: MapSdk,
    val hasBeacon: Boolean = false,
    val pointCount: Int,
    val duration: Int,
    val routeTypeDrawable: Drawable? = null,
    val levelRoutes: List<MapRoute> = emptyList(),
    val levelBoundingBox: List<Coords> = emptyList(),
    val levelBackgroundImage: String? = null,
    val levelLocationId: Int? = null,
    val levelLocationCoord: Coords? = null,
    val allowNavigation: Boolean = true,
    val images: List<String>,
    val priceTag: String,
    val distance: String,
    val rating: Double,
    val unityLegacyConfig: String? = null
)
