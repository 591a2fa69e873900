package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A marker that leads to another level (levelOut); position is null when the server gave no
 * coordinates.
 */
data class Link(
    val id: Int,
    val icon: Icon,
    val position: GeoCoords? = null,
    val levelOut: Int,
    val popupColor: String? = null,
    val viewToOpen: String? = null
)
