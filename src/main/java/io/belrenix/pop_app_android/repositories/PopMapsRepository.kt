package io.belrenix.pop_app_android.repositories

import android.content.Context
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.PopMap
import javax.inject.Inject

class PopMapsRepository @Inject constructor(val context: Context, val database: DatabaseProvider) {

    /**
     * Opens one database session for the account list and another per account, so N accounts cost
     * N+1 sessions.
     */
    fun getAllAccountPopMaps(): List<Pair<Account, List<PopMap>>> {
        val accounts = database.use { database.getAccountDao(it).getAllCopies() }
        return accounts.map { account ->
            val popmaps = database.use { database.getPopMapDao(it).getPopMapsCopies(account.id) }
            Pair(account, popmaps)
        }
    }

    fun getAccountPopMap(accountId: Int, popmapId: Int) = database.use { database.getPopMapDao(it).getPopMapCopy(accountId, popmapId) }

    fun getPopMaps(accountId: Int): List<PopMap>{
        return  database.use { database.getPopMapDao(it).getPopMapsCopies(accountId) }
    }

    /**
     * Delete the packge chosen for this PopMap
     * Call this when deleting a popmap
     */
    private fun removefromDb(popMap: PopMap){
        database.executeTransaction {
            database.getPopMapDao(it).removeChosenPackage(popMap.uid)
        }
    }
    fun getPopMap(popmapId: Int) : PopMap? {
        // Assigned inside the session and read after it closes.
        var popmap : PopMap? = null
        database.use {
            popmap =  database.getPopMapDao(it).getPopMapCopy(popmapId)
        }
        return popmap
    }

    fun getAllPopMaps(): List<PopMap> {
        var popmaps: List<PopMap> = emptyList()
        database.use {
            popmaps = database.getPopMapDao(it).getAllCopy()
        }
        return popmaps
    }

    fun deletePopmapsForAccount(accountId: Int) {
        // The list is read before anything is deleted, so one set drives every step. Chosen
        // packages go first, one transaction per popmap. Then star points and popmaps are removed
        // together in a single transaction.
        val popMapsToDelete = getPopMaps(accountId).toMutableList()
        popMapsToDelete.forEach { removefromDb(it) }

        database.executeTransaction { realm ->
            popMapsToDelete.forEach { map -> database.getStarPointDao(realm).removeStarPointsPopmaps(map.id) }
            database.getPopMapDao(realm).removePopmaps(popMapsToDelete)
        }
    }
}
