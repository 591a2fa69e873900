/*
 * Models the four draw modes as a sealed class; each subclass keeps its mode string in value.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Represents the different draw modes available.
 */
sealed class UnityDrawMode(val value: String) {
    class Map(value: String = "Map") : UnityDrawMode(value)
    class MapAndModel(value: String = "MapAndModel") : UnityDrawMode(value)
    class Model(value: String = "Model") : UnityDrawMode(value)
    class AutoFade(value: String = "AutoFade") : UnityDrawMode(value)

    companion object {
        /**
         * Each call builds a new instance of a plain class, so two results are never ==; compare
         * them with is.
         */
        fun fromString(value: String): UnityDrawMode {
            return when (value) {
                "Map" -> Map(value)
                "MapAndModel" -> MapAndModel(value)
                "Model" -> Model(value)
                "AutoFade" -> AutoFade(value)
                else -> throw IllegalArgumentException("Invalid draw mode: $value")
            }
        }
    }
}
