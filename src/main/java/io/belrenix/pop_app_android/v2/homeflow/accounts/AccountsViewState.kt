/*
 * Holds the account list, the current account id and a data-changed flag.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import io.belrenix.pop_app_android.v2.homeflow.accounts.model.AccountInfo

data class AccountsViewState(
        var accountsInfos: List<AccountInfo>,
        var currentAccountId: Int,
        val hasBeenDataChanged: Boolean = false
)
