package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * An account's advertisement for one pop map, keyed by the pop map id.
 */
public class RealmKeyAdvertisementEntry extends RealmObject {
    private int key;
    private Advertisement advertisement;

    public RealmKeyAdvertisementEntry() {
    }

    public int getKey() {
        return key;
    }
    public void setKey(int key) {
        this.key = key;
    }

    public Advertisement getValue() {
        return advertisement;
    }
    public void setValue(Advertisement advertisement) {
        this.advertisement = advertisement;
    }
}
