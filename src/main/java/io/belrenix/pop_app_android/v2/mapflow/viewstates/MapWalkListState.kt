/*
 * Wraps a list of MapWalkItem values in one read-only property.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapWalkItem

data class MapWalkListState(
    val list: List<MapWalkItem>,
)
