/*
 * Reads, writes and deletes UserPoi records through the one Realm passed in, and every read
 * returns unmanaged copies made by copyFromRealm, so results stay usable apart from the live
 * Realm. The write and delete calls open no transaction here, so the caller must run them inside
 * one.
 */
package io.belrenix.pop_app_android.storage.database.dao

import io.belrenix.pop_app_android.storage.database.model.LocationInterface
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.realm.Realm

class UserPointDaoV2(val realm: Realm) {

    fun getUserPois(location: LocationInterface): List<UserPoi> {
        return realm.where(UserPoi::class.java).equalTo("locationId", location.id)
            .findAll().let {
                realm.copyFromRealm(it)
            }
    }

    fun addOrUpdate(userPoi: UserPoi) {
        realm.insertOrUpdate(userPoi)
    }

    fun deleteUserPoi(userPoi: UserPoi) {
        realm.where(UserPoi::class.java).equalTo("id", userPoi.id)
            .findAll().deleteAllFromRealm()
    }

    /**
     * Throws IllegalStateException instead of returning null when no UserPoi has this id.
     */
    fun getUserPointCopy(userPointId: Int): UserPoi {
        return realm.where(UserPoi::class.java).equalTo("id", userPointId)
            .findFirst()?.let {
                realm.copyFromRealm(it)
            } ?: throw IllegalStateException("UserPoi(userPointId=$userPointId) not found!")
    }

    fun getAllCopies(): List<UserPoi> {
        return realm.where(UserPoi::class.java)
            .findAll().let {
                realm.copyFromRealm(it)
            }
    }
}
