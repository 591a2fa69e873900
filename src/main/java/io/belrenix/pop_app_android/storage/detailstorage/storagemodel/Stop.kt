package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A stop of a walk, with the times it starts at.
 */
data class Stop(
    val walkUid: String,
    val id: Int,
    val pos: Int,
    val name: String,
    val title: String,
    val description: String,
    val imageUrl: String? = null,
    val coords: GeoCoords? = null,
    val address: String? = null,
    val startTime: List<String> = listOf()
)
