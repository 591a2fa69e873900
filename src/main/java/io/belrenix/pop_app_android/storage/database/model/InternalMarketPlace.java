package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * The link of an operator's own marketplace page.
 */
public class InternalMarketPlace extends RealmObject {
    private String link;

    public InternalMarketPlace() {
    }

    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
}
