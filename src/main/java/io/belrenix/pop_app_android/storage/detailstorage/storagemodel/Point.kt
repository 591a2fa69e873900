package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A point of interest on a level. coords is null for points the map can't place; showNum tells
 * where the number is shown ("all": on the map and in the lists, "nomap": only in the lists).
 */
data class Point(
    val uid: String,
    val bearing: Double,
    val contents: Contents?,
    val icon: Icon?,
    val list_icon: Icon?,
    val id: Int,
    val title: String,
    val name: String,
    val num: Int?,
    val showNum: String?,
    val original_point_id: Int,
    val pos: Int,
    val radius: Int,
    val type: String,
    val coords: GeoCoords?,
    val beacon: Beacon?,
    val artist: String?,
    val room: String?,
    val date: String?,
    val poiType: String?,
    val view_type: String,
    val slideShowSeconds: List<Int>?
)
