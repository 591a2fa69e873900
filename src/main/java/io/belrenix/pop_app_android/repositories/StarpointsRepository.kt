/*
 * Reads star points and advert spots through the database provider, each inside database.use.
 * Saves star points inside executeTransaction.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.prefs.Prefs
import javax.inject.Inject

class StarpointsRepository @Inject constructor(
        val context: Context,
        val prefs: Prefs,
        val database: DatabaseProvider) {

    fun getStarpointsForPopMap(popmapId: Int) = database.use { database.getStarPointDao(it).getStarPointsForPopMap(popmapId) }

    fun getStarpoint(id: Int) = database.use { database.getStarPointDao(it).getStarPoint(id) }

    fun getAdvertSpots(accountId: Int, popmapId: Int): List<AdvertSpot> {
        return database.use {
            // Looks up the account's operator id and the popmap's location id in one database.use
            // block, then queries advert spots by both. A missing account or location gives -1 in
            // its place.
            val operatorId = database.getAccountDao(it).getAccountCopy(accountId)?.operatorId ?: -1
            val locationId = database.getPopMapDao(it).getPopMapCopy(popmapId).location?.id ?: -1

            database.getAdvertSpotDao(it).getAdvertSpots(operatorId, locationId)
        }
    }

    fun getAllStarPoints() = database.use { database.getStarPointDao(it).getAllCopies() }
    fun getAllAdvertSpots() = database.use { database.getAdvertSpotDao(it).getAll() }
    /**
     * Adds or updates the whole list in one transaction.
     */
    fun savePopmapStarpoints(starpoints: List<StarPoint>) {
        database.executeTransaction {
            database.getStarPointDao(it).addOrUpdate(starpoints)
        }
    }
}
