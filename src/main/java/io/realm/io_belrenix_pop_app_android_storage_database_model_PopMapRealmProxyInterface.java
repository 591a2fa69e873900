/*
 * Accessor pairs for the PopMap model, one realmGet$ and one realmSet$ per persisted field, by
 * which Realm reads and writes the stored object. Scalar fields carry map metadata. The location
 * and home fields are single links to other model objects, and tourDocuments and packages are
 * to-many lists. A String primaryKey sits beside the int id and the uid.
 */
package io.realm;

import io.belrenix.pop_app_android.storage.database.model.Home;
import io.belrenix.pop_app_android.storage.database.model.Package;
import io.belrenix.pop_app_android.storage.database.model.PopMapLocation;
import io.belrenix.pop_app_android.storage.database.model.TourDocument;

public interface io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface {
    public String realmGet$primaryKey();
    public int realmGet$id();
    public String realmGet$uid();
    public int realmGet$accountId();
    public String realmGet$name();
    public boolean realmGet$hasUpdate();
    public PopMapLocation realmGet$location();
    public String realmGet$version();
    public String realmGet$type();
    public int realmGet$pointsCount();
    public String realmGet$mapSdk();
    public String realmGet$mapPackageCode();
    /**
     * ratingScore and livePosition use boxed types, so they admit null, unlike the primitive
     * hasUpdate and autoplay flags.
     */
    public Float realmGet$ratingScore();
    public boolean realmGet$autoplay();
    public Boolean realmGet$livePosition();
    public String realmGet$coverPicture();
    public RealmList<TourDocument> realmGet$tourDocuments();
    public RealmList<Package> realmGet$packages();
    public Home realmGet$home();
    public void realmSet$primaryKey(String value);
    public void realmSet$id(int value);
    public void realmSet$uid(String value);
    public void realmSet$accountId(int value);
    public void realmSet$name(String value);
    public void realmSet$hasUpdate(boolean value);
    /**
     * Setters take the same types as their getters, so null can be passed only for object, String,
     * boxed and list fields, never for the int or boolean ones.
     */
    public void realmSet$location(PopMapLocation value);
    public void realmSet$version(String value);
    public void realmSet$type(String value);
    public void realmSet$pointsCount(int value);
    public void realmSet$mapSdk(String value);
    public void realmSet$mapPackageCode(String value);
    public void realmSet$ratingScore(Float value);
    public void realmSet$autoplay(boolean value);
    public void realmSet$livePosition(Boolean value);
    public void realmSet$coverPicture(String value);
    public void realmSet$tourDocuments(RealmList<TourDocument> value);
    public void realmSet$packages(RealmList<Package> value);
    public void realmSet$home(Home value);
}
