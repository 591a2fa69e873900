/*
 * Returns the POI groups for the selected level position; an index outside pois yields an empty
 * list.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.PoiGroup

internal object PoisSelector : (MapState) -> List<PoiGroup> {
  override fun invoke(state: MapState): List<PoiGroup> =
    state.pois.getOrNull(state.levelPosition).orEmpty()
}
