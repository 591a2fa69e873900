package io.belrenix.pop_app_android.home.accounts.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.map
import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel

@Composable
fun DocumentsScreen(accViewModel: AccountsViewModel) {
    // Starts as an empty list until the first documents state arrives.
    val docsInfo by accViewModel.documentsViewState.map { it.docsInfos }.observeAsState(emptyList())
    val state by accViewModel.accountsViewState.observeAsState()
    // The last account flagged current is shown, else the last account; while state is null or
    // has no accounts, the loading overlay stays.
    val currentAcc = state?.accountsInfos?.let { infos ->
        infos.lastOrNull { it.isCurrentAccount } ?: infos.lastOrNull()
    }
    if (currentAcc != null) {
        DocumentsContent(currentAcc, docsInfo, onBack = { accViewModel.back() })
    } else {
        LoadingOverlay()
    }
}
