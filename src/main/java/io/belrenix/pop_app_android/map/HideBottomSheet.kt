/*
 * Hides the scaffold's bottom sheet and suspends until the sheet state finishes hiding, so callers
 * need a coroutine.
 */
package io.belrenix.pop_app_android.map

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideBottomSheet(bottomSheetScaffold: BottomSheetScaffoldState) {
    bottomSheetScaffold.bottomSheetState.hide()
}
