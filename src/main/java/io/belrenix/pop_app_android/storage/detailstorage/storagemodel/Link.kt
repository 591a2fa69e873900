package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A marker on a level that leads to another level, levelOut; coords is null when the server gave
 * no position for it.
 */
data class Link(
    val id: Int,
    val icon: Icon,
    val coords: GeoCoords?,
    val levelOut: Int,
    val popupColor: String?,
    val viewToOpen: String?
)
