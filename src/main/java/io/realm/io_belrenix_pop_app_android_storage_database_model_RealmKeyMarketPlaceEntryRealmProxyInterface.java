/*
 * Accessor pairs for an entry mapping an int key to a linked Marketplace object held in value.
 */
package io.realm;

import io.belrenix.pop_app_android.storage.database.model.Marketplace;

public interface io_belrenix_pop_app_android_storage_database_model_RealmKeyMarketPlaceEntryRealmProxyInterface {
    public int realmGet$key();
    public Marketplace realmGet$value();
    public void realmSet$key(int value);
    public void realmSet$value(Marketplace value);
}
