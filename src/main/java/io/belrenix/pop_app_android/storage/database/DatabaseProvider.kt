/*
 * Opens Realm instances from the default configuration and hands out DAO objects that work on a
 * given instance. executeTransaction and use each open a fresh instance and close it when their
 * block returns. The DAO getters open a new instance only when no Realm is passed, and the caller
 * then owns closing it. Passing the realm from use or executeTransaction ties the DAO's lifetime
 * to that block.
 */
package io.belrenix.pop_app_android.storage.database

import io.belrenix.pop_app_android.storage.database.dao.AccountDaoV2
import io.belrenix.pop_app_android.storage.database.dao.AdvertSpotDaoV2
import io.belrenix.pop_app_android.storage.database.dao.MarketPlaceUserDao
import io.belrenix.pop_app_android.storage.database.dao.PopMapDaoV2
import io.belrenix.pop_app_android.storage.database.dao.StarPointDaoV2
import io.belrenix.pop_app_android.storage.database.dao.UserPointDaoV2
import io.realm.Realm
import javax.inject.Inject

class DatabaseProvider @Inject constructor() {
    /**
     * Realm's executeTransaction commits when the block returns and cancels the write if it
     * throws; the instance is closed afterwards in both cases.
     */
    fun executeTransaction(block: (Realm) -> Unit) {
        getRealm().use { realm ->
            realm.executeTransaction {
                block(realm)
            }
        }
    }


    /**
     * Function will close Realm automatically - we must not use Realm instance outside this function!!!
     */
    fun <T> use(block: (Realm) -> T): T {
        // Kotlin's use closes the instance even when block throws. Because the value is returned
        // after closing, T should be a copy, never a managed object.
        val res = getRealm().use { realm -> block(realm) }
        return res
    }

    /**
     * The default argument opens a new instance on every call that omits realm.
     */
    fun getAccountDao(realm: Realm = getRealm()) = AccountDaoV2(realm)

    fun getAdvertSpotDao(realm: Realm = getRealm()) = AdvertSpotDaoV2(realm)

    fun getPopMapDao(realm: Realm = getRealm()) = PopMapDaoV2(realm)

    fun getStarPointDao(realm: Realm = getRealm()) = StarPointDaoV2(realm)

    fun getUserPointDao(realm: Realm = getRealm()) = UserPointDaoV2(realm)

    fun getMarketPlaceUserDao(realm: Realm = getRealm()) = MarketPlaceUserDao(realm)

    /**
     * Uses the configuration set by RealmManager.initialize, so that must have run first.
     */
    private fun getRealm(): Realm = Realm.getDefaultInstance()
}
