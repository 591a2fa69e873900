// Stand-in for Realm Java (io.realm:realm-android-library): a Realm file that cannot be opened.
package io.realm.exceptions;

public class RealmFileException extends RealmException {
    public RealmFileException(String message) {
        super(message);
    }
}
