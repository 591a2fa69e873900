/*
 * Describes which bottom bar modes are active and which of their buttons appear.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

/**
 * By default flag points are active, list mode is off, every button is shown and the icon setting
 * is "outdoor".
 */
data class BottomBarNavState(
    val isListMode: Boolean = false,

    val isFlagPoints: Boolean = true,
    val showFlagPoints: Boolean = true,

    val isLevels: Boolean = false,
    val showLevels: Boolean = true,

    val iconSetting: String = "outdoor",

    val isAutoplay: Boolean = false,
    val showAutoplay: Boolean = true,

    val isNumPad: Boolean = false,
    val showNumPad: Boolean = true,
)
