package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A stop of a guided walk.
 */
data class Stop(
    val walkUid: String,
    val id: Int,
    val pos: Int,
    val name: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val coords: GeoCoords?,
    val address: String?,
    val startTime: List<String>
)
