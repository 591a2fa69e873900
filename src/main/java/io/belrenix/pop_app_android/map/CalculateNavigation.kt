/*
 * Turns the view model's calculateNavigation into a callback that takes a map card and passes it
 * through unchanged.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kt.belrenix.common.models.MapCard

private class CalculateNavigation(private val viewModel: MapViewModel) : (MapCard) -> Unit {
    override fun invoke(card: MapCard) {
        viewModel.calculateNavigation(card)
    }
}
