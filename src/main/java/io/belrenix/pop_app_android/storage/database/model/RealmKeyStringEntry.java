package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

import java.util.List;

/**
 * One text of a localized field: the language id it is for (0 for every language) and the text.
 */
public class RealmKeyStringEntry extends RealmObject {
    private int key;
    private String value;

    public RealmKeyStringEntry() {
    }

    /**
     * The text for the language: entries keyed 0 or lang_id match, and the last match wins, as in
     * StarPoint.getName(int). Null when nothing matches or there are no entries.
     */
    static String find(List<RealmKeyStringEntry> entries, int lang_id) {
        String text = null;
        if (entries == null) return null;
        for (RealmKeyStringEntry entry : entries) {
            if (entry.getKey() == 0 || entry.getKey() == lang_id) {
                text = entry.getValue();
            }
        }
        return text;
    }

    public int getKey() {
        return key;
    }
    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
