package io.belrenix.pop_app_android.repositories

import android.content.Context
import com.google.gson.Gson
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.sdk.storage.PopMapDetailsStorage as SdkDetailsStorage
import java.io.File
import kt.belrenix.server.model.response.v60.detailsResponse.model.PopMapDetailsServer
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

    // The other version's members.
    /**
     * A tour's details in the other version's model: the details the SDK keeps for the tour (in
     * its server form, which the older client's form reads field for field) converted to v60, with
     * the home, autoplay, map SDK and version of the tour's record. Null when none are kept.
     */
    fun getLocalPopmapDetails(uid: String): PopmapDetailsV60? {
        val kept = SdkDetailsStorage(context).get(uid) ?: return null
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(kept), PopMapDetailsServer::class.java).toPopmapDetailsDbModel().apply {
            getPopMap(id)?.let { home = it.home; isAutoplay = it.isAutoplay; mapSdk = it.mapSdk; version = it.version }
        }
    }

    fun isMessageBoxSeen(uid: String) = Prefs(context).isMessageBoxSeen(uid)

    fun setMessageBoxSeen(uid: String) = Prefs(context).setMessageBoxSeen(uid)

    /** The tour's recognition model, kept in its folder under the name the camera's test model has; null when it has none. */
    fun getTfModel(uid: String): File? = File(context.filesDir, "$uid/full_model_compressed.tflite").takeIf { it.isFile }

    /** The labels of the tour's recognition model, one a line, each with its line's index; empty when it has none. */
    fun getTfLabels(uid: String): Map<String, Int> = File(context.filesDir, "$uid/output_labels.txt")
        .takeIf { it.isFile }?.readLines()?.filter { it.isNotBlank() }?.withIndex()?.associate { it.value to it.index } ?: emptyMap()
}
