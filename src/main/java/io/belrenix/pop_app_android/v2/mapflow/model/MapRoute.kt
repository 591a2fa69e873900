/*
 * Describes a titled, coloured route as a list of coordinates, empty by default.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

data class MapRoute(
    val id: Int,
    val title: String,
    val color: Int,
    val coords: List<Coords> = emptyList()
)
