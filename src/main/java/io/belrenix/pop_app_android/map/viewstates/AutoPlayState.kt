/*
 * Holds a uid, a mutable level id, and mutable auto-play and fixed confirmation flags.
 */
package io.belrenix.pop_app_android.map.viewstates

data class AutoPlayState(
    val uid: String,
    var levelId: Int,
    var shouldEnableAutoPlay: Boolean = true,
    val hasConfirmation: Boolean = false
)
