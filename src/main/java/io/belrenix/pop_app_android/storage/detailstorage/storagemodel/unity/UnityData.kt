package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Represents the main data structure for Unity level configuration.
 */
data class UnityData(
    val initialLevel: Int? = null,
    val level: UnityDataLevel? = null,
    val levels: List<UnityDataLevel>? = null
)
