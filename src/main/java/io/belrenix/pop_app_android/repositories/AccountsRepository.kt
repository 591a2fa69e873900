/*
 * Presents the account table and the current-account id as one API. Only the current account's id
 * is kept, in prefs, so every "current" lookup is two steps: read the id from prefs, then fetch
 * that row through the DAO. Reads open the database with database.use, and deletion runs inside
 * executeTransaction. Deleting the current account clears the stored id, and
 * switchAccountToAvailable can then point it at the first remaining account.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AccountLoginName
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import javax.inject.Inject

class AccountsRepository @Inject constructor(
    val context: Context,
    val prefs: Prefs,
    val database: DatabaseProvider
) {

    fun getBranding(): BrandingData {
        // With no current row this yields null, and the fallback below builds branding from the
        // same three strings, so callers never get null.
        val brandingData = getAccount(getCurrentAccountId())?.getBrandingData(
            "#FF6A38",
            "#53646D",
            "#58A3FF"
        )

        return brandingData ?: BrandingData.defaultBrandingData(
            "#FF6A38",
            "#53646D",
            "#58A3FF"
        )
    }

    /**
     * Unlike getBranding there is no fallback: null when the id has no row, and getBrandingData
     * gets no default strings.
     */
    fun getBrandingForAccount(accountId: Int): BrandingData? {
        return getAccount(accountId)?.getBrandingData()
    }

    fun getCurrentAccount(): Account? {
        // If the id stored in prefs belongs to a deleted account, this returns null.
        return database.use { database.getAccountDao(it).getAccountCopy(getCurrentAccountId()) }
    }

    fun getAccount(accountId: Int): Account? {
        return database.use { database.getAccountDao(it).getAccountCopy(accountId) }
    }

    fun getCurrentAccountId(): Int {
        return prefs.currentAccountId
    }

    fun getAccounts(): List<Account> {
        return database.use { database.getAccountDao(it).getAllCopies() }
    }
    fun getAccountLoginName(accountId: Int):AccountLoginName? {
        return database.use { database.getAccountDao(it).getAccountLoginNameCopy(accountId) }
    }

    fun getAccountsExcept(accountId: Int): List<Account> {
        return database.use { database.getAccountDao(it).getAccountsExceptCopies(accountId) }
    }

    fun dbHasAccounts(): Boolean {
        return database.use { database.getAccountDao(it).count() > 0 }
    }

    /**
     * Acts only when the stored id finds no row, and it then picks the first row in DAO order. If
     * the table is empty, the stored id is left as it was.
     */
    fun switchAccountToAvailable() {
        if (getCurrentAccount() == null) {
            database.use {
                database.getAccountDao(it).getAllCopies()
                    .firstOrNull()?.let { account -> setCurrentAccountId(account.id) }
            }
        }
    }

    fun setCurrentAccountId(accountId: Int) {
        prefs.currentAccountId = accountId
    }

    fun deleteAccount(accountId: Int) {
        val currentAccountId = getCurrentAccountId()

        // The id in prefs is cleared only after the row is removed. Deleting any other account
        // leaves the current selection untouched.
        database.executeTransaction { database.getAccountDao(it).removeAccount(accountId) }

        if (accountId == currentAccountId) {
            prefs.removeCurrentAccount()
        }
    }

    /**
     * Reconciles the local table with the given list by id. With local ids 1, 2 and 3 and a list
     * holding only 2, accounts 1 and 3 are deleted, each in its own transaction. An empty list
     * deletes every account, the current one included.
     */
    fun terminateNonExistingAccounts(accounts: List<Account>) {
        getAccounts().forEach { account ->
            if (accounts.none { it.id == account.id }) {
                deleteAccount(account.id)
            }
        }
    }

    fun getAccountDownloadOption(): Account.DownloadOption {
        // Falls back to FULL_LIGHT when there is no current account.
        return getAccount(getCurrentAccountId())?.downloadOption ?: Account.DownloadOption.FULL_LIGHT
    }

    fun setTermsAccepted(){
        prefs.isTermsPageAccepted = true
    }
    fun hasAcceptedTerms():Boolean{
        return prefs.isTermsPageAccepted
    }

    fun addPopMapsToAcceptedAutoPlayList(id:String){
        val list =  prefs.acceptedAutoplayPopMap?: java.util.ArrayList<String>()
        // list + id creates a new list that is assigned back, so the prefs setter receives a new
        // value. Duplicates are not filtered, so adding the same id twice stores it twice.
        prefs.acceptedAutoplayPopMap = list + id
    }
    fun getAcceptedAutoplayPopMapsList():List<String>?{
       // Stays null until the first id is added.
       return prefs.acceptedAutoplayPopMap
    }
}
