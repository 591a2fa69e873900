/*
 * Renders the home screen. It shows a pager of account statuses from the view model, a loading
 * overlay while that list is empty, and one error dialog reused for update and download prompts.
 * Selection flows both ways: the selected account's index scrolls the pager, and a page the user
 * settles on is reported back through onChangeAccount. Actions from the view model choose which
 * dialog to show and what its buttons do.
 */
package io.belrenix.pop_app_android.home.homedownload.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.common.compose.components.OnLifecycleEvent
import io.belrenix.pop_app_android.common.compose.components.utils.extensions.finish
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.framework.observeActions
import io.belrenix.pop_app_android.home.homedownload.compose.HomeContent
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialog
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberErrorDialogState
import kt.belrenix.common.helpers.Utility

@Composable
fun HomeScreen(
    viewModel: HomeViewModel
) {
    val context = LocalContext.current
    val errorDialogState = rememberErrorDialogState()
    // The result callback is empty, so launching the request only shows the system prompts.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {}
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val permissions = mutableListOf<String>()
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested
                // only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                launcher.launch(permissions.toTypedArray())
            }

            // Runs on every resume, not just the first, so the view model re-initialises each time
            // the screen returns.
            Lifecycle.Event.ON_RESUME -> viewModel.onInitialState()
            else -> {}
        }
    }
    val accountStatuses by viewModel.accountStatusesFlow.collectAsStateWithLifecycle(
        initialValue = emptyList()
    )
    // indexOfFirst gives -1 when nothing is selected or the list is empty; coercing turns -1 into
    // 0, the first page.
    val currentAccountIndex = accountStatuses.indexOfFirst { it.isSelected }
        .coerceAtLeast(0)
    // getOrNull yields null for an empty list, so the colour falls back to primary100.
    val selectedAccount = accountStatuses.getOrNull(currentAccountIndex)
    val color = selectedAccount?.brandingColor ?: primary100

    // pageCount is a lambda so the pager follows list size changes; initialPage applies only when
    // the state is first remembered.
    val pagerState: PagerState = rememberPagerState(
        initialPage = currentAccountIndex,
        pageCount = { accountStatuses.size }
    )

    // Re-keyed on the index so a selection made in the view model scrolls the pager; the guard
    // skips pages already shown.
    LaunchedEffect(key1 = currentAccountIndex) {
        if (currentAccountIndex != pagerState.currentPage) {
            pagerState.animateScrollToPage(currentAccountIndex)
        }
    }

    // The size check avoids an out-of-range read if the list shrank. The index comparison keeps a
    // view-model-driven scroll from being echoed back: if index 2 is selected and the pager
    // settles on 2, nothing is sent.
    LaunchedEffect(key1 = pagerState.settledPage) {
        if (accountStatuses.size > pagerState.settledPage && currentAccountIndex != pagerState.settledPage) {
            val item = accountStatuses[pagerState.settledPage]
            viewModel.onChangeAccount(item.accountId)
        }
    }
    viewModel.observeActions { action ->
        when (action) {
            // Dismiss opens the store and Close finishes the activity.
            HomeAction.ShowAppUpdateDialog -> {
                errorDialogState.show(
                    ErrorDialogButton.Dismiss {
                        IntentHelper.openStore(context)
                    },
                    ErrorDialogButton.Close { context.finish() },
                    context.resources.getString(R.string.AlertDesc_MandatoryAppUpdate)
                )
            }

            is HomeAction.ShowImmediateDialog -> {
                // Only a Dismiss button, which starts the download.
                errorDialogState.show(
                    ErrorDialogButton.Dismiss {
                        action.onDownload()
                    },
                    message = context.resources.getString(R.string.AlertDesc_PopMapDownloadSize)
                        .format(action.name, Utility.getStringSizeFile(action.size))
                )
            }

            is HomeAction.ShowUpdateDialog -> {
                // Dismiss starts the download; Close calls onOpen instead.
                errorDialogState.show(
                    ErrorDialogButton.Dismiss {
                        action.onDownload()
                    },
                    ErrorDialogButton.Close {
                        action.onOpen()
                    },
                    context.resources.getString(R.string.AlertDesc_PopMapDownloadSize)
                        .format(action.name, Utility.getStringSizeFile(action.size))
                )
            }

            else -> {}
        }
    }
    if (accountStatuses.isEmpty()) {
        LoadingOverlay()
    } else {

        HomeContent(pagerState, accountStatuses, viewModel::openAccounts) {
            viewModel.proceedPopMapListItem(it)
        }
    }
    // Composed on every pass; its state decides visibility, and it is tinted with the selected
    // account's colour.
    ErrorDialog(errorDialogState, context.getString(R.string.AlertTitle_Attention), color = color)
}
