/*
 * Forwards each sliding flag to the view model's setSliding as a one-argument Boolean callback.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class SetSliding(private val viewModel: MapViewModel) : (Boolean) -> Unit {
    override fun invoke(isSliding: Boolean) {
        viewModel.setSliding(isSliding)
    }
}
