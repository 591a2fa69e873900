/*
 * Carries the account list from which screens pick the current account.
 */
package io.belrenix.pop_app_android.home.accounts.profile

import kt.belrenix.common.models.AccountInfo

data class AccountsViewState(
    var accountsInfos: List<AccountInfo>
)
