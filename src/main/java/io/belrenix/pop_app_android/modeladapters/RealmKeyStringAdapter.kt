package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.RealmKeyStringEntry
import io.realm.RealmList

/**
 * Converts incoming Map<Int, String> key-value object to key-entry DB model.
 */
fun Map<Int, String>.toKeyStringDbModels(): RealmList<RealmKeyStringEntry> {
    // Entries keep the map's iteration order, and an empty map yields an empty list.
    return this.entries.mapTo(RealmList()) { entry ->
        RealmKeyStringEntry().apply {
            this.key = entry.key
            this.value = entry.value
        }
    }
}
