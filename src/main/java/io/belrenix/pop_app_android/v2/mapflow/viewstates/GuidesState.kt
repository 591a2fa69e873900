/*
 * Carries guide map markers and guide cards as two separate lists, and nothing here requires their
 * sizes or order to match.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker

data class GuidesState(
    val guideMaprkers: List<MapMarker>,
    val guideCards: List<MapCard>
)
