package io.belrenix.pop_app_android.common.compose.components.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Shared composable lambdas for the fixed bottom sheet: the drag handle and the snackbar host.
 */
@StabilityInferred(parameters = 0)
@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object `ComposableSingletons$BottomSheetFixedKt` {
  /**
   * Held in one shared object so every fixed sheet reuses the same drag-handle lambda.
   */
  internal var lambda_1: @Composable () -> Unit = { ->
    BottomSheetDefaults.DragHandle()
  }

  /**
   * Shows snackbars from whichever state the caller passes in.
   */
  internal var lambda_2: @Composable (SnackbarHostState) -> Unit =
    { it: SnackbarHostState ->
      SnackbarHost(it)
    }
}
