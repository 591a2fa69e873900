/*
 * Rebuilds every UI config of the current map state by calling copy with the autoplay flag, then
 * stores the result.
 */
package io.belrenix.pop_app_android.map.viewmodel

import kt.belrenix.common.models.UiConfig

internal class AutoplayStateCollector(
    private val viewModel: MapViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(autoplayState: Boolean) {
        val oldConfigs = viewModel.mapState.value?.let { it.uiConfigs.map { conf -> conf.copy(autoplayState) } }
            ?: emptyList()

        // A null state skips the write, so the empty fallback list is never stored.
        viewModel.mapState.value?.let {
            viewModel.mapState.value = it.copy(uiConfigs = oldConfigs)
        }
    }
}
