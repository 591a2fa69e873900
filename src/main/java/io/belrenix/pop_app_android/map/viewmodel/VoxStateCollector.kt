/*
 * Handles each DallaRelManager state: it calls changeAutoplayState with forceEnable false,
 * rewrites the vox flags in every UI config of the map state, then logs the state.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.dallarel.DallaRelManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class VoxStateCollector(
    private val model: MapViewModel,
) : FlowCollector<DallaRelManager.State> {
    override suspend fun emit(value: DallaRelManager.State) {
        model.changeAutoplayState(forceEnable = false)
        // Only replace the state when there is one; a missing state stays missing
        model.mapState.value?.copy(
            uiConfigs = model.mapState.value?.uiConfigs?.map {
                // CONNECTED enables vox and PROGRESS shows progress; any other state clears both
                // flags.
                it.copy(
                    shouldEnableVox = value == DallaRelManager.State.CONNECTED,
                    showVoxProgress = value == DallaRelManager.State.PROGRESS,
                )
            } ?: emptyList(),
        )?.let { model.mapState.value = it }
        Timber.i("voxState: %s", value.toString())
    }
}
