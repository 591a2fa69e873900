package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An outside marketplace page: its link, per-language links and advert texts, and the entries of
 * single points.
 */
public class Marketplace extends RealmObject {
    private String link;
    private RealmList<RealmKeyStringEntry> links;
    private RealmList<RealmKeyStringEntry> advert;
    private RealmList<RealmKeyMarketPlaceEntry> points;

    public Marketplace() {
    }

    /**
     * The link for the language, or the general link when there is none for it.
     */
    public String getLink(int lang_id) {
        String localized = RealmKeyStringEntry.find(links, lang_id);
        return localized != null ? localized : link;
    }

    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }

    public RealmList<RealmKeyStringEntry> getLinks() {
        return links;
    }
    public void setLinks(RealmList<RealmKeyStringEntry> links) {
        this.links = links;
    }

    public RealmList<RealmKeyStringEntry> getAdvert() {
        return advert;
    }
    public void setAdvert(RealmList<RealmKeyStringEntry> advert) {
        this.advert = advert;
    }

    public RealmList<RealmKeyMarketPlaceEntry> getPoints() {
        return points;
    }
    public void setPoints(RealmList<RealmKeyMarketPlaceEntry> points) {
        this.points = points;
    }
}
