/*
 * Returns the full level list of a map state, ignoring which level is currently selected.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.MapLevel

internal object MapLevelsListSelector : (MapState) -> List<MapLevel> {
  override fun invoke(state: MapState): List<MapLevel> = state.levelList
}
