/*
 * Supplies a per-installation id: getId reads a stored string through ObjectLoaderSaverToFilesDir
 * under ID_FILE_NAME and, if none is found, generates a random UUID and saves it. Load errors are
 * logged and treated as a missing id.
 */
package kt.belrenix.common.idprovider

import android.content.Context
import android.util.Log
import java.util.UUID
import kt.belrenix.common.idprovider.objectloadersaver.ObjectLoaderSaverToFilesDir

object InstallationId {
    private val ID_FILE_NAME = "installationId.obj"


    @JvmStatic
    fun getId(context: Context): String? {
        var id = loadId(context)
        if (id == null) {
            id = generateNewId()
            try {
                saveId(context, id)
            } catch (e: Exception) {
                // A failed save returns null rather than an unsaved id, so a caller doesn't hold
                // an id that a later call would not return again.
                id = null
                e.printStackTrace()
            }

        }
        return id
    }

    /**
     * Each read produces a new UUID, and it is never stored.
     */
    val newSessionId: String
        get() = generateNewId()


    private fun getLoaderSaver(context: Context): ObjectLoaderSaverToFilesDir<String> {
        return ObjectLoaderSaverToFilesDir(context, ID_FILE_NAME)
    }

    private fun generateNewId(): String {
        return UUID.randomUUID().toString()
    }

    private fun saveId(context: Context, id: String) {
        try {
            getLoaderSaver(context).saveObject(id)
        } catch (e: Exception) {
            Log.e("saveId", "" + e.message)
            throw e
        }

    }


    private fun loadId(context: Context): String? {
        var out: String? = null
        try {
            out = getLoaderSaver(context).loadObject() as String?
        } catch (e: Exception) {
            Log.e("loadId", "" + e.message)
        }

        return out
    }
}
