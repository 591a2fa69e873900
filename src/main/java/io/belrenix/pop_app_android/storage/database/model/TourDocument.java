package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A travel document of a pop map: its name, its file and its web page, each per language.
 */
public class TourDocument extends RealmObject {
    private RealmList<RealmKeyStringEntry> name = new RealmList<>();
    private RealmList<RealmKeyStringEntry> fileUrl = new RealmList<>();
    private RealmList<RealmKeyStringEntry> url = new RealmList<>();

    public TourDocument() {
    }

    /** The document's name in the language; null when it has none. */
    public String getName(int lang_id) {
        return RealmKeyStringEntry.find(name, lang_id);
    }
    public RealmList<RealmKeyStringEntry> getName() {
        return name;
    }
    public void setName(RealmList<RealmKeyStringEntry> name) {
        this.name = name;
    }

    /** The url of the document's file in the language; empty when it has none (a web page only). */
    public String getFileUrl(int lang_id) {
        String file = RealmKeyStringEntry.find(fileUrl, lang_id);
        return file != null ? file : "";
    }
    public RealmList<RealmKeyStringEntry> getFileUrl() {
        return fileUrl;
    }
    public void setFileUrl(RealmList<RealmKeyStringEntry> fileUrl) {
        this.fileUrl = fileUrl;
    }

    /** The document's web page in the language; null when it has none. */
    public String getUrl(int lang_id) {
        return RealmKeyStringEntry.find(url, lang_id);
    }
    public RealmList<RealmKeyStringEntry> getUrl() {
        return url;
    }
    public void setUrl(RealmList<RealmKeyStringEntry> url) {
        this.url = url;
    }

    public RealmList<RealmKeyStringEntry> getNameForeignFields() {
        return name;
    }
    public RealmList<RealmKeyStringEntry> getFileUrlForeignFields() {
        return fileUrl;
    }
}
