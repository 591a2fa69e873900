/*
 * Returns the level at the selected position, or null when that position lies outside levelList.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.MapLevel

internal object SelectedMapLevelSelector : (MapState) -> MapLevel? {
  override fun invoke(state: MapState): MapLevel? = state.levelList.getOrNull(state.levelPosition)
}
