package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The location a pop map covers, with its name per language.
 */
public class PopMapLocation extends RealmObject implements LocationInterface {
    private int id;
    private RealmList<RealmKeyStringEntry> name;

    public PopMapLocation() {
    }

    @Override
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    /**
     * "" when there is no name for the language.
     */
    public String getName(int lang_id) {
        String text = RealmKeyStringEntry.find(name, lang_id);
        return text != null ? text : "";
    }
    public RealmList<RealmKeyStringEntry> getName() {
        return name;
    }
    public void setName(RealmList<RealmKeyStringEntry> name) {
        this.name = name;
    }

    public RealmList<RealmKeyStringEntry> getNameForeignFields() {
        return name;
    }
}
