/*
 * Returns the UI config at the selected level position, or null when that position lies outside
 * uiConfigs.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.UiConfig

internal object UiConfigStateSelector : (MapState) -> UiConfig? {
  override fun invoke(state: MapState): UiConfig? = state.uiConfigs.getOrNull(state.levelPosition)
}
