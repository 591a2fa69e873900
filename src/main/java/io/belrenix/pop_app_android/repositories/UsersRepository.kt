/*
 * Wraps the user point DAO so callers never handle the database handle. Reads go through
 * database.use and return the DAO's getAllCopies or getUserPointCopy result, while saves and
 * deletes run inside executeTransaction. Each call gets its DAO from the db passed to its lambda,
 * so no DAO is kept between calls.
 */
package io.belrenix.pop_app_android.repositories

import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import javax.inject.Inject

class UsersRepository @Inject constructor(val database: DatabaseProvider) {

    fun getUserPoi(): List<UserPoi> {
        return database.use{ db ->
            with(database.getUserPointDao(db)) {
                return@use getAllCopies()
            }
        }
    }

    fun getUserPoi(id: Int): UserPoi? {
        return database.use{ db ->
            with(database.getUserPointDao(db)) {
                return@use getUserPointCopy(id)
            }
        }
    }

    fun saveUserPoi(userPoi: UserPoi) {
        database.executeTransaction { db ->
            with(database.getUserPointDao(db)) {
                addOrUpdate(userPoi)
            }
        }
    }

    fun delete(id: Int) {
        database.executeTransaction { db ->
            with(database.getUserPointDao(db)) {
                // Delete looks the point up by id first; an unknown id is skipped without error.
                val poi = getUserPointCopy(id)
                if (poi != null) {
                    deleteUserPoi(poi)
                }
            }
        }
    }

}
