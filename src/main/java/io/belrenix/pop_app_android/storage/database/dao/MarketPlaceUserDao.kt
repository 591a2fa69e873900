/*
 * Keeps the MarketPlaceUser and PopmapMarketPlace records on a caller-owned Realm. Writes go
 * through insertOrUpdate inside the caller's transaction, and reads return unmanaged copies.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.MarketPlaceUser
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.realm.Realm

class MarketPlaceUserDao(val realm: Realm) {

    fun addOrUpdate(user: MarketPlaceUser) {
        realm.insertOrUpdate(user)
    }

    /**
     * Returns a copy of the first stored user, or null when none is stored.
     */
    fun getMarketPlaceUserCopy() : MarketPlaceUser? {
        return realm.where(MarketPlaceUser::class.java).findFirst()?.let {
            realm.copyFromRealm(it)
        }
    }

    /**
     * Removes every MarketPlaceUser row.
     */
    fun delete() {
        realm.delete(MarketPlaceUser::class.java)
    }

    fun count() = realm.where(MarketPlaceUser::class.java).count()

    /**
     * This overload is chosen by argument type and writes marketplaces rather than a user.
     */
    fun addOrUpdate(marketplaces: List<PopmapMarketPlace>) {
        realm.insertOrUpdate(marketplaces)
    }

    fun getPopmapMarketPlaces(popmapId: Int) : List<PopmapMarketPlace> {
        return realm.where(PopmapMarketPlace::class.java)
            .equalTo("popMapId", popmapId)
            .findAll()
            .let { realm.copyFromRealm(it) }
    }

    /**
     * The field names in the query must match the model's fields, otherwise Realm throws
     * IllegalArgumentException when building it.
     */
    fun getPopmapMarketPlaces(popmapId: Int, pointId: Int) : List<PopmapMarketPlace> {
        return realm.where(PopmapMarketPlace::class.java)
            .equalTo("popMapId", popmapId)
            .and()
            .equalTo("point_id", pointId)
            .findAll()
            .let { realm.copyFromRealm(it) }
    }
}
