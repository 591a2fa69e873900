// Stand-in for Realm Java (io.realm:realm-android-library): the in-memory contents of one Realm.
// Stored objects are kept per class; each class's rows are the objects themselves, linked to each
// other as their fields say. Callers only ever see it through Realm, RealmQuery and the lists.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    final ReentrantLock writeLock = new ReentrantLock();
    final RealmSchema schema = new RealmSchema();
    long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private Realm writer;
    private Snapshot snapshot;

    RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * This returns a copy, so RealmResults built from it keep the rows found at query time instead
     * of staying live like real Realm's results.
     */
    synchronized List<Object> table(Class<?> clazz) {
        return new ArrayList<>(tables.getOrDefault(clazz, Collections.emptyList()));
    }

    boolean isManaged(Object object) {
        return managed.contains(object);
    }

    // ---- transactions: one writer at a time; a cancelled transaction restores what it changed

    void begin(Realm realm) {
        // The lock is reentrant, so beginning again on the same thread does not throw as real
        // Realm does; it replaces the writer and the snapshot.
        writeLock.lock();
        writer = realm;
        snapshot = new Snapshot();
    }

    void commit() {
        snapshot = null;
        writer = null;
        writeLock.unlock();
    }

    synchronized void cancel() {
        snapshot.restore();
        commit();
    }

    boolean isInTransaction(Realm realm) {
        return writer == realm && writeLock.isHeldByCurrentThread();
    }

    void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- writes

    /** Stores a copy of the object and of every object it links to; a primary key replaces the row that has it. */
    synchronized Object insertOrUpdate(Object object, Map<Object, Object> done) {
        requireWrite();
        if (object == null) return null;
        if (managed.contains(object)) return object;
        Object stored = done.get(object);
        if (stored != null) return stored;
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        List<Object> rows = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        Object target = null;
        if (key != null) {
            Object keyValue = read(key, object);
            for (Object row : rows) {
                if (Objects.equals(read(key, row), keyValue)) {
                    target = row;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        // Rows are plain instances shared by every Realm of this store, and their fields can be
        // set outside a transaction, where real Realm's managed objects throw
        // IllegalStateException.
        if (isNew) target = newInstance(clazz);
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = insertOrUpdate(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmModel ? insertOrUpdate(item, done) : item);
                }
                list.store = this;
                value = list;
            }
            write(field, target, value);
        }
        if (isNew) {
            rows.add(target);
            managed.add(target);
        }
        return target;
    }

    /** Removes the objects and every link to them from the objects that stay. */
    synchronized void delete(List<Object> objects) {
        requireWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            if (managed.remove(o)) {
                tables.get(o.getClass()).removeIf(row -> row == o);
                gone.add(o);
            }
        }
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                for (Field field : fields(row.getClass())) {
                    Object value = read(field, row);
                    if (value instanceof RealmModel && gone.contains(value)) write(field, row, null);
                    else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(gone::contains);
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> clazz) {
        delete(table(clazz));
    }

    // ---- reads

    /** A detached copy of the object and of everything it links to. */
    static Object copy(Object object, Map<Object, Object> done) {
        if (object == null) return null;
        Object copied = done.get(object);
        if (copied != null) return copied;
        Object target = newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = copy(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) list.add(item instanceof RealmModel ? copy(item, done) : item);
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    // ---- reflection over the model classes' own fields

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    static synchronized List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Static and transient fields are skipped, as in real Realm, but @Ignore is
                    // not looked at, so fields carrying it are still stored, copied and queried.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    /** What a transaction may change: the rows of each class and the field values of each row. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> rows = new HashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();
        private final Map<Object, List<Object>> lists = new IdentityHashMap<>();
        private final Set<Object> wasManaged = Collections.newSetFromMap(new IdentityHashMap<>());

        Snapshot() {
            wasManaged.addAll(managed);
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                rows.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object row : e.getValue()) {
                    List<Field> fs = fields(row.getClass());
                    Object[] v = new Object[fs.size()];
                    for (int i = 0; i < v.length; i++) {
                        v[i] = read(fs.get(i), row);
                        if (v[i] instanceof RealmList) lists.put(v[i], new ArrayList<>((RealmList<?>) v[i]));
                    }
                    values.put(row, v);
                }
            }
        }

        void restore() {
            tables.clear();
            tables.putAll(rows);
            managed.clear();
            managed.addAll(wasManaged);
            for (Map.Entry<Object, Object[]> e : values.entrySet()) {
                List<Field> fs = fields(e.getKey().getClass());
                for (int i = 0; i < fs.size(); i++) write(fs.get(i), e.getKey(), e.getValue()[i]);
            }
            for (Map.Entry<Object, List<Object>> e : lists.entrySet()) {
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) e.getKey();
                list.clear();
                list.addAll(e.getValue());
            }
        }
    }
}
