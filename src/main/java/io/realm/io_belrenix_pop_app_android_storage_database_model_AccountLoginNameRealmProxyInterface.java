/*
 * Declares paired realmGet$/realmSet$ accessors for two stored fields: an int accountId and a
 * String name.
 */
package io.realm;

public interface io_belrenix_pop_app_android_storage_database_model_AccountLoginNameRealmProxyInterface {
    public int realmGet$accountId();
    public void realmSet$accountId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
