// Stand-in for Realm Java (io.realm:realm-android-library), whose native core cannot load on this
// host. It keeps each Realm in memory for the life of the process (RealmStore) and does the work
// the app asks of it: write transactions that are undone when they fail, upserts by primary key,
// queries answered from the stored objects, deletes that also drop the links to what was deleted,
// and detached copies.
package io.realm;

import android.content.Context;
import io.realm.exceptions.RealmException;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException(applicationContext == null
                    ? "Call `Realm.init(Context)` before calling this method."
                    : "Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    /** Opens the Realm of the configuration; a stored schema older than the configured one is migrated first. */
    public static Realm getInstance(RealmConfiguration configuration) {
        // Each call makes a new Realm. There is no per-thread cache or reference count as in real
        // Realm, and nothing ties an instance to its thread, whereas real Realm throws when an
        // instance is used from another thread.
        RealmStore store;
        synchronized (Realm.class) {
            // The Realm.init check happens only here; real Realm makes it as soon as a
            // RealmConfiguration.Builder is created.
            if (applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            store = STORES.computeIfAbsent(configuration.getRealmFileName(), n -> new RealmStore(configuration.getSchemaVersion()));
        }
        synchronized (store) {
            if (store.schemaVersion < configuration.getSchemaVersion()) {
                if (configuration.getMigration() == null) {
                    // Real Realm throws RealmMigrationNeededException in this case, not
                    // RealmException.
                    throw new RealmException("Migration is required due to a schema version change, but no migration was given");
                }
                configuration.getMigration().migrate(new DynamicRealm(store.schema), store.schemaVersion, configuration.getSchemaVersion());
                store.schemaVersion = configuration.getSchemaVersion();
            } else if (store.schemaVersion > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            }
        }
        return new Realm(store);
    }

    /** Drops everything the Realm of this configuration holds. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Real Realm refuses to delete while an instance of the file is open; here the store is
        // dropped at once, and instances already open keep working on the dropped store.
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    RealmStore store() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        return store;
    }

    private void beginTransaction() {
        store().begin(this);
    }

    private void commitTransaction() {
        if (!store().isInTransaction(this)) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.commit();
    }

    private void cancelTransaction() {
        if (!store().isInTransaction(this)) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.cancel();
    }

    private boolean isInTransaction() {
        return store().isInTransaction(this);
    }

    /** Runs the block in a write transaction; if it throws, what it wrote is undone and the exception goes on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RealmException("Error during transaction.", e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        store();
        return new RealmQuery<>(this, clazz);
    }

    public void insertOrUpdate(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        store().insertOrUpdate(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store().insertOrUpdate(object, done);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store().deleteAll(clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkManaged(object);
        return (E) RealmStore.copy(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            checkManaged(object);
            out.add((E) RealmStore.copy(object, done));
        }
        return out;
    }

    private void checkManaged(Object object) {
        if (!store().isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    @Override
    public void close() {
        if (store.isInTransaction(this)) store.cancel();
        closed = true;
    }
}
