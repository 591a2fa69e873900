/*
 * Holds map levels with a level position defaulting to 0, and nothing checks that position against
 * the list size.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel

data class MapLevelsState(
    val list: List<MapLevel>,
    val levelPosition: Int = 0
)
