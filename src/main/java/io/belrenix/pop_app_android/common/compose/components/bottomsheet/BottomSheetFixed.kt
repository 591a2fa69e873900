package io.belrenix.pop_app_android.common.compose.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A sheet over a screen's content, driven by the caller's state, with the app's defaults: the
 * standard drag handle and snackbar host (their lambdas are kept in
 * ComposableSingletons$BottomSheetFixedKt).
 */
@Composable
fun BottomSheetFixed(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: BottomSheetScaffoldState,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    sheetBackgroundColor: Color = BottomSheetDefaults.ContainerColor,
    dragHandleContent: (@Composable () -> Unit)? = `ComposableSingletons$BottomSheetFixedKt`.lambda_1,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = `ComposableSingletons$BottomSheetFixedKt`.lambda_2,
    scaffoldContent: @Composable (PaddingValues) -> Unit,
) {
    BottomSheetScaffold(
        sheetContent = sheetContent,
        scaffoldState = sheetState,
        // material3 pads the content by the peek, so a negative peek (the map filters' -1dp, no
        // peek at all) is shown as none
        sheetPeekHeight = sheetPeekHeight.coerceAtLeast(0.dp),
        sheetContainerColor = sheetBackgroundColor,
        sheetDragHandle = dragHandleContent,
        snackbarHost = snackbarHost,
        content = scaffoldContent,
    )
}
