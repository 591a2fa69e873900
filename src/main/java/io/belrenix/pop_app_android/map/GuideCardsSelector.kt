/*
 * Returns the card list of a DynamicMapState as it stands, with no filtering by level position.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.DynamicMapState

import kt.belrenix.common.models.MapCard

internal object GuideCardsSelector : (DynamicMapState) -> List<MapCard> {
  override fun invoke(state: DynamicMapState): List<MapCard> = state.cards
}
