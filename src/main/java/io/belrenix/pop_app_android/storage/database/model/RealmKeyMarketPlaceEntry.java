package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * A marketplace entry of one point, keyed by the point id.
 */
public class RealmKeyMarketPlaceEntry extends RealmObject {
    private int key;
    private Marketplace value;

    public RealmKeyMarketPlaceEntry() {
    }

    public int getKey() {
        return key;
    }
    public void setKey(int key) {
        this.key = key;
    }

    public Marketplace getValue() {
        return value;
    }
    public void setValue(Marketplace value) {
        this.value = value;
    }
}
