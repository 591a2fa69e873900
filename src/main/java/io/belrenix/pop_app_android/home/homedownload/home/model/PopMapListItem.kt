/*
 * Holds one pop map as plain display values: ids, language, point count, localized name and
 * location, rating text, cover picture, and status with progress.
 */
package io.belrenix.pop_app_android.home.homedownload.home.model

import kt.belrenix.common.models.PopMapStatus

data class PopMapListItem(
    val id: Int,
    val uid: String,
    val languageId: Int,
    val accountId: Int,
    val pointsCount: Int,
    val popMapName: String,
    val popMapLocation: String,
    val ratingScore: String,
    val coverPicture: String,
    val popmapStateProgress: Int,
    val popmapState: PopMapStatus
)
