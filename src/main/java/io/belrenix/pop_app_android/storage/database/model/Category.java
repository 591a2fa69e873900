package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The category of a star point: its name per language and the url of its icon.
 */
public class Category extends RealmObject {
    private int id;
    private RealmList<RealmKeyStringEntry> name;
    private String url;

    public Category() {
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public RealmList<RealmKeyStringEntry> getName() {
        return name;
    }
    public void setName(RealmList<RealmKeyStringEntry> name) {
        this.name = name;
    }

    /**
     * The name in the language: entries keyed 0 match every language and the last match wins, as
     * StarPoint's name; "" when none matches.
     */
    public String getNameByLangId(int lang_id) {
        String found = "";
        if (name != null) for (RealmKeyStringEntry entry : name) {
            if (entry.getKey() == 0 || entry.getKey() == lang_id) found = entry.getValue();
        }
        return found;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
