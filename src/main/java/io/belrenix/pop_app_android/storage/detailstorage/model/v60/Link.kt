/*
 * Icon link with optional coords; viewToOpen defaults to "map" but also accepts null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Link(
    val id: Int,
    val icon: Icon,
    val coords: Coords? = null,
    val levelOut: Int,
    val popupColor: String? = null,
    val viewToOpen: String? = "map"
)
