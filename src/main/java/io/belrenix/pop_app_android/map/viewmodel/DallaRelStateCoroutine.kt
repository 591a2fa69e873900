package io.belrenix.pop_app_android.map.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class DallaRelStateCoroutine(
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Opens the Vox connect dialog; the chosen state goes to changeDallaRelState.
        viewModel.sendAction(
            MapAction.ShowDallaRelDialog(
                { viewModel.changeDallaRelState(it) }
            ))
    }
}
