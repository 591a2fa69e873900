/*
 * Supplies an identifier for each install. getId first reads a stored UUID string from the app
 * files directory, and only when none loads does it generate and save a new one. getNewSessionId
 * returns a fresh UUID that is never stored.
 */
package io.belrenix.sdk.idprovider

import android.content.Context
import android.util.Log
import io.belrenix.sdk.idprovider.objectloadersaver.ObjectLoaderSaverToFilesDir
import java.util.UUID

object InstallationId {
    private const val ID_FILE_NAME = "installationId.obj"

    @JvmStatic
    fun getId(context: Context): String? {
        var id = loadId(context)

        // A failed load also reaches this point, so an unreadable file is overwritten with a newly
        // generated id.
        if (id == null) {
            id = generateNewId()
            try {
                saveId(context, id)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // If the save fails, the caller gets null instead of an id that was never
                // persisted.
                id = null
            }
        }
        return id
    }

    fun getNewSessionId(): String {
        return generateNewId()
    }

    private fun getLoaderSaver(context: Context): ObjectLoaderSaverToFilesDir<String> {
        return ObjectLoaderSaverToFilesDir(context, ID_FILE_NAME)
    }

    private fun generateNewId(): String {
        return UUID.randomUUID().toString()
    }

    private fun saveId(context: Context, id: String) {
        try {
            getLoaderSaver(context).saveObject(id)
        } catch (e: java.lang.Exception) {
            Log.e("saveId", "" + e.message)
            throw e
        }
    }

    private fun loadId(context: Context): String? {
        return try {
            getLoaderSaver(context).loadObject()
        } catch (e: java.lang.Exception) {
            Log.e("loadId", "" + e.message)
            null
        }
    }
}
