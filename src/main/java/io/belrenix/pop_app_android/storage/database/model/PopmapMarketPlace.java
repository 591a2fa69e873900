/*
 * Realm-stored record of a price text, link, text and coordinates, tied to a point and a pop map
 * only by their integer ids. The primary key is never derived here, so callers must supply it
 * through setPrimaryKey before storing.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PopmapMarketPlace extends RealmObject {
    @PrimaryKey
    String primaryKey;
    /**
     * Kept as text rather than a number, so no parsing happens here.
     */
    String from_price;
    int mktadv_id;
    int point_id;
    int popMapId;
    String link;
    String text;
    double lat;
    double lng;

    public PopmapMarketPlace() {
    }

    public void setFrom_price(String from_price) {
        this.from_price = from_price;
    }
    public void setLink(String link) {
        this.link = link;
    }

    public void setMktadv_id(int mktadv_id) {
        this.mktadv_id = mktadv_id;
    }
    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public void setText(String text) {
        this.text = text;
    }
    public String getFrom_price() {
        return from_price;
    }

    public int getMktadv_id() {
        return mktadv_id;
    }
    public int getPoint_id() {
        return point_id;
    }

    /**
     * Boxes the stored int, so the result is never null; an unset id reads as 0.
     */
    public Integer getPopMapId() {
        return popMapId;
    }
    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public void setPrimaryKey(String pk) {
        this.primaryKey = pk;
    }
    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPopMapId(int popMapId) {
        this.popMapId = popMapId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
