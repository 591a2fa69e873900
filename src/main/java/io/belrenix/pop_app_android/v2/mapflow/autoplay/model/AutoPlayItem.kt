/*
 * Describes one autoplay item: its coords, radius and bearing, its title, path, url, size and
 * cover path, and a beacon that may be null.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Beacon
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

data class AutoPlayItem(
    val id: Int,
    val coords: Coords,
    val radius: Int,
    val bearing: Double,
    val title: String,
    val path: String,
    val url: String,
    val size: Long,
    val coverPath: String,
    val beacon: Beacon?
)
