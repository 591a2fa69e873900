package io.realm;

/**
 * Declares paired realmGet$/realmSet$ accessors, one pair per stored field of an account model,
 * through which Realm reads and writes each value. There are twelve pairs, covering int, long,
 * boolean and String fields, one linked BrandingData object and one list of advertisement entries.
 */
public interface io_belrenix_pop_app_android_storage_database_model_AccountRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$operatorName();
    public void realmSet$operatorName(String value);
    public int realmGet$operatorId();
    public void realmSet$operatorId(int value);
    /**
     * The download option is kept as a plain String, not as a typed value.
     */
    public String realmGet$downloadOption();
    public void realmSet$downloadOption(String value);
    public int realmGet$adminCode();
    public void realmSet$adminCode(int value);
    /**
     * BrandingData is a separate model object linked from the account, not a primitive field.
     */
    public io.belrenix.pop_app_android.storage.database.model.BrandingData realmGet$brandingData();
    public void realmSet$brandingData(io.belrenix.pop_app_android.storage.database.model.BrandingData value);
    public boolean realmGet$marketPlaceEnabled();
    public void realmSet$marketPlaceEnabled(boolean value);
    /**
     * groupId is a long, unlike the int id fields above.
     */
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    /**
     * The date is held as a String, so any parsing happens outside this interface.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$hashTag();
    public void realmSet$hashTag(String value);
    public boolean realmGet$allowTfModel();
    public void realmSet$allowTfModel(boolean value);
    /**
     * Holds a RealmList of RealmKeyAdvertisementEntry objects instead of a plain Java list.
     */
    public RealmList<io.belrenix.pop_app_android.storage.database.model.RealmKeyAdvertisementEntry> realmGet$advertisementList();
    public void realmSet$advertisementList(RealmList<io.belrenix.pop_app_android.storage.database.model.RealmKeyAdvertisementEntry> value);
}
