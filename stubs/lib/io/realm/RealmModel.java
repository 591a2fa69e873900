// Stand-in for Realm Java (io.realm:realm-android-library), whose native core cannot load on this
// host: the marker of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
