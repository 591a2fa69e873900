package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Represents map configuration in Unity.
 */
data class UnityMap(
    val roof: String? = null,
    val floor: String? = null,
    val blocks: String? = null,
    val wallHeight: Long? = null,
    val tesselateStepDistance: Long,
    val tesselatePixelPerUnit: Long,
    val tesselateMaxCordDeviation: Long,
    val tesselateSamplingStepSize: Double,
    val tesselateMaxTanAngleDeviation: Long,
    val path: UnityPath? = null
)
