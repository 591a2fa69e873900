/*
 * Pairs a levels state with a markers state unchanged, keeping nulls, so both can be carried as
 * one value.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapLevelsState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapMarkersState

internal object MapLevelsMarkersCombiner : Function2<MapLevelsState?, MapMarkersState?, Pair<MapLevelsState?, MapMarkersState?>> { override fun invoke(p1: MapLevelsState?, p2: MapMarkersState?) = Pair(p1, p2) }
