/*
 * Persists login results and the account login name in database transactions, and answers whether
 * any accounts exist. It checks whether a code's domain matches the deep-link host and delegates
 * terms acceptance to AccountsRepository.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import android.util.Log
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.PopMap
import javax.inject.Inject
import kt.belrenix.common.helpers.Utility

class LoginRepository @Inject constructor(
    val context: Context,
    val database: DatabaseProvider,
    private val accountsRepository: AccountsRepository
) {

    /**
     * The current account id is set inside the same transaction block, before the account, maps
     * and spots are written.
     */
    fun save(account: Account, popMaps: List<PopMap>, advertSpots: List<AdvertSpot>) =
        database.executeTransaction { realm ->
            accountsRepository.setCurrentAccountId(account.id)
            database.getAccountDao(realm).insertOrUpdate(account)
            database.getPopMapDao(realm).addOrUpdate(popMaps)
            database.getAdvertSpotDao(realm).replaceAll(advertSpots)
        }

    fun saveAccountLoginName(account: Account, loginName: String) =
        database.executeTransaction { realm ->
            database.getAccountDao(realm).insertOrUpdateAccountLoginName(account.id, loginName)
        }

    /**
     * The result is captured in a var because the count is read inside the use block.
     */
    fun hasAccounts(): Boolean {
        var hasAccounts = false
        database.use {
            hasAccounts = database.getAccountDao(it).count() > 0
        }
        return hasAccounts
    }

    /**
     * True only when the code's domain equals the host_deep_link string, ignoring case. Any
     * exception while extracting the domain is logged and returns false.
     */
    fun isUnlockGuideDomain(code: String) =
        try {
            Utility.getDomainName(code).let { domainName ->
                context.getString(R.string.host_deep_link).equals(domainName, ignoreCase = true)
            }
        } catch (e: Exception) {
            Log.e("error unlock domain", "${e.message}")
            false
        }

    fun hasAcceptedTerms() = accountsRepository.hasAcceptedTerms()

    fun setTermsAccepted() = accountsRepository.setTermsAccepted()
}
