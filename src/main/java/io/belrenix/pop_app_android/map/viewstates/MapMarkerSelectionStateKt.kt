/*
 * Null-safe emptiness checks on a marker selection, where null counts as empty and isNotEmpty is
 * the exact negation.
 */
@file:JvmName("MapMarkerSelectionStateKt")

package io.belrenix.pop_app_android.map.viewstates

fun MapMarkerSelectionState?.isEmpty(): Boolean {
    if(this == null) return true
    val coordsIsNull = this.coords == null
    val markerIdIsOneLess = this.markerId == -1

    // Type is ignored, so coords set with id -1 still counts as not empty.
    return coordsIsNull && markerIdIsOneLess
}


fun MapMarkerSelectionState?.isNotEmpty(): Boolean {
    return isEmpty().not()
}
