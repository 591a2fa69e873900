/*
 * Keeps one pop map's home point as a Realm row: its location, coordinates and image url, plus its
 * name and description per language. The language getters look up the entry through
 * RealmKeyStringEntry.find and turn a missing text into "". The list getters return the stored
 * lists themselves.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The home point of a pop map: where the tour starts, with its name, description and image.
 */
public class Home extends RealmObject {
    /**
     * This is not a primary key, so Realm does not stop two home rows from sharing an id.
     */
    private int id;
    /**
     * A link to a Location row, null when unset.
     */
    private Location location;
    private double lat;
    private double lng;
    private String url;
    private RealmList<RealmKeyStringEntry> name;
    private RealmList<RealmKeyStringEntry> description;

    public Home() {
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public Location getLocation() {
        return location;
    }
    public void setLocation(Location location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }
    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * "" when there is no name for the language.
     */
    public String getNameByLangId(int lang_id) {
        // When find returns null for no match, it becomes "", so callers can show the result
        // without a null check.
        String text = RealmKeyStringEntry.find(name, lang_id);
        return text != null ? text : "";
    }
    public RealmList<RealmKeyStringEntry> getName() {
        return name;
    }
    public void setName(RealmList<RealmKeyStringEntry> name) {
        this.name = name;
    }

    /**
     * "" when there is no description for the language.
     */
    public String getDescription(int lang_id) {
        String text = RealmKeyStringEntry.find(description, lang_id);
        return text != null ? text : "";
    }
    public RealmList<RealmKeyStringEntry> getDescription() {
        return description;
    }
    public void setDescription(RealmList<RealmKeyStringEntry> description) {
        this.description = description;
    }

    /**
     * Returns the same field as getName, and the next method returns the same field as
     * getDescription().
     */
    public RealmList<RealmKeyStringEntry> getNameForeignFields() {
        return name;
    }
    public RealmList<RealmKeyStringEntry> getDescriptionForeignFields() {
        return description;
    }
}
