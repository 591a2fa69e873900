// Stand-in for Realm Java (io.realm:realm-android-library): a query over the stored objects of one
// class, matching field values read from the objects themselves.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, value, false);
    }

    /** Conditions are joined with AND unless told otherwise, so this only reads well. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.store(), matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return matches().size();
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean equal) {
        java.lang.reflect.Field field = RealmStore.field(clazz, fieldName);
        conditions.add(o -> Objects.equals(RealmStore.read(field, o), value) == equal);
        return this;
    }

    private List<E> matches() {
        List<E> out = new ArrayList<>();
        for (Object o : realm.store().table(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(o))) out.add(clazz.cast(o));
        }
        return out;
    }
}
