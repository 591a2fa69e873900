/*
 * Forwards each call of this no-argument callback to the view model's backPress.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class BackPress(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.backPress()
    }
}
