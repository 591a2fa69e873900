/*
 * Realm-persisted record of seven plain fields with getters and setters and no logic of its own.
 * Realm reads and writes these fields directly, so adding, removing or renaming one changes the
 * stored schema.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * One language version of a pop map: the language and the pop map's title in it.
 */
public class Package extends RealmObject {
    private int languageId;
    private String languageTag;
    private String languageName;
    private String filename;
    private String languageTitle;
    private String languageFlag;
    private String popMapTitle;

    /**
     * Realm creates instances through this public no-argument constructor when it loads records,
     * so it has to stay.
     */
    public Package() {
    }

    public int getLanguageId() {
        return languageId;
    }
    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguageTag() {
        return languageTag;
    }
    public void setLanguageTag(String languageTag) {
        this.languageTag = languageTag;
    }

    public String getLanguageName() {
        return languageName;
    }
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getFilename() {
        return filename;
    }
    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getLanguageTitle() {
        return languageTitle;
    }
    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }

    public String getLanguageFlag() {
        return languageFlag;
    }
    public void setLanguageFlag(String languageFlag) {
        this.languageFlag = languageFlag;
    }

    public String getPopMapTitle() {
        return popMapTitle;
    }
    public void setPopMapTitle(String popMapTitle) {
        this.popMapTitle = popMapTitle;
    }
}
