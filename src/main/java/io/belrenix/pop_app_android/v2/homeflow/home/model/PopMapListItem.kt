/*
 * Holds the display data for one pop map row: status, name, location, rating, cover image and
 * mutable download progress.
 */
package io.belrenix.pop_app_android.v2.homeflow.home.model

import kt.belrenix.common.models.Downloadable

class PopMapListItem(
    val popmapState: PopMapStatus,
    val needToUpdate: Boolean = false,
    val popMapName: String,
    val popMapLocation: String,
    val isDownloading: Boolean = false,
    var downloadingPerc: Float = 0.0f,
    val ratingScore: String,
    val coverPicture: Downloadable?
)
