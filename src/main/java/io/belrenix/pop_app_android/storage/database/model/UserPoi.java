/*
 * Realm record of a point the user placed on a map: a random key set at construction, the location
 * id, texts, coordinates and a photo's file name and path, all behind plain accessors. The key
 * comes from a UUID's hash masked with Integer.MAX_VALUE, which clears the sign bit. For example,
 * a hash of -5 becomes 2147483643.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A point the user added to a map, with its address and photo.
 */
public class UserPoi extends RealmObject {
    /**
     * Nothing else gives a new point its key, so each point starts with a random positive one.
     */
    @PrimaryKey
    private int id = UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
    private int locationId;
    private String name;
    private String description;
    private String address;
    private String type;
    private double lat;
    private double lng;
    private String imageName;
    private String imagePath;

    /**
     * The field initializer runs on every construction, so each new UserPoi draws a fresh random
     * id before any setter runs.
     */
    public UserPoi() {
    }

    public int getId() {
        return id;
    }
    /**
     * Replaces the random key. Realm does not allow a managed object's primary key to be changed,
     * so set it before the point is copied into the realm.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getLocationId() {
        return locationId;
    }
    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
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

    public String getImageName() {
        return imageName;
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
