package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Represents a level configuration in Unity.
 */
data class UnityDataLevel(
    val id: Int,
    val map: UnityMap,
    val name: String,
    val title: String,
    val points: List<UnityPoint>,
    val elevation: Int,
    val model: UnityModel? = null,
    val cameraMode: UnityCameraMode? = null,
    val drawMode: UnityDrawMode? = null
)
