/*
 * Lets a composable run queued ViewModel actions one at a time, removing each after it runs.
 */
package io.belrenix.pop_app_android.common.framework

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow

@Composable
fun <VMState, ViewState, Action> ViewModel<VMState, ViewState, Action>.observeActions(
    executeAction: (Action) -> Unit
) {
    // Only the head of the list runs; onActionHandled then removes it.
    exposedActions.asFlow()
        .collectAsState(null)
        .value?.firstOrNull()?.let {
            executeAction(it)
            onActionHandled()
        }
}
