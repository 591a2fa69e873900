/*
 * Realm-stored record of a star point: coordinates, category, images, contact details, and
 * per-language name and description lists keyed by language id. The localized getters scan those
 * lists and treat key 0 as a language-neutral value. The no-argument variants ask for key 0 only.
 * update() merges newer data into an existing record while leaving the locally kept fields alone.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.GeoCoords;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored data of a star point.
 */
public class StarPoint  extends RealmObject {
    private double lat;
    private double lng;
    private int operatorId;
    private RealmList<String> images;
    /**
     * Entries pair a language id key with a text; in the lookups, key 0 matches every language.
     */
    private RealmList<RealmKeyStringEntry> description;
    private RealmList<RealmKeyStringEntry> name;
    private Category category;
    private String website;

    @PrimaryKey
    private String primaryKey;

    private Location location;
    private int popmapId;
    private int id;
    private String email;
    private String phone;

    public StarPoint() {
    }

    public int getOperatorId() {
        return operatorId;
    }

    /**
     * Copies the upstream entity's data into this one; primary key, pop map id, website, email and phone are kept.
     * @param upstreamChanges the upstream entity with changed data to be merged to current one
     */
    public void update(StarPoint upstreamChanges) {
        // Each field is replaced, not merged, so an upstream null category, location or list
        // overwrites the stored value.
        this.setOperatorId(upstreamChanges.getOperatorId());
        this.setCategory(upstreamChanges.getCategory());
        this.setId(upstreamChanges.getId());
        this.setLocation(upstreamChanges.getLocation());
        this.setLat(upstreamChanges.getLat());
        this.setLng(upstreamChanges.getLng());
        this.setImages(upstreamChanges.getImages());
        // Reads the raw entry lists rather than a localized string, so every language's text is
        // carried over.
        this.setName(upstreamChanges.getNameForeignFields());
        this.setDescription(upstreamChanges.getDescriptionForeignFields());
    }

    public RealmList<String> getImages() {
        return images;
    }
    public Category getCategory() {
        return category;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException.
     */
    public void setPopMapId(Integer popMapId) {
        this.popmapId = popMapId;
    }

    public double getLat() {
        return lat;
    }
    public double getLng() {
        return lng;
    }

    public String getPrimaryKey() {return primaryKey;}
    public void setPrimaryKey(String primaryKey) {this.primaryKey = primaryKey;}

    public int getId() {
        return id;
    }

    /**
     * Keeps the last entry whose key is 0 or lang_id, so list order decides ties. With entries (0,
     * "A") then (2, "B"), lang_id 2 gives "B" and lang_id 3 gives "A"; with the order reversed,
     * lang_id 2 gives "A". No match yields an empty string.
     */
    public String getName(int lang_id) {
        String name = "";
        for (RealmKeyStringEntry entry: this.name) {
            if(entry.getKey() == 0 || entry.getKey() == lang_id) {
                name = entry.getValue();
            }
        }
        return name;
    }
    /**
     * Passes 0, so only language-neutral entries can match.
     */
    public String getName() {
        return getName(0);
    }

    public String getNameByLangId(int lang_id) {
        return getName(lang_id);
    }

    /**
     * Applies the same lookup rule as getName to the description list, via getHtmlDescription.
     */
    public String getDescription(int lang_id) {
        return getHtmlDescription(lang_id);
    }
    public String getDescription() {
        return getDescription(0);
    }

    public String getHtmlDescription() {
        return getHtmlDescription(0);
    }

    /**
     * Mirrors getName(int): the last entry keyed 0 or lang_id wins, and an empty list gives an
     * empty string.
     */
    public String getHtmlDescription(int lang_id) {
        String descr = "";
        for (RealmKeyStringEntry entry: this.description) {
            if(entry.getKey() == 0 || entry.getKey() == lang_id) {
                descr = entry.getValue();
            }
        }
        return descr;
    }

    /**
     * Builds a new GeoCoords on each call from the stored latitude and longitude.
     */
    public GeoCoords getCoordinates() {
        return new GeoCoords(lat, lng, null);
    }

    public Location getLocation() {
        return location;
    }

    public String getWebsite() {
        return website;
    }
    public String getPhone() {
        return phone;
    }
    public String getEmail() {
        return email;
    }

    public RealmList<RealmKeyStringEntry> getDescriptionForeignFields() {
        return description;
    }

    public RealmList<RealmKeyStringEntry> getNameForeignFields() {
        return name;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDescription(RealmList<RealmKeyStringEntry> description) {
        this.description = description;
    }

    public void setName(RealmList<RealmKeyStringEntry> name) {
        this.name = name;
    }

    public void setImages(RealmList<String> images) {
        this.images = images;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getPopMapId() {
        return popmapId;
    }

    /**
     * Fixed values for point attributes a star point doesn't have.
     */

    public int getNum() { return -1;}
    public int getActivationRadius() {return 0;}
    public boolean hasAudio() { return false; }
    public String getUid() { return null; }
    public float getBearing() { return 0f; }
}
