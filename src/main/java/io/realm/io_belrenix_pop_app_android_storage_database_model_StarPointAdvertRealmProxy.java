/*
 * Maps the StarPointAdvert model onto a Realm table that has an integer primary key, starPointId,
 * and a list of links to RealmKeyStringEntry rows, and moves objects between the unmanaged and
 * managed forms. Column keys are resolved once into StarPointAdvertColumnInfo, which the accessors
 * then share. A proxy binds to its row through the thread-local object context, which callers set
 * just before building the proxy and clear right after. The import paths (JSON object, JSON
 * stream, copy, insert and insertOrUpdate) first find or create the row by primary key and then
 * fill the advert list. They hand each entry to the RealmKeyStringEntry proxy and share one
 * identity cache, so an entry that is referenced more than once maps to a single row.
 * createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.belrenix.pop_app_android.storage.database.model.RealmKeyStringEntry;
import io.belrenix.pop_app_android.storage.database.model.StarPointAdvert;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for {@link io.belrenix.pop_app_android.storage.database.model.StarPointAdvert}.
 */
@SuppressWarnings("all")
public class io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy extends StarPointAdvert
        implements RealmObjectProxy, io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface {

    /**
     * Holds the column keys for this table, looked up by column name; super(2) sizes the base
     * class for the two columns this model has.
     */
    static final class StarPointAdvertColumnInfo extends ColumnInfo {
        long starPointIdColKey;
        long advertColKey;

        /**
         * Resolves both keys from the schema entry named StarPointAdvert, the same name used by
         * createExpectedObjectSchemaInfo and getSimpleClassName; the three must stay in step.
         */
        StarPointAdvertColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StarPointAdvert");
            this.starPointIdColKey = addColumnDetails("starPointId", "starPointId", objectSchemaInfo);
            this.advertColKey = addColumnDetails("advert", "advert", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class records the mutability flag, and copy(src, this)
         * then transfers the two column keys.
         */
        StarPointAdvertColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StarPointAdvertColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be StarPointAdvertColumnInfo instances, otherwise the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StarPointAdvertColumnInfo src = (StarPointAdvertColumnInfo) rawSrc;
            final StarPointAdvertColumnInfo dst = (StarPointAdvertColumnInfo) rawDst;
            dst.starPointIdColKey = src.starPointIdColKey;
            dst.advertColKey = src.advertColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor reads its
     * column keys from here.
     */
    private StarPointAdvertColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and tracks whether construction is still in progress;
     * null until realm$injectObjectContext fills it.
     */
    private ProxyState<StarPointAdvert> proxyState;
    /**
     * Wrapper over the native advert list, created on first read and kept so that repeated
     * realmGet$advert calls return the same RealmList.
     */
    private RealmList<RealmKeyStringEntry> advertRealmList;

    /**
     * Ending construction changes how the setters behave: afterwards realmSet$starPointId always
     * throws, and realmSet$advert no longer copies unmanaged entries or checks the default-value
     * settings.
     */
    io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings({"setUseStatementWithBraces", "assignmentToMethodParameter"})
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent; once proxyState is set, later calls keep the existing
        // binding.
        if (proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info, default-value flag and excluded fields that a caller
        // such as newProxyInstance placed in the thread-local context just before constructing
        // this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (StarPointAdvertColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<StarPointAdvert>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }


    /**
     * checkIfValid runs before the row is touched, so an unusable Realm raises an error instead of
     * a native read; the stored long is narrowed to int.
     */
    @Override
    public int realmGet$starPointId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.starPointIdColKey);
    }

    /**
     * During construction the call is ignored, because the key is fixed when the row is created by
     * createObjectInternal or OsObjectBuilder; after construction every call fails once the
     * validity check passes.
     */
    @Override
    public void realmSet$starPointId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when value equals the current key, so code working on managed objects must
        // never call this setter.
        throw new RealmException("Primary key field 'starPointId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<RealmKeyStringEntry> realmGet$advert() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (advertRealmList != null) {
            return advertRealmList;
        } else {
            // The first read wraps the native list for this row's advert column; because the
            // RealmList is backed by that list, later changes show through without rebuilding it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.advertColKey);
            advertRealmList = new RealmList<RealmKeyStringEntry>(RealmKeyStringEntry.class, osList, proxyState.getRealm$realm());
            return advertRealmList;
        }
    }

    /**
     * Replaces the row's advert links with the given entries. During construction the value is
     * applied only when default values are accepted and advert is not in the excluded fields. In
     * that phase, an unmanaged list first has its unmanaged items copied into the Realm, so that
     * each element has a row key to link.
     */
    @Override
    public void realmSet$advert(RealmList<RealmKeyStringEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("advert")) {
                return;
            }
            // Example: an unmanaged list [a, b], where a is managed and b is not, becomes [a,
            // copyToRealm(b)]; null items are carried over unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmKeyStringEntry> original = value;
                value = new RealmList<RealmKeyStringEntry>();
                for (RealmKeyStringEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.advertColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.size()) {
            // Example: with three stored links and three new entries, slots 0 to 2 are overwritten
            // in place; each entry passes checkValidObject before its object key is written.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For lists of different lengths, or a null value, the stored list is emptied first,
            // so a null value leaves the row with no advert links rather than keeping the old
            // ones.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table expected on disk: two persisted properties and no computed ones.
     * starPointId is the required integer key, which matches the null checks in the JSON
     * importers, and advert is a list link to the RealmKeyStringEntry table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StarPointAdvert", false, 2, 0);
        builder.addPersistedProperty("", "starPointId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty("", "advert", RealmFieldType.LIST, "RealmKeyStringEntry");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column-key holder from the given schema; nothing is cached here.
     */
    public static StarPointAdvertColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StarPointAdvertColumnInfo(schemaInfo);
    }

    /**
     * Must match the table name in createExpectedObjectSchemaInfo and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "StarPointAdvert";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StarPointAdvert";
    }

    /**
     * Imports one JSON object. With update true, an existing row whose starPointId matches is
     * reused; otherwise a new row is created with that key. If advert is present, it is then
     * rebuilt from the JSON array, and each element is imported recursively with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static StarPointAdvert createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Records the fields that JSON sets explicitly, so createObjectInternal does not fill them
        // with model defaults first.
        final List<String> excludeFields = new ArrayList<String>(1);
        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StarPointAdvert.class);
            final StarPointAdvertColumnInfo columnInfo = (StarPointAdvertColumnInfo) realm.getSchema().getColumnInfo(StarPointAdvert.class);
            long pkColumnKey = columnInfo.starPointIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or absent key skips the lookup, so rowIndex stays NO_MATCH and the object is
            // created in the branch below.
            if (!json.isNull("starPointId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("starPointId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy is constructed, and it is cleared
                    // in finally so that a failure cannot leave this row behind for the next proxy
                    // built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StarPointAdvert.class), false, Collections.<String> emptyList());
                    obj = new io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("advert")) {
                excludeFields.add("advert");
            }
            if (json.has("starPointId")) {
                // A JSON null key is passed to createObjectInternal as null rather than rejected
                // here; an absent key is rejected just below.
                if (json.isNull("starPointId")) {
                    obj = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy) realm.createObjectInternal(StarPointAdvert.class, null, true, excludeFields);
                } else {
                    // getInt coerces the JSON value to int and throws JSONException when it cannot
                    // be read as a number.
                    obj = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy) realm.createObjectInternal(StarPointAdvert.class, json.getInt("starPointId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'starPointId'.");
            }
        }

        final io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) obj;
        // When advert is absent, an updated row keeps its current list; an explicit null clears
        // the list through realmSet$advert.
        if (json.has("advert")) {
            if (json.isNull("advert")) {
                objProxy.realmSet$advert(null);
            } else {
                // Clearing first makes the JSON array replace the stored list rather than add to
                // it. Example: stored [x, y] with JSON [z] ends as [z].
                objProxy.realmGet$advert().clear();
                JSONArray array = json.getJSONArray("advert");
                for (int i = 0; i < array.length(); i++) {
                    RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$advert().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged StarPointAdvert, then stores it with
     * copyToRealmOrUpdate, so a row with the same starPointId is updated rather than duplicated.
     * Names other than starPointId and advert are skipped.
     */
    @SuppressWarnings("cast")
    public static StarPointAdvert createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final StarPointAdvert obj = new StarPointAdvert();
        final io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("starPointId")) {
                // The key column cannot hold null, so a null value aborts the import; the null
                // token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'starPointId' to null.");
                } else {
                    objProxy.realmSet$starPointId((int) reader.nextInt());
                    foundPrimaryKey = true;
                }
            } else if (name.equals("advert")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$advert(null);
                } else {
                    // A fresh list is set first, and each array element is read by the
                    // RealmKeyStringEntry stream importer and appended in array order.
                    objProxy.realmSet$advert(new RealmList<RealmKeyStringEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$advert().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key may appear anywhere among the names, so its absence can only be detected after
        // the whole object has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'starPointId'.");
        }
        // This call is the point where the StarPointAdvert row itself is written, either updating
        // the row that holds the same starPointId or creating a new one.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Wraps the given row in a new proxy, ignoring default values of the model.
    static io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag disables default values, and the empty list excludes no fields;
        // realm$injectObjectContext takes the row it binds from this context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StarPointAdvert.class), false, Collections.<String>emptyList());
        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy obj = new io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy();
        // Cleared right after construction so the row does not carry over to the next proxy built
        // on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object from a Realm with the same
     * path is returned as is, and one from another thread is rejected. Otherwise, if update is
     * true and a row already holds the key, that row is overwritten through update; in every other
     * case copy creates a new row.
     */
    public static StarPointAdvert copyOrUpdate(Realm realm, StarPointAdvertColumnInfo columnInfo, StarPointAdvert object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this operation, so a
        // source reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StarPointAdvert) cachedRealmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StarPointAdvert.class);
            long pkColumnKey = columnInfo.starPointIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
            // No row holds this key, so a new row is created through copy even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy();
                    // Caching before update runs lets any reference back to this source object
                    // resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StarPointAdvert copy(Realm realm, StarPointAdvertColumnInfo columnInfo, StarPointAdvert newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StarPointAdvert) cachedRealmObject;
        }

        final io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface unmanagedSource = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) newObject;

        Table table = realm.getTable(StarPointAdvert.class);
        // The flags passed in here are also passed to every nested copyOrUpdate call, so the whole
        // object graph is imported with the same options.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.starPointIdColKey, unmanagedSource.realmGet$starPointId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmKeyStringEntry> advertUnmanagedList = unmanagedSource.realmGet$advert();
        if (advertUnmanagedList != null) {
            // The list belongs to the row just created. Entries already in the cache are linked
            // directly, and the rest go through the RealmKeyStringEntry proxy's copyOrUpdate with
            // the same update flag.
            RealmList<RealmKeyStringEntry> advertManagedList = realmObjectCopy.realmGet$advert();
            advertManagedList.clear();
            for (int i = 0; i < advertUnmanagedList.size(); i++) {
                RealmKeyStringEntry advertUnmanagedItem = advertUnmanagedList.get(i);
                RealmKeyStringEntry cacheAdvert = (RealmKeyStringEntry) cache.get(advertUnmanagedItem);
                if (cacheAdvert != null) {
                    advertManagedList.add(cacheAdvert);
                } else {
                    advertManagedList.add(io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.RealmKeyStringEntryColumnInfo) realm.getSchema().getColumnInfo(RealmKeyStringEntry.class), advertUnmanagedItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building proxies and returns its row key. An object already
     * managed by this Realm returns its existing key. Otherwise a new row is created for the key,
     * and a row that already holds the key leads to throwDuplicatePrimaryKeyException. The cache
     * maps objects to row keys, so a shared RealmKeyStringEntry instance is inserted only once.
     */
    public static long insert(Realm realm, StarPointAdvert object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StarPointAdvert.class);
        long tableNativePtr = table.getNativePtr();
        StarPointAdvertColumnInfo columnInfo = (StarPointAdvertColumnInfo) realm.getSchema().getColumnInfo(StarPointAdvert.class);
        long pkColumnKey = columnInfo.starPointIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed so it can be passed to throwDuplicatePrimaryKeyException when the
        // key is already taken.
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the list is filled, so a reference back to this object
        // reuses the row instead of inserting again.
        cache.put(object, rowIndex);
        RealmList<RealmKeyStringEntry> advertList = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$advert();
        if (advertList != null) {
            // Links are appended to the new row's empty list in iteration order; entries missing
            // from the cache are inserted first and their row keys linked.
            OsList advertOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.advertColKey);
            for (RealmKeyStringEntry advertItem : advertList) {
                Long cacheItemIndexadvert = cache.get(advertItem);
                if (cacheItemIndexadvert == null) {
                    cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, advertItem, cache);
                }
                advertOsList.addRow(cacheItemIndexadvert);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are resolved once for the whole
     * iterator. Objects already in the cache are skipped, and objects managed by this Realm only
     * record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StarPointAdvert.class);
        long tableNativePtr = table.getNativePtr();
        StarPointAdvertColumnInfo columnInfo = (StarPointAdvertColumnInfo) realm.getSchema().getColumnInfo(StarPointAdvert.class);
        long pkColumnKey = columnInfo.starPointIdColKey;
        StarPointAdvert object = null;
        while (objects.hasNext()) {
            object = (StarPointAdvert) objects.next();
            // An object that appears twice in the iterator, or that was already reached through
            // another object's links, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<RealmKeyStringEntry> advertList = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$advert();
                if (advertList != null) {
                    OsList advertOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.advertColKey);
                    for (RealmKeyStringEntry advertItem : advertList) {
                        Long cacheItemIndexadvert = cache.get(advertItem);
                        if (cacheItemIndexadvert == null) {
                            cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, advertItem, cache);
                        }
                        advertOsList.addRow(cacheItemIndexadvert);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused rather than rejected, and its advert list
     * is rewritten to match the object's list; the end state is the same whether or not the row
     * existed before.
     */
    public static long insertOrUpdate(Realm realm, StarPointAdvert object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StarPointAdvert.class);
        long tableNativePtr = table.getNativePtr();
        StarPointAdvertColumnInfo columnInfo = (StarPointAdvertColumnInfo) realm.getSchema().getColumnInfo(StarPointAdvert.class);
        long pkColumnKey = columnInfo.starPointIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
        }
        cache.put(object, rowIndex);
        // The list is opened even when advert is null, so that the else branch can empty the
        // stored links in that case.
        OsList advertOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.advertColKey);
        RealmList<RealmKeyStringEntry> advertList = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$advert();
        if (advertList != null && advertList.size() == advertOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = advertList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyStringEntry advertItem = advertList.get(i);
                Long cacheItemIndexadvert = cache.get(advertItem);
                if (cacheItemIndexadvert == null) {
                    cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, advertItem, cache);
                }
                advertOsList.setRow(i, cacheItemIndexadvert);
            }
        } else {
            // Example: two stored links and an object with three entries: the list is cleared and
            // all three are appended. With a null list, it is only cleared.
            advertOsList.removeAll();
            if (advertList != null) {
                for (RealmKeyStringEntry advertItem : advertList) {
                    Long cacheItemIndexadvert = cache.get(advertItem);
                    if (cacheItemIndexadvert == null) {
                        cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, advertItem, cache);
                    }
                    advertOsList.addRow(cacheItemIndexadvert);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same rules for each object; objects already in the
     * cache are skipped, so an object repeated in the iterator is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StarPointAdvert.class);
        long tableNativePtr = table.getNativePtr();
        StarPointAdvertColumnInfo columnInfo = (StarPointAdvertColumnInfo) realm.getSchema().getColumnInfo(StarPointAdvert.class);
        long pkColumnKey = columnInfo.starPointIdColKey;
        StarPointAdvert object = null;
        while (objects.hasNext()) {
            object = (StarPointAdvert) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$starPointId());
                }
                cache.put(object, rowIndex);
                OsList advertOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.advertColKey);
                RealmList<RealmKeyStringEntry> advertList = ((io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) object).realmGet$advert();
                // As in the single-object form, lists of equal length are overwritten slot by slot
                // instead of being cleared and refilled.
                if (advertList != null && advertList.size() == advertOsList.size()) {
                    int objectsSize = advertList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmKeyStringEntry advertItem = advertList.get(i);
                        Long cacheItemIndexadvert = cache.get(advertItem);
                        if (cacheItemIndexadvert == null) {
                            cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, advertItem, cache);
                        }
                        advertOsList.setRow(i, cacheItemIndexadvert);
                    }
                } else {
                    advertOsList.removeAll();
                    if (advertList != null) {
                        for (RealmKeyStringEntry advertItem : advertList) {
                            Long cacheItemIndexadvert = cache.get(advertItem);
                            if (cacheItemIndexadvert == null) {
                                cacheItemIndexadvert = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, advertItem, cache);
                            }
                            advertOsList.addRow(cacheItemIndexadvert);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows links down to maxDepth. It returns
     * null beyond that depth or for null input. The cache keeps one copy per source object,
     * together with the shallowest depth at which it was reached.
     */
    public static StarPointAdvert createDetachedCopy(StarPointAdvert realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StarPointAdvert unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StarPointAdvert();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a source cached at depth 1 and met again at depth 2 returns the cached
                // copy. Met at depth 0, the same copy is refilled so that its links are followed
                // one level further.
                return (StarPointAdvert)cachedObject.object;
            }
            unmanagedObject = (StarPointAdvert)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface unmanagedCopy = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) unmanagedObject;
        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface realmSource = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) realmObject;
        Realm sourceRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$starPointId(realmSource.realmGet$starPointId());

        // Deep copy of advert
        if (currentDepth == maxDepth) {
            // At the depth limit, advert is set to null rather than to an empty list, and its
            // entries are not visited.
            unmanagedCopy.realmSet$advert(null);
        } else {
            RealmList<RealmKeyStringEntry> managedadvertList = realmSource.realmGet$advert();
            RealmList<RealmKeyStringEntry> unmanagedadvertList = new RealmList<RealmKeyStringEntry>();
            // The empty list is attached before it is filled, and each entry is copied at
            // currentDepth + 1 using the same cache.
            unmanagedCopy.realmSet$advert(unmanagedadvertList);
            int nextDepth = currentDepth + 1;
            int size = managedadvertList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createDetachedCopy(managedadvertList.get(i), nextDepth, maxDepth, cache);
                unmanagedadvertList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source object's values. The key is written again
     * with its existing value. The advert list is built from cached entries or from entries copied
     * or updated with update always true, and all fields are applied in one
     * updateExistingTopLevelObject call.
     */
    static StarPointAdvert update(Realm realm, StarPointAdvertColumnInfo columnInfo, StarPointAdvert realmObject, StarPointAdvert newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface realmObjectTarget = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) realmObject;
        final io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxyInterface) newObject;
        Table table = realm.getTable(StarPointAdvert.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.starPointIdColKey, realmObjectSource.realmGet$starPointId());

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmKeyStringEntry> advertUnmanagedList = realmObjectSource.realmGet$advert();
        if (advertUnmanagedList != null) {
            RealmList<RealmKeyStringEntry> advertManagedCopy = new RealmList<RealmKeyStringEntry>();
            for (int i = 0; i < advertUnmanagedList.size(); i++) {
                RealmKeyStringEntry advertUnmanagedItem = advertUnmanagedList.get(i);
                RealmKeyStringEntry cacheadvert = (RealmKeyStringEntry) cache.get(advertUnmanagedItem);
                if (cacheadvert != null) {
                    advertManagedCopy.add(cacheadvert);
                } else {
                    advertManagedCopy.add(io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.RealmKeyStringEntryColumnInfo) realm.getSchema().getColumnInfo(RealmKeyStringEntry.class), advertUnmanagedItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.advertColKey, advertManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.advertColKey, new RealmList<RealmKeyStringEntry>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints the key and only the size of the list, e.g. StarPointAdvert =
     * proxy[{starPointId:5},{advert:RealmList<RealmKeyStringEntry>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StarPointAdvert = proxy[");
        stringBuilder.append("{starPointId:");
        stringBuilder.append(realmGet$starPointId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advert:");
        stringBuilder.append("RealmList<RealmKeyStringEntry>[").append(realmGet$advert().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row key, all of which equals also compares, so two
     * proxies for the same row in the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded to int by XOR-ing its high and low halves, so keys that
        // differ only in the high bits still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal only when path, frozen state, Realm version, table name and row key all
     * match; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy aStarPointAdvert = (io_belrenix_pop_app_android_storage_database_model_StarPointAdvertRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStarPointAdvert.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row but from different versions of the same file compare
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStarPointAdvert.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity is decided by object key alone once the Realm and table match.
        if (proxyState.getRow$realm().getObjectKey() != aStarPointAdvert.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
