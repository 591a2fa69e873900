// Stand-in for Realm Java (io.realm:realm-android-library): the base class of stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
