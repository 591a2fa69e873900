/*
 * Replaces the stored accounts, pop maps and advert spots with handshake data inside one
 * transaction. Each DAO clears its existing records and related foreign data before writing, so
 * nothing missing from the handshake remains.
 */
package io.belrenix.pop_app_android.repositories

import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.PopMap
import javax.inject.Inject

class HandshakeRepository @Inject constructor(
    val database: DatabaseProvider
) {

    fun saveHandShake(accounts: List<Account>, popMaps: List<PopMap>, advertSpots: List<AdvertSpot>) =
        database.executeTransaction { realm ->
            database.getAccountDao(realm).removeAllAndRelatedForeign()
            // The remove has to come before the write, or the new records would be deleted with
            // the old ones.
            database.getAccountDao(realm).updateAll(accounts)

            database.getPopMapDao(realm).removeAllAndRelatedForeign()
            database.getPopMapDao(realm).addOrUpdate(popMaps)

            database.getAdvertSpotDao(realm).removeAllAndRelatedForeign()
            database.getAdvertSpotDao(realm).replaceAll(advertSpots)
        }
}
