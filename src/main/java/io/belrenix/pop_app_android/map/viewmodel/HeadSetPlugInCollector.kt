/*
 * Passes each headset plug status unchanged to the view model's headset state.
 */
package io.belrenix.pop_app_android.map.viewmodel

internal class HeadSetPlugInCollector(
    private val viewModel: MapViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(plugStatus: Boolean) {
        viewModel.changeHeadSetState(plugStatus)
    }
}
