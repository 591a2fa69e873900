/*
 * Two-valued flag telling whether a location is available or not.
 */
package io.belrenix.pop_app_android.map.viewstates

enum class LocationState {
    AVAILABLE,
    NOT_AVAILABLE
}
