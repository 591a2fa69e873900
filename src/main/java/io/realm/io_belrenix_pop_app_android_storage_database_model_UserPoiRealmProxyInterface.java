/*
 * Declares the get/set pairs that Realm uses to read and write each stored field of a UserPoi
 * record. There are two int keys, six String fields, and a lat/lng pair held as doubles. A model
 * class that implements it lets the Realm proxy route every field access through these accessors.
 */
package io.realm;

public interface io_belrenix_pop_app_android_storage_database_model_UserPoiRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$locationId();
    public void realmSet$locationId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * lat and lng are primitive doubles, so an unset coordinate reads as 0.0, never null.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
}
