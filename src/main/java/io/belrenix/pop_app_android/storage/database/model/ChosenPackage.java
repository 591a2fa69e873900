package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The language package chosen for the pop map with this uid.
 */
public class ChosenPackage extends RealmObject {
    @PrimaryKey
    private String uid;
    private Package aPackage;

    public ChosenPackage() {
    }
}
