/*
 * Each alarm emission turns autoplay off before sending MapAction.AlarmActivity to the view model.
 */
package io.belrenix.pop_app_android.map.viewmodel

internal class AlarmActivityCollector(
    private val viewModel: MapViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(alarmState: Boolean) {
        viewModel.changeAutoplayState(false)
        viewModel.sendAction(MapAction.AlarmActivity)
    }
}
