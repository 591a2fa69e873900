/*
 * Receives live guide markers and cards and publishes them together as a new dynamic map state. It
 * then hands the markers to the navigation manager.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.viewstates.DynamicMapState

import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapMarker

internal class LiveGuidePositionCallback(
    private val viewModel: MapViewModel
) : (Pair<List<MapMarker>, List<MapCard>>) -> Unit {
    override fun invoke(pair: Pair<List<MapMarker>, List<MapCard>>) {
        // The first part of the pair holds the markers and the second holds the cards.
        pair.let { (markers, cards) ->
            viewModel.dynamicMapState.value = DynamicMapState(markers, cards)
            viewModel.globusNavigationManager.updateDynamicNavigationState(markers)
        }
    }
}
