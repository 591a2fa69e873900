/*
 * Realm record that ties one star point's id to its advert texts, one entry per language. The list
 * starts empty rather than null, so a new record can be filled or iterated at once.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The advert text of one star point, per language.
 */
public class StarPointAdvert extends RealmObject {
    /**
     * As the primary key, each star point id has at most one advert record in the realm.
     */
    @PrimaryKey
    private int starPointId;
    private RealmList<RealmKeyStringEntry> advert = new RealmList<>();

    public StarPointAdvert() {
    }

    public int getStarPointId() {
        return starPointId;
    }
    public void setStarPointId(int starPointId) {
        this.starPointId = starPointId;
    }

    public RealmList<RealmKeyStringEntry> getAdvert() {
        return advert;
    }
    public void setAdvert(RealmList<RealmKeyStringEntry> advert) {
        this.advert = advert;
    }

    /**
     * Returns the same list as getAdvert(), not a copy.
     */
    public RealmList<RealmKeyStringEntry> getNameForeignFields() {
        return advert;
    }
}
