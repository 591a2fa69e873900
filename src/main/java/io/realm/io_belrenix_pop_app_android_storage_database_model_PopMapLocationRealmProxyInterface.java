/*
 * Accessor pairs for a location record holding an int id and a to-many list of key-to-string
 * entries called name.
 */
package io.realm;

import io.belrenix.pop_app_android.storage.database.model.RealmKeyStringEntry;

public interface io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxyInterface {
    public int realmGet$id();
    public RealmList<RealmKeyStringEntry> realmGet$name();
    public void realmSet$id(int value);
    public void realmSet$name(RealmList<RealmKeyStringEntry> value);
}
