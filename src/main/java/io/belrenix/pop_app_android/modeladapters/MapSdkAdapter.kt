/*
 * Chooses which MapSdk renders a level. A quiz forces UNITY. Otherwise the level's type decides,
 * and after that the optional fallback name.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails

import kt.belrenix.common.models.MapSdk

fun Level.toMapSdk(isUnityQuiz: Boolean, elseCase: String? = null) = if (isUnityQuiz) {
    MapSdk.UNITY
} else {
    when {
        // This is a case-insensitive substring check in the order UNITY, INDOOR, OUTDOOR, so a
        // type "indoor_unity" yields UNITY.
        type.contains(MapSdk.UNITY.name, true) -> MapSdk.UNITY
        type.contains(MapSdk.INDOOR.name, true) -> MapSdk.INDOOR
        type.contains(MapSdk.OUTDOOR.name, true) -> MapSdk.OUTDOOR
        else -> {
            val elseCaseWithLoweredCase = elseCase?.lowercase() ?: ""

            // A null or unknown fallback, "maptiler" and "mapbox" all yield OUTDOOR.
            when (elseCaseWithLoweredCase) {
                MapSdk.UNITY.name.lowercase() -> MapSdk.UNITY
                MapSdk.INDOOR.name.lowercase() -> MapSdk.INDOOR
                MapSdk.OUTDOOR.name.lowercase(), "maptiler", "mapbox" -> MapSdk.OUTDOOR
                else -> MapSdk.OUTDOOR
            }
        }
    }
}

/**
 * Only the first level counts. A null or empty levels list gives null.
 */
fun PopmapDetails.toFirstAvailableLevelMapSdk() = levels?.firstOrNull()?.toMapSdk(quiz != null)
