/*
 * Turns each emitted error message into a ShowErrorDialog action on the view model, with a retry
 * callback bound to that same view model.
 */
package io.belrenix.pop_app_android.map.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationErrorCollector(
    private val model: MapViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.sendAction(
            MapAction.ShowErrorDialog(
                message = value,
                retry = NavigationErrorCallback(viewModel = model),
            ),
        )
    }
}
