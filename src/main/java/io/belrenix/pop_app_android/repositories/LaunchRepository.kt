/*
 * Gives the launch flow access to account lookups, which are passed through to AccountsRepository,
 * and to the terms-accepted flag kept in Prefs.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.database.model.Account
import javax.inject.Inject

class LaunchRepository @Inject constructor(
        val context: Context,
        val prefs: Prefs,
        private val accountsRepository: AccountsRepository
) {
    fun getCurrentAccount(): Account? {
        return accountsRepository.getCurrentAccount()
    }

    fun dbHasAccounts(): Boolean {
        return accountsRepository.dbHasAccounts()
    }

    fun switchAccountToAvailable() {
        accountsRepository.switchAccountToAvailable()
    }

    /**
     * Once set, hasAcceptedTerms returns true until Prefs changes the flag.
     */
    fun setTermsAccepted() {
        prefs.isTermsPageAccepted = true
    }

    fun hasAcceptedTerms(): Boolean {
        return prefs.isTermsPageAccepted
    }
}
