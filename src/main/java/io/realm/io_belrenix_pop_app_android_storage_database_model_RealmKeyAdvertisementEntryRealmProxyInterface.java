/*
 * Accessor pairs for an entry pairing an int key with a single linked Advertisement object.
 */
package io.realm;

import io.belrenix.pop_app_android.storage.database.model.Advertisement;

public interface io_belrenix_pop_app_android_storage_database_model_RealmKeyAdvertisementEntryRealmProxyInterface {
    public int realmGet$key();
    public Advertisement realmGet$advertisement();
    public void realmSet$key(int value);
    public void realmSet$advertisement(Advertisement value);
}
