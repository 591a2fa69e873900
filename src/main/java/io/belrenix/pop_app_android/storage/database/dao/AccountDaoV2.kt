/*
 * Reads and writes Account and AccountLoginName records on a Realm the caller supplies and owns.
 * Write methods must run inside a transaction the caller has opened, because Realm rejects writes
 * outside one. Reads return unmanaged copies made with copyFromRealm, so results stay usable after
 * the instance is closed.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AccountLoginName
import io.belrenix.pop_app_android.storage.database.model.Advertisement
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.RealmKeyAdvertisementEntry
import io.realm.Realm

class AccountDaoV2(val realm: Realm) {

    fun insertOrUpdate(account: Account) {
        realm.insertOrUpdate(account)
    }

    /**
     * Only rewrites accounts whose id is already stored and never adds rows. For example, with ids
     * 1 and 7 in the list and only id 1 stored, only account 1 is written.
     */
    fun updateAll(accountList: List<Account>) {
        accountList.forEach { acc ->
            if (realm.where(Account::class.java).equalTo("id", acc.id).findFirst() != null) {
                realm.insertOrUpdate(acc)
            }
        }
    }

    fun getAccountCopy(accountId: Int): Account? =
        realm.where(Account::class.java).equalTo("id", accountId).findFirst()?.let {
            realm.copyFromRealm(it)
        }

    fun getAllCopies() = realm.where(Account::class.java).findAll().let {
        realm.copyFromRealm(it)
    }

    /**
     * For example, with accounts 1, 3 and 5 stored and accountId 3, copies of 1 and 5 are
     * returned.
     */
    fun getAccountsExceptCopies(accountId: Int) = realm
        .where(Account::class.java)
        .notEqualTo("id", accountId)
        .findAll()
        .let {
            realm.copyFromRealm(it)
        }

    /**
     * Realm's count returns a Long.
     */
    fun count() = realm.where(Account::class.java).count()

    /**
     * Deletes every Account with this id; an unknown id deletes nothing.
     */
    fun removeAccount(accountId: Int) {

            realm
                .where(Account::class.java)
                .equalTo("id", accountId)
                .findAll().deleteAllFromRealm()
    }

    /**
     * Empties the BrandingData, Advertisement and RealmKeyAdvertisementEntry tables entirely;
     * Account rows are left untouched.
     */
    fun removeAllAndRelatedForeign() {
        realm.delete(BrandingData::class.java)
        realm.delete(Advertisement::class.java)
        realm.delete(RealmKeyAdvertisementEntry::class.java)
    }

    /**
     * Builds a new AccountLoginName from the two arguments and writes it with insertOrUpdate.
     */
    fun insertOrUpdateAccountLoginName(accountId: Int, loginName: String) {
        realm.insertOrUpdate(
            AccountLoginName(
                accountId,
                loginName
            )
        )
    }

    fun getAccountLoginNameCopy(accountId: Int): AccountLoginName? =
        realm.where(AccountLoginName::class.java).equalTo("accountId", accountId).findFirst()?.let {
            realm.copyFromRealm(it)
        }

}
