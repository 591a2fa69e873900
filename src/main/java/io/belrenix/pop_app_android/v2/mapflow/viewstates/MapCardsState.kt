/*
 * Holds map cards as a list of lists with a level position defaulting to 0, and nothing checks
 * that position against the outer list.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapCard

data class MapCardsState(
    val list: List<List<MapCard>>,
    val levelPosition: Int = 0
)
