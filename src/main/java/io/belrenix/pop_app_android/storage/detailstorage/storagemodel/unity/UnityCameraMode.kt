/*
 * Models camera modes as a sealed class whose subclasses each carry their mode string in value.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Represents the different camera modes available.
 */
sealed class UnityCameraMode(val value: String) {
    class Map(value: String = "Map") : UnityCameraMode(value)
    class FPV(value: String = "FPV") : UnityCameraMode(value)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "map" or "fpv" throws IllegalArgumentException
         * instead of falling back to a default.
         */
        fun fromString(value: String): UnityCameraMode {
            return when (value) {
                "Map" -> Map(value)
                "FPV" -> FPV(value)
                else -> throw IllegalArgumentException("Invalid camera mode: $value")
            }
        }
    }
}
