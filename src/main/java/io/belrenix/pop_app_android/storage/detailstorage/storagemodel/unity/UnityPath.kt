/*
 * Holds settings for drawing a path: points stored as one string, maximum point distance, colour,
 * width, segment length, animation speed and a start pin, all nullable.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

data class UnityPath(
    val pathPoints: String? = null,
    val pathPointsMaxDistance: Float? = null,
    val pathColor: String? = null,
    val pathWidth: Float? = null,
    val pathSegmentLength: Float? = null,
    val pathAnimationSpeed: Float? = null,
    val pathStartPin: UnityPoint? = null,
    val pathCTATapForDirections: String? = null
)
