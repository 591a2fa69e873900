/*
 * Holds one advert spot as a Realm row: its centre, its radius, the ids of its location and
 * operator, the sound to play and its star point adverts. Plain getters and setters carry every
 * field, and on a managed spot the setters must run inside a Realm write transaction.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A place on a location's map where an operator's advert sound plays, within a radius in metres,
 * with the adverts of its star points.
 */
public class AdvertSpot extends RealmObject {
    /**
     * This is the primary key, so Realm holds at most one spot per id.
     */
    @PrimaryKey
    private int id;
    /**
     * These are the centre of the spot, and both coordinates are 0 when never set.
     */
    private double lat;
    private double lng;
    /**
     * These are plain ids, not links to stored Location or Account objects.
     */
    private int locationId;
    private int radius;
    private int operatorId;
    private String soundUrl;
    /**
     * On a spot built in memory this stays null until it is set.
     */
    private RealmList<StarPointAdvert> starPointAdverts;

    public AdvertSpot() {
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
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

    public int getLocationId() {
        return locationId;
    }
    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getRadius() {
        return radius;
    }
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getOperatorId() {
        return operatorId;
    }
    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getSoundUrl() {
        return soundUrl;
    }
    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public RealmList<StarPointAdvert> getStarPointAdverts() {
        return starPointAdverts;
    }
    public void setStarPointAdverts(RealmList<StarPointAdvert> starPointAdverts) {
        this.starPointAdverts = starPointAdverts;
    }
}
