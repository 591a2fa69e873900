/*
 * Shows the profile of one account taken from the view model's state, and routes each profile
 * action either to the view model's navigation calls or to link and email intents built from the
 * Android context. A loading overlay stands in until an account is available.
 */
package io.belrenix.pop_app_android.home.accounts.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.map

import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel

@Composable
fun ProfileScreen(viewModel: AccountsViewModel) {

    // Prefer the last account marked as current, otherwise fall back to the last account
    val currentAccount = viewModel.accountsViewState.map {
        it.accountsInfos.lastOrNull { acc -> acc.isCurrentAccount } ?: it.accountsInfos.lastOrNull()
    }.observeAsState().value

    // Read during composition so the link and email callbacks, which run later, can use it.
    val context = LocalContext.current

    // Runs on first composition and again whenever the chosen account changes, asking the view
    // model to reload accounts.
    LaunchedEffect(currentAccount) {
        viewModel.getAccountsInfos()
    }

    val accInfo = currentAccount
    if (accInfo != null) {
            ProfileContent(
                accountInfo = accInfo,
                openExternalLink = { urlStr -> IntentHelper.openWebView(context, urlStr) },
                sendToSupport = { emailStr -> IntentHelper.sendEmail(context, emailStr) },
                openDocuments = { viewModel.openDocuments() },
                openMyMaps = { viewModel.openManageMaps() },
                changeAccounts = { viewModel.openChangeAccount() },
                openLogin = { viewModel.openLogin() },
                onBack = { viewModel.back() }
            )
        } else {
            LoadingOverlay()
        }
}
