/*
 * Keeps an autoplay setting for one uid, starting disabled at level position 0, with both fields
 * changeable in place.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

data class AutoPlayState(
    val uid:String,
    var levelPosition: Int = 0,
    var enable: Boolean = false
)
