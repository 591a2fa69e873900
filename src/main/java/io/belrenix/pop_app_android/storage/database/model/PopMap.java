/*
 * Realm-stored, serializable record of a pop map. It holds ids, name, rating, location, cover
 * picture, per-language packages, a home point, tour documents and display flags. The primary key
 * is derived from the id and account id, so setId and setAccountId must run before the no-argument
 * setPrimaryKey. Localized text comes from two places: the map title from the matching package,
 * and the location name from PopMapLocation.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * Stored data of a pop map.
 */
public class PopMap extends RealmObject implements Serializable {
    /**
     * Unique stored key. setPrimaryKey() builds it from id and accountId, so both must be set
     * first; otherwise their default zeros go into the key.
     */
    @PrimaryKey
    private String primaryKey;

    private int id;
    private String name;
    private int pointsCount;
    private int accountId;

    /**
     * Boxed, so it stays null when no score has been set, unlike the primitive fields, which
     * default to zero.
     */
    private Float ratingScore;

    private PopMapLocation location; //map location
    private String coverPicture;

    /**
     * One entry per language; getPopMapTitle chooses among them by language id.
     */
    private RealmList<Package> packages;
    private Home home; // home point data

    private String uid;
    private String version;
    private String type;

    private RealmList<TourDocument> tourDocuments;

    private boolean hasUpdate;

    private String mapSdk;
    private String mapPackageCode;
    private Boolean livePosition;

    private boolean autoplay;

    public PopMap() {
    }

    /**
     * Joins the decimal id and account id with no separator. For example, id 12 and account 3 give
     * "123".
     */
    public void setPrimaryKey() {
        setPrimaryKey(String.format("%d%d", this.getId(), this.getAccountId()));
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * Returns an empty string instead of failing when no location is stored.
     */
    public String getLocationName(int lang_id) {
        return this.getLocation() != null ? this.getLocation().getName(lang_id) : "";
    }

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public Home getHome() {
        return home;
    }
    public List<TourDocument> getTourDocuments() {
        return tourDocuments;
    }

    public int getAccountId() {
        return accountId;
    }
    public List<Package> getPackages() {
        return packages;
    }

    /**
     * Returns the title of the first package whose language id matches. If none matches, it falls
     * back to the first package, so the list must be set and hold at least one entry. For example,
     * packages in languages 2 and 5 with lang_id 7 give the language-2 title.
     */
    public String getPopMapTitle(int lang_id) {
        for (Package pack: getPackages()) {
            if (pack.getLanguageId() == lang_id)
                return pack.getPopMapTitle();
        }

        return packages.get(0).getPopMapTitle();
    }

    public PopMapLocation getLocation() {
        return location;
    }
    public String getMapPackageCode() {
        return mapPackageCode;
    }

    public String getUid() {
        return uid;
    }
    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }
    public boolean isAutoplay() {
        return autoplay;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(PopMapLocation location) {
        this.location = location;
    }
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }
    public void setMapPackageCode(String mapPackageCode) {
        this.mapPackageCode = mapPackageCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHome(Home home) {
        this.home = home;
    }
    public void setPackages(RealmList<Package> packages) {
        this.packages = packages;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
    public void setTourDocuments(RealmList<TourDocument> tourDocuments) {
        this.tourDocuments = tourDocuments;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setRatingScore(Float ratingScore) { this.ratingScore = ratingScore; }

    /**
     * Returns the same stored value as getCoverPicture.
     */
    public String getCoverPictureUrl() {
        return coverPicture;
    }

    public Float getRatingScore() {
        return ratingScore;
    }

    public void setMapSdk(String mapSdk) {
        this.mapSdk = mapSdk;
    }
    public String getMapSdk() {
        return mapSdk;
    }

    /**
     * Boxed, so null stays distinct from false.
     */
    public void setLivePosition(Boolean livePosition) {
        this.livePosition = livePosition;
    }
    public Boolean getLivePosition() {
        return this.livePosition;
    }
}
