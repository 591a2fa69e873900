/*
 * Connects the accounts view model to the account-switching content by observing its view-state
 * LiveData and sending each user callback to a matching view-model method.
 */
package io.belrenix.pop_app_android.home.accounts.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import io.belrenix.pop_app_android.home.accounts.AccountsViewModel

@Composable
fun ChangeAccountScreen(accViewModel: AccountsViewModel) {
    // observeAsState yields null until the first emission, so a missing state or list falls back
    // to an empty list.
    val accountsInfos = accViewModel.accountsViewState.observeAsState().value?.accountsInfos
    ChangeAccountContent(
        listOfAccounts = accountsInfos ?: emptyList(),
        onBack = {
            accViewModel.back()
        },
        deleteAccount = accViewModel::deleteAccount,
        deleteMap = accViewModel::delPackage,
        switchAccount = accViewModel::switchAccount,
        newAccount = { accViewModel.openLogin() }
    )
}
