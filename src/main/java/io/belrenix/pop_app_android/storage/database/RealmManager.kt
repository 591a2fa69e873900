/*
 * Configures Realm at startup with schema version 50 and CustomRealmMigration as the default
 * configuration. initialize must run before DatabaseProvider opens any instance. If setup throws
 * RealmFileException, the file of the current default configuration (if one is set) is deleted and
 * setup is tried once more. A second failure propagates to the caller.
 */
package io.belrenix.pop_app_android.storage.database

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException

object RealmManager {
    fun initialize(context: Context, allowWritesOnUiThread: Boolean = false) {
        try {
            initRealm(context,allowWritesOnUiThread)
        } catch(e: RealmFileException) {
            deleteRealm()
            initRealm(context,allowWritesOnUiThread)
        }
    }

    private fun initRealm(context: Context, allowWritesOnUiThread: Boolean = false) {
        Realm.init(context)
        Realm.setDefaultConfiguration(configBuilder(allowWritesOnUiThread).build())
    }

    private fun deleteRealm() {
        Realm.getDefaultConfiguration()?.let { Realm.deleteRealm(it) }
    }

    /**
     * With allowWritesOnUiThread false, Realm rejects write transactions started on the UI thread.
     */
    private fun configBuilder(allowWritesOnUiThread: Boolean) = RealmConfiguration.Builder()
        .allowWritesOnUiThread(allowWritesOnUiThread)
        .schemaVersion(50L) // <-- Must be bumped when the schema changes
        .migration(CustomRealmMigration())
}
