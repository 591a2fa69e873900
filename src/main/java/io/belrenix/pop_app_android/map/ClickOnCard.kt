/*
 * Wraps the view model's clickOnCard as a one-argument callback, forwarding each map card
 * unchanged.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kt.belrenix.common.models.MapCard

private class ClickOnCard(private val viewModel: MapViewModel) : (MapCard) -> Unit {
    override fun invoke(card: MapCard) {
        viewModel.clickOnCard(card)
    }
}
