package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A point of interest of a level. showNum tells where its number shows ("all", "nomap", ...),
 * viewType where the point itself shows; geoLocation is null when the server gave no position.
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
    val showNum: String,
    val originalPointId: Int,
    val pos: Int,
    val radius: Int,
    val type: String,
    val geoLocation: GeoCoords? = null,
    val beacon: Beacon? = null,
    val artist: String? = null,
    val room: String? = null,
    val date: String? = null,
    val poiType: String? = null,
    val viewType: String? = "all",
    val slideShowSeconds: List<Int> = listOf()
)
