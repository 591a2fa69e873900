/*
 * Callback for a chosen MapLevel that passes only the level's id to the view model to select it,
 * then hides the bottom sheet.
 */
package io.belrenix.pop_app_android.map

import androidx.compose.material3.BottomSheetScaffoldState

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kt.belrenix.common.models.MapLevel

/**
 * Handler for level selection in the chooser.
 */
private class LevelSelectedHandler(
    private val mapViewModel: MapViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetScaffold: BottomSheetScaffoldState
) : (MapLevel) -> Unit {
    override fun invoke(level: MapLevel) {
        mapViewModel.selectLevel(level.levelId)
        // The selection is made at once, and the hide animation follows in a coroutine on the
        // supplied scope.
        scope.launch { bottomSheetScaffold.bottomSheetState.hide() }
    }
}
