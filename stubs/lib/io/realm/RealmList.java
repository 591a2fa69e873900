// Stand-in for Realm Java (io.realm:realm-android-library): a list field of a stored object. A list
// read from a stored object belongs to its Realm; one made with `new` is a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    transient RealmStore store;

    public RealmList() {
    }

    /** Deletes every object of this list from the Realm, and with it from this list. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (isEmpty()) return false;
        store.delete(new ArrayList<Object>(this));
        return true;
    }
}
