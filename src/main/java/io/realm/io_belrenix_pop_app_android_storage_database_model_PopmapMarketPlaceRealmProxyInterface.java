/*
 * Accessor pairs for a marketplace entry stored under a String primaryKey alongside the int
 * popMapId, point_id and mktadv_id references. It also holds display text, a from_price kept as a
 * String rather than a number, a link, and a lat/lng position as doubles.
 */
package io.realm;

public interface io_belrenix_pop_app_android_storage_database_model_PopmapMarketPlaceRealmProxyInterface {
    public String realmGet$primaryKey();
    public int realmGet$popMapId();
    public int realmGet$point_id();
    public int realmGet$mktadv_id();
    public String realmGet$text();
    public String realmGet$from_price();
    public String realmGet$link();
    public double realmGet$lat();
    public double realmGet$lng();
    public void realmSet$primaryKey(String value);
    public void realmSet$popMapId(int value);
    public void realmSet$point_id(int value);
    public void realmSet$mktadv_id(int value);
    public void realmSet$text(String value);
    public void realmSet$from_price(String value);
    public void realmSet$link(String value);
    public void realmSet$lat(double value);
    public void realmSet$lng(double value);
}
