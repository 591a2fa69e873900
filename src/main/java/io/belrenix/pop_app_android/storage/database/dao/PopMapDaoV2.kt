/*
 * Handles PopMap records and their related ChosenPackage, Home, Location, PopMapLocation and
 * TourDocument data on a Realm the caller supplies. Writes and deletes need the caller's open
 * transaction. Lookups return unmanaged copies. The single-popmap getters throw
 * IllegalStateException when nothing matches instead of returning null. Clean-up deletes linked
 * foreign-field lists before clearing the parent tables.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.ChosenPackage
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.Location
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.database.model.PopMapLocation
import io.belrenix.pop_app_android.storage.database.model.TourDocument
import io.realm.Realm

class PopMapDaoV2(val realm: Realm) {

    /**
     * Calls setPrimaryKey on each passed object whose primaryKey is null or empty, mutating the
     * caller's objects before they are written; an empty list writes nothing.
     */
    fun addOrUpdate(popMaps: List<PopMap>) {
        popMaps.forEach {
            if (it.primaryKey.isNullOrEmpty()) {
                it.setPrimaryKey()
            }
        }

        realm.insertOrUpdate(popMaps)
    }

    fun getAllCopy() = realm.where(PopMap::class.java).findAll().let { realm.copyFromRealm(it) }

    fun getPopMapsCopies(accountId: Int): List<PopMap> {
        return realm.where(PopMap::class.java).equalTo("accountId", accountId).findAll().let {
            realm.copyFromRealm(it)
        }
    }

    fun getPopMapCopy(accountId: Int, uid: String): PopMap {
        return realm.where(PopMap::class.java)
            .equalTo("accountId", accountId)
            .equalTo("uid", uid)
            .findFirst()?.let { realm.copyFromRealm(it) }
            ?: throw IllegalStateException("Popmap(accountId=$accountId, uid=$uid) not found!")
    }

    /**
     * Both accountId and id must match; the two equalTo calls are combined with AND.
     */
    fun getPopMapCopy(accountId: Int, id: Int): PopMap {
        return realm.where(PopMap::class.java)
            .equalTo("accountId", accountId)
            .equalTo("id", id)
            .findFirst()?.let { realm.copyFromRealm(it) }
            ?: throw IllegalStateException("Popmap(accountId=$accountId, uid=$id) not found!")
    }

    fun getPopMapCopy(popmapId: Int): PopMap {
        return realm.where(PopMap::class.java)
            .equalTo("id", popmapId)
            .findFirst()?.let { realm.copyFromRealm(it) }
            ?: throw IllegalStateException("Popmap(accountId=$popmapId) not found!")
    }

    /**
     * Returns null both when no PopMap has this id and when the stored primaryKey is null.
     */
    fun getPopMapPrimaryKey(popmapId: Int): String? {
        return realm.where(PopMap::class.java)
            .equalTo("id", popmapId)
            .findFirst()?.primaryKey
    }

    fun removeChosenPackage(uid: String) {
        realm.where(ChosenPackage::class.java)
            .equalTo("uid", uid)
            .findAll().deleteAllFromRealm()
    }

    /**
     * Deletes by primaryKey, so every stored row sharing a passed popmap's key is removed.
     */
    fun removePopmaps(popMapsToClean: List<PopMap>) {
        popMapsToClean.forEach { popMap ->
            realm.where(PopMap::class.java).equalTo("primaryKey", popMap.primaryKey)
                .findAll().deleteAllFromRealm()
        }
    }

    /**
     * Realm does not cascade deletes, so each popmap's home, tour document and location
     * foreign-field lists are removed before their tables are cleared. Safe calls skip a missing
     * home, location or tour document. PopMap rows themselves are kept.
     */
    fun removeAllAndRelatedForeign() {
        realm.where(PopMap::class.java).findAll().forEach {
            it.home?.nameForeignFields?.deleteAllFromRealm()
            it.home?.descriptionForeignFields?.deleteAllFromRealm()

            it.tourDocuments.forEach { tourDocument ->
                tourDocument?.nameForeignFields?.deleteAllFromRealm()
                tourDocument?.fileUrlForeignFields?.deleteAllFromRealm()
            }

            it.location?.nameForeignFields?.deleteAllFromRealm()
        }
        realm.delete(Home::class.java)
        realm.delete(Location::class.java)
        realm.delete(PopMapLocation::class.java)
        realm.delete(TourDocument::class.java)
    }

}
