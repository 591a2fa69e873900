/*
 * Holds nested route lists and a level position that defaults to 0.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapRoute

data class MapRoutesState(
    val list: List<List<MapRoute>>,
    val levelPosition: Int = 0
)
