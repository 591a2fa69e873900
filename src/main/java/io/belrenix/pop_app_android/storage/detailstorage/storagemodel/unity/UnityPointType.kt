/*
 * Closed set of two point kinds, each holding its string value, created from text by fromString.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

sealed class UnityPointType(val value: String) {
    class Model(value: String = "model") : UnityPointType(value)
    class Map(value: String = "map") : UnityPointType(value)

    companion object {
        /**
         * Matches "model" or "map" exactly and case-sensitively; any other string throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): UnityPointType {
            return when (value) {
                "model" -> Model(value)
                "map" -> Map(value)
                else -> throw IllegalArgumentException("Invalid POI type: $value")
            }
        }
    }
}
