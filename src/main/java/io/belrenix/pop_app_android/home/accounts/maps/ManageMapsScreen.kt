package io.belrenix.pop_app_android.home.accounts.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel

import kt.belrenix.common.models.PacckageInfo

@Composable
fun ManageMapsScreen(accViewModel: AccountsViewModel) {
    val stateOrNull = accViewModel.accountsViewState.observeAsState().value
    // Takes the last account marked current, else the last account; if the state is unset or has no
    // accounts, only the loading overlay shows.
    val accountsInfo = stateOrNull?.accountsInfos?.let { infos ->
        infos.lastOrNull { it.isCurrentAccount } ?: infos.lastOrNull()
    }
    if (accountsInfo != null) {
        ManageMapsContent(
            accountsInfo,
            onBack = { accViewModel.back() },
            removeMap = { list: List<PacckageInfo> ->
                list.forEach {
                    // Each selected package is deleted by its popmapId before a single back
                    // navigation, so an empty selection just goes back.
                    accViewModel.delPackage(it.popmapId)
                }
                accViewModel.back()
            }
        )
    } else {
        LoadingOverlay()
    }
}
