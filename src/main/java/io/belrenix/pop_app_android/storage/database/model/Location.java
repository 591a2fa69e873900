/*
 * Names a location by id, name and title as a Realm row, and gives its id to code that works
 * through LocationInterface.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * The location a home point or a star point is in.
 */
public class Location extends RealmObject implements LocationInterface {
    /**
     * This is not a primary key, so Realm lets several rows share one id.
     */
    private int id;
    private String name;
    private String title;

    /**
     * Realm needs this public no-argument constructor.
     */
    public Location() {
    }

    @Override
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
