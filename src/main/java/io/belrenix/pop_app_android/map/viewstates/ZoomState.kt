/*
 * Holds optional coords and zoom plus a bBox list; every field has a default, so ZoomState() is
 * valid.
 */
package io.belrenix.pop_app_android.map.viewstates

import kt.belrenix.common.models.Coords

data class ZoomState(
    val coords: Coords? = null,
    val zoom: Float? = null,
    val bBox: List<Coords> = emptyList()
)
