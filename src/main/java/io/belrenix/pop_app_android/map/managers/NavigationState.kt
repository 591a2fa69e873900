package io.belrenix.pop_app_android.map.managers

/**
 * Enum to track navigation state
 */
enum class NavigationState {
    NONE,
    CALCULATE,
    ONGOING
}
