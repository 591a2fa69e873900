/*
 * Models each map engine state as a singleton tagged with a string value, and maps a string
 * received from the engine back to its state object.
 */
package com.valdalor.integration.unity

sealed class MapEngineState(val value: String? = null) {
    object Uninitialized : MapEngineState("MAPENGINE_Unitialized")
    object Normal : MapEngineState("MAPENGINE_Normal")
    object FocusOnPOI : MapEngineState("MAPENGINE_FocusOnPOI")
    object Directions : MapEngineState("MAPENGINE_Directions")

    companion object {
        /**
         * Compares against each object's own value; null or unknown strings, and Uninitialized's
         * own value, all fall back to Uninitialized.
         */
        fun fromValue(value: String?): MapEngineState {
            return when (value) {
                Normal.value -> Normal
                FocusOnPOI.value -> FocusOnPOI
                Directions.value -> Directions
                else -> Uninitialized
            }
        }
    }
}
