// Stand-in for Realm Java (io.realm:realm-android-library): the stored objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    private final transient RealmStore store;

    RealmResults(RealmStore store, List<E> objects) {
        super(objects);
        this.store = store;
    }

    /** Deletes every object of these results from the Realm. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        store.delete(new ArrayList<Object>(this));
        clear();
        return true;
    }
}
