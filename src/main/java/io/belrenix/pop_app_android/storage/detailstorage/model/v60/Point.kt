/*
 * Immutable value type for one point: ids, titles, icons, bearing, position and radius, plus
 * optional content, coordinates and beacon.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

/**
 * Omitted optional fields become null, but viewType defaults to "all" and slideShowSeconds to an
 * empty list.
 */
data class Point(
    val uid: String,
    val bearing: Double,
    val contents: Contents? = null,
    val icon: Icon?,
    val list_icon: Icon?,
    val id: Int,
    val title: String,
    val name: String,
    val num: Int? = null,
    val originalPointId: Int,
    val pos: Int,
    val radius: Int,
    val type: String,
    val coords: Coords? = null,
    val beacon: Beacon? = null,
    val artist: String? = null,
    val room: String? = null,
    val date: String? = null,
    val poiType: String? = null,
    val viewType: String? = "all",
    val slideShowSeconds: List<Int> = listOf()
)
