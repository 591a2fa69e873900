/*
 * Stores AdvertSpot and StarPointAdvert records on a caller-owned Realm, inside the caller's
 * transaction, and returns unmanaged copies on reads.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.StarPointAdvert
import io.realm.Realm

class AdvertSpotDaoV2(val realm: Realm) {


    /**
     * Both tables are emptied before inserting, so the list becomes their whole content; an empty
     * list leaves both empty.
     */
    fun replaceAll(advertSpots: List<AdvertSpot>) {
        realm.delete(AdvertSpot::class.java)
        realm.delete(StarPointAdvert::class.java)
        realm.insertOrUpdate(advertSpots)
    }

    /**
     * Realm does not cascade deletes, so each StarPointAdvert's nameForeignFields are removed
     * before its table is cleared.
     */
    fun removeAllAndRelatedForeign() {
        realm.where(StarPointAdvert::class.java).findAll().forEach {
                it.nameForeignFields.deleteAllFromRealm()
        }
        realm.delete(StarPointAdvert::class.java)
        realm.delete(AdvertSpot::class.java)
    }

    fun getAll(): List<AdvertSpot> {
        return listOf()
    }

    /**
     * A spot is returned only when both operatorId and locationId match.
     */
    fun getAdvertSpots(operatorId: Int, locationId: Int): List<AdvertSpot> {
        return realm.where(AdvertSpot::class.java)
            .equalTo("operatorId", operatorId)
            .and()
            .equalTo("locationId", locationId)
            .findAll()
            .let {
                realm.copyFromRealm(it)
            }
    }

}
