/*
 * Declares getter and setter pairs, prefixed realmGet$ and realmSet$, for the language fields of
 * the Package model, through which Realm reads and writes each stored value.
 */
package io.realm;

public interface io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface {
    public int realmGet$languageId();
    public String realmGet$languageTag();
    public String realmGet$languageName();
    public String realmGet$filename();
    public String realmGet$languageTitle();
    public String realmGet$languageFlag();
    public String realmGet$popMapTitle();
    /**
     * Setters mirror the getters one for one, in the same field order.
     */
    public void realmSet$languageId(int value);
    public void realmSet$languageTag(String value);
    public void realmSet$languageName(String value);
    public void realmSet$filename(String value);
    public void realmSet$languageTitle(String value);
    public void realmSet$languageFlag(String value);
    public void realmSet$popMapTitle(String value);
}
