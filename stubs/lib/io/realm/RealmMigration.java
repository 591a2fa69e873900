// Stand-in for Realm Java (io.realm:realm-android-library): brings a stored schema up to the
// configured schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
