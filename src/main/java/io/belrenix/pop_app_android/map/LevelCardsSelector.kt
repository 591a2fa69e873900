/*
 * Returns the cards for the selected level position; an index outside cardList yields an empty
 * list instead of throwing.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.MapCard

internal object LevelCardsSelector : (MapState) -> List<MapCard> {
  override fun invoke(state: MapState): List<MapCard> =
    state.cardList.getOrNull(state.levelPosition).orEmpty()
}
