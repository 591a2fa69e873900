/*
 * Derives the UI feature flags for a level by combining caller-supplied switches with two facts
 * about the level itself. The first fact is whether any point has a num value, which drives the
 * number pad. The second is whether toMapSdk reports an OUTDOOR map, which gates the 3D view, the
 * compass and the position button, and hides itineraries.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.UiConfig

fun Level.toUiConfig(
    enableAutoplay: Boolean,
    hasAutoplay: Boolean,
    hasUnityQuiz: Boolean,
    showPois: Boolean,
    showItineraries: Boolean,
    showHeadSet: Boolean,
    enableHeadSet: Boolean,
    showDallaRel: Boolean,
    enableDallaRel: Boolean,
    show3D: Boolean,
    showCompass: Boolean,
    showPositionMe: Boolean
): UiConfig {
    // The quiz pad is shown only if at least one point has a non-null num. An empty or null point
    // list yields false.
    val hasQuiz = points.orEmpty().any { it.num != null }
    val isOutdoor = toMapSdk(hasUnityQuiz) == MapSdk.OUTDOOR

    fun canShowAutoplay(): Boolean = enableAutoplay && hasAutoplay
    fun canShow3d(): Boolean = show3D && isOutdoor
    fun canShowCompass(): Boolean = showCompass && isOutdoor
    fun canShowGPS(): Boolean = showPositionMe && isOutdoor
    fun canShowPois(): Boolean = showPois
    // For example, an outdoor level with show3D and showItineraries both true gets show3D true and
    // showItineraries false.
    fun canShowItineraries(): Boolean = showItineraries && !isOutdoor
    // This flag follows showItineraries alone and ignores isOutdoor.
    fun canShowPois3d(): Boolean = showItineraries
    fun canShowQuiz(): Boolean = hasQuiz
    fun canShowHeadSet(): Boolean = showHeadSet
    fun canEnableHeadSet(): Boolean = enableHeadSet
    fun canShowDallaRel(): Boolean = showDallaRel
    fun canEnableDallaRel(): Boolean = enableDallaRel

    // shouldEnableAutoPlay uses hasAutoplay directly, so it can be true while showAutoplay is
    // false because enableAutoplay is off.
    return UiConfig(
        showAutoplay = canShowAutoplay(),
        shouldEnableAutoPlay = hasAutoplay,
        showNumPad = canShowQuiz(),
        show3D = canShow3d(),
        showCompass = canShowCompass(),
        showPositionMe = canShowGPS(),
        showPois = canShowPois(),
        showItineraries = canShowItineraries(),
        showItinerariesAsLayers = canShowPois3d(),
        showHeadSet = canShowHeadSet(),
        shouldEnableHeadset = canEnableHeadSet(),
        showDallaRel = canShowDallaRel(),
        shouldEnableVox = canEnableDallaRel()
    )
}
