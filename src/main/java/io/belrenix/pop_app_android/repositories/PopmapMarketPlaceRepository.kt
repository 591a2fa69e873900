/*
 * Wraps the market place user DAO from the database provider. Reads run inside database.use and
 * return what the DAO gives back. Saves and the delete run inside executeTransaction. The same DAO
 * serves both the single market place user and the per-popmap market place lists.
 */
package io.belrenix.pop_app_android.repositories

import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.MarketPlaceUser
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import javax.inject.Inject

class PopmapMarketPlaceRepository @Inject constructor(val database: DatabaseProvider) {
    fun getMarketPlaceUser() = database.use { database.getMarketPlaceUserDao(it).getMarketPlaceUserCopy() }

    fun saveMarketPlaceUser(mpUser: MarketPlaceUser) {
        database.executeTransaction {
            database.getMarketPlaceUserDao(it).addOrUpdate(mpUser)
        }
    }

    fun deleteMarketPlace(){
        database.executeTransaction {
            database.getMarketPlaceUserDao(it).delete()
        }
    }

    fun dbHasMarketPlaceAccounts() = database.use { database.getMarketPlaceUserDao(it).count() > 0 }

    fun saveMarketPlace(marketplaces: List<PopmapMarketPlace>) {
        database.executeTransaction {
            database.getMarketPlaceUserDao(it).addOrUpdate(marketplaces)
        }
    }

    fun getPopMapMarketPlaces(popmapId: Int) = database.use { database.getMarketPlaceUserDao(it).getPopmapMarketPlaces(popmapId) }

    /**
     * Of the entries the DAO returns for this popmap and point, keeps only the last one. Gives
     * null when there are none.
     */
    fun getPopMapMarketPlace(popmapId: Int, pointId:Int) = database.use { database.getMarketPlaceUserDao(it).getPopmapMarketPlaces(popmapId, pointId).lastOrNull() }
}
