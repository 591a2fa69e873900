/*
 * Writes StarPoint records on a caller-owned Realm inside the caller's transaction and returns
 * unmanaged copies, selected by popmap, by id or all at once.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.realm.Realm

class StarPointDaoV2(val realm: Realm) {
    fun addOrUpdate(starPoints: List<StarPoint>) {
        realm.insertOrUpdate(starPoints)
    }

    fun getStarPointsForPopMap(popmapId: Int): List<StarPoint> {
        return realm.where(StarPoint::class.java).equalTo("popmapId", popmapId).findAll().let {
            realm.copyFromRealm(it)
        }
    }

    /**
     * Throws IllegalStateException instead of returning null when no StarPoint has this id.
     */
    fun getStarPoint(id: Int) : StarPoint {
        return realm.where(StarPoint::class.java).equalTo("id", id).findFirst()?.let {
            realm.copyFromRealm(it)
        } ?: throw IllegalStateException("StarPoi(spId=$id) not found!")
    }

    fun getAllCopies() = realm.where(StarPoint::class.java).findAll().let {
        realm.copyFromRealm(it)
    }

    /**
     * Deletes every StarPoint linked to this popmapId; an unknown id deletes nothing.
     */
    fun removeStarPointsPopmaps(popmapId: Int) {
        realm.where(StarPoint::class.java).equalTo("popmapId", popmapId).findAll()
            .deleteAllFromRealm()
    }
}
