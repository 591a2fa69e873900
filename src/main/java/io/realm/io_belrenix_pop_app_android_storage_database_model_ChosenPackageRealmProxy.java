/*
 * Proxy that backs a managed ChosenPackage with a Realm database row, exposing a string primary
 * key uid and a nullable link aPackage to a Package row. A proxy is constructed only after
 * BaseRealm.objectContext has been filled with a realm, row and column info;
 * realm$injectObjectContext copies these into proxyState, and the constructor then marks
 * construction finished. While construction is unfinished the setters follow the default-value
 * rules; after it, they write straight to the row. The static methods turn unmanaged objects or
 * JSON into rows, either through OsObjectBuilder (copy, update) or through native table calls
 * (insert, insertOrUpdate), and detach rows back into plain objects. Each of these passes a shared
 * identity cache down to the Package proxy, so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.belrenix.pop_app_android.storage.database.model.ChosenPackage;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy extends io.belrenix.pop_app_android.storage.database.model.ChosenPackage
    implements RealmObjectProxy, io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted ChosenPackage columns, looked up in the schema by
     * their internal names.
     */
    static final class ChosenPackageColumnInfo extends ColumnInfo {
        long uidColKey;
        long aPackageColKey;

        ChosenPackageColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChosenPackage");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.aPackageColKey = addColumnDetails("aPackage", "aPackage", objectSchemaInfo);
        }

        /**
         * Copies an existing ColumnInfo, with the given mutability, and then takes over its two
         * column keys through copy(src, this).
         */
        ChosenPackageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChosenPackageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume that the source and the target come from this ChosenPackage proxy;
            // any other ColumnInfo subclass throws ClassCastException.
            final ChosenPackageColumnInfo src = (ChosenPackageColumnInfo) rawSrc;
            final ChosenPackageColumnInfo dst = (ChosenPackageColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.aPackageColKey = src.aPackageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled by realm$injectObjectContext from the thread's object context; the getters and
     * setters read column keys from it.
     */
    private ChosenPackageColumnInfo columnInfo;
    private ProxyState<io.belrenix.pop_app_android.storage.database.model.ChosenPackage> proxyState;

    io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy() {
        // After this call, isUnderConstruction is false, so the setters skip the default-value
        // path and write to the row, and realmSet$uid throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run only once, so a proxyState that is already set
        // keeps its realm and row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that callers such as newProxyInstance fill with
        // objectContext.set just before constructing a proxy and clear just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChosenPackageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<io.belrenix.pop_app_android.storage.database.model.ChosenPackage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key straight from the current row each time; nothing is cached in the
        // Java object.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    public void realmSet$uid(String value) {
        // During construction the call is ignored, because the primary key has already been
        // written when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the real setter
        proxyState.getRealm$realm().checkIfValid();
        // Once the proxy is built, every call throws, even with the current value, because the key
        // cannot be changed.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public io.belrenix.pop_app_android.storage.database.model.Package realmGet$aPackage() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null here, before getLink would be asked for a key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.aPackageColKey)) {
            return null;
        }
        // Wraps the linked row in a new Package proxy each time it is read, so two reads give two
        // distinct Java objects for the same row.
        return (io.belrenix.pop_app_android.storage.database.model.Package) proxyState.getRealm$realm().get(io.belrenix.pop_app_android.storage.database.model.Package.class, proxyState.getRow$realm().getLink(columnInfo.aPackageColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$aPackage(io.belrenix.pop_app_android.storage.database.model.Package value) {
        // While under construction the value counts as a field default, applied only when defaults
        // are accepted and aPackage is not in the excluded fields, which covers JSON input that
        // will set it itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("aPackage")) {
                return;
            }
            // An unmanaged Package is first copied into this realm, because a link can only point
            // at a row.
            if (value != null && !RealmObject.isManaged(value)) {
                @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row $row = proxyState.getRow$realm();

            if (value == null) {
                $row.nullifyLink(columnInfo.aPackageColKey);
                return;
            }

            proxyState.checkValidObject(value);

            // The final true marks the write as a default value, unlike the managed path below,
            // which writes an ordinary link.
            $row.getTable().setLink(columnInfo.aPackageColKey, $row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Managed path: the realm is checked for validity first, then a null value clears the link
        // and any other value must be a valid object before its row key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.aPackageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.aPackageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the ChosenPackage class with two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ChosenPackage", false, 2, 0);
        // primary key, not indexed, not required
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // The link property names its target class "Package"; the schema must contain that class.
        builder.addPersistedLinkProperty(NO_ALIAS, "aPackage", RealmFieldType.OBJECT, "Package");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new ChosenPackageColumnInfo that resolves the column keys from the given schema.
     */
    public static ChosenPackageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChosenPackageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ChosenPackage";
    }

    /**
     * Gives the internal class name as a compile-time constant, the same string that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChosenPackage";
    }

    @SuppressWarnings("cast")
    public static io.belrenix.pop_app_android.storage.database.model.ChosenPackage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields whose defaults must not be applied when the row is created, because the
        // JSON will set them itself.
        final List<String> excludeFields = new ArrayList<String>(1);
        io.belrenix.pop_app_android.storage.database.model.ChosenPackage obj = null;
        // With update set, an existing row with the same uid is reused rather than a new one being
        // created.
        if (update) {
            Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
            ChosenPackageColumnInfo columnInfo = (ChosenPackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is also true when the key is absent, so a missing uid searches
            // for a null key; if no row is found, the create branch below rejects the input.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused when wrapping an existing row, so building the proxy
                    // does not overwrite stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the row is created here with its primary
        // key, and a JSON null uid gives a null key.
        if (obj == null) {
            if (json.has("aPackage")) {
                // Example: for {"uid":"a","aPackage":null}, aPackage is excluded from defaults and
                // then set to null by the block below.
                excludeFields.add("aPackage");
            }
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy) realm.createObjectInternal(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy) realm.createObjectInternal(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) obj;
        // A missing aPackage key leaves the link as it is; an explicit null clears it.
        if (json.has("aPackage")) {
            if (json.isNull("aPackage")) {
                objProxy.realmSet$aPackage(null);
            } else {
                // The nested object is passed to the Package proxy with the same update flag, so
                // the Package is created or updated there before being linked.
                io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = io.realm.io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("aPackage"), update);
                objProxy.realmSet$aPackage(aPackageObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static io.belrenix.pop_app_android.storage.database.model.ChosenPackage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into a plain unmanaged object and saves it only at the end, so a malformed stream
        // leaves no row behind.
        final io.belrenix.pop_app_android.storage.database.model.ChosenPackage obj = new io.belrenix.pop_app_android.storage.database.model.ChosenPackage();
        final io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A JSON null is consumed with skipValue so that the reader moves on to the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Presence of the uid key is what counts; a null value still satisfies the check
                // below.
                foundPrimaryKey = true;
            } else if (name.equals("aPackage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aPackage(null);
                } else {
                    // The Package proxy consumes the nested object from the same reader, leaving
                    // the reader after it.
                    io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = io.realm.io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$aPackage(aPackageObj);
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Saving with copyToRealmOrUpdate means an existing row with the same uid is updated
        // rather than rejected.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy; the thread-local context must be set before the
     * constructor runs because the proxy reads its realm and row from it.
     */
    static io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class), false, Collections.<String>emptyList());
        io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy obj = new io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ChosenPackage for the given object, either the object itself, a cached
     * copy, an updated existing row or a new row.
     */
    public static io.belrenix.pop_app_android.storage.database.model.ChosenPackage copyOrUpdate(Realm realm, ChosenPackageColumnInfo columnInfo, io.belrenix.pop_app_android.storage.database.model.ChosenPackage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from another thread is rejected; one from the same realm file is returned
        // unchanged. Frozen objects skip this and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object met again in one
        // operation reuses its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) cachedRealmObject;
        }

        io.belrenix.pop_app_android.storage.database.model.ChosenPackage realmObject = null;
        boolean canUpdate = update;
        // canUpdate stays true only when update was requested and a row with the same uid exists;
        // otherwise a new row is made by copy.
        if (canUpdate) {
            Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy();
                    // Caching before update runs lets a Package that points back to this object
                    // resolve to this row rather than recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static io.belrenix.pop_app_android.storage.database.model.ChosenPackage copy(Realm realm, ChosenPackageColumnInfo columnInfo, io.belrenix.pop_app_android.storage.database.model.ChosenPackage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be entered directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) cachedRealmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) newObject;

        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = realmObjectSource.realmGet$aPackage();
        if (aPackageObj == null) {
            realmObjectCopy.realmSet$aPackage(null);
        } else {
            io.belrenix.pop_app_android.storage.database.model.Package cachedaPackage = (io.belrenix.pop_app_android.storage.database.model.Package) cache.get(aPackageObj);
            if (cachedaPackage != null) {
                realmObjectCopy.realmSet$aPackage(cachedaPackage);
            } else {
                // The outer update flag is passed on, so a Package is updated only when the whole
                // call is an update.
                realmObjectCopy.realmSet$aPackage(io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class), aPackageObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the table through native calls and returns its row key; the
     * cache maps objects already written in this call to their keys.
     */
    public static long insert(Realm realm, io.belrenix.pop_app_android.storage.database.model.ChosenPackage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by this realm file is not written again; its existing key
            // is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long tableNativePtr = table.getNativePtr();
        ChosenPackageColumnInfo columnInfo = (ChosenPackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Insert never overwrites: a row with the same uid, including a second null uid, makes
        // throwDuplicatePrimaryKeyException throw.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the link is written, so a Package that refers back to this
        // object reuses this row.
        cache.put(object, rowIndex);
        io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$aPackage();
        // A null aPackage is left unset, since the row is new and has no link yet.
        if (aPackageObj != null) {
            Long aPackageId = cache.get(aPackageObj);
            if (aPackageId == null) {
                aPackageId = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insert(realm, aPackageObj, cache);
            }
            // The false flag writes the link as an ordinary value, not as a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex, aPackageId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert; the table, native pointer and column keys are looked up once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long tableNativePtr = table.getNativePtr();
        ChosenPackageColumnInfo columnInfo = (ChosenPackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long pkColumnKey = columnInfo.uidColKey;
        io.belrenix.pop_app_android.storage.database.model.ChosenPackage object = null;
        while (objects.hasNext()) {
            object = (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) objects.next();
            // Objects already in the cache were written earlier in this batch or reached through a
            // link, and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm only records its existing key, so later
                        // links to it resolve without a write.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$aPackage();
                if (aPackageObj != null) {
                    Long aPackageId = cache.get(aPackageObj);
                    if (aPackageId == null) {
                        aPackageId = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insert(realm, aPackageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex, aPackageId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is reused and its fields overwritten
     * instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, io.belrenix.pop_app_android.storage.database.model.ChosenPackage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long tableNativePtr = table.getNativePtr();
        ChosenPackageColumnInfo columnInfo = (ChosenPackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is created only when no match exists; otherwise rowIndex already points at the row
        // to update.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$aPackage();
        if (aPackageObj != null) {
            Long aPackageId = cache.get(aPackageObj);
            if (aPackageId == null) {
                aPackageId = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, aPackageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex, aPackageId, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps and the same cache skipping as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long tableNativePtr = table.getNativePtr();
        ChosenPackageColumnInfo columnInfo = (ChosenPackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        long pkColumnKey = columnInfo.uidColKey;
        io.belrenix.pop_app_android.storage.database.model.ChosenPackage object = null;
        while (objects.hasNext()) {
            object = (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Example: two objects in one batch with uid "x" map to the same row, and the
                // second one's aPackage is the one that remains.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = ((io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) object).realmGet$aPackage();
                if (aPackageObj != null) {
                    Long aPackageId = cache.get(aPackageObj);
                    if (aPackageId == null) {
                        aPackageId = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, aPackageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex, aPackageId, false);
                } else {
                    // Clears any link the reused row kept from earlier data when this object has
                    // no Package.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.aPackageColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth; deeper
     * links become null.
     */
    public static io.belrenix.pop_app_android.storage.database.model.ChosenPackage createDetachedCopy(io.belrenix.pop_app_android.storage.database.model.ChosenPackage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, this object copies at depth 0, its Package at depth 1, and any
        // link the Package holds is asked for at depth 2 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source object was copied, so shared
        // objects map to one copy.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        io.belrenix.pop_app_android.storage.database.model.ChosenPackage standaloneObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already went at least as deep, so it is
            // returned as is.
            if ((currentDepth >= cachedObject.minDepth)) {
                return (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) cachedObject.object;
            }
            standaloneObject = (io.belrenix.pop_app_android.storage.database.model.ChosenPackage) cachedObject.object;
            // Reached at a shallower depth than before, the same copy is filled again so its links
            // can go one level further.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new io.belrenix.pop_app_android.storage.database.model.ChosenPackage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface standaloneObjectProxy = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) standaloneObject;
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) realmObject;
        io.realm.Realm realm = (io.realm.Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        standaloneObjectProxy.realmSet$uid(realmObjectSource.realmGet$uid());

        // Deep copy of aPackage
        standaloneObjectProxy.realmSet$aPackage(io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createDetachedCopy(realmObjectSource.realmGet$aPackage(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }

    /**
     * Overwrites every field of the existing row realmObject with values from newObject through
     * one builder write, and returns the managed object.
     */
    static io.belrenix.pop_app_android.storage.database.model.ChosenPackage update(Realm realm, ChosenPackageColumnInfo columnInfo, io.belrenix.pop_app_android.storage.database.model.ChosenPackage realmObject, io.belrenix.pop_app_android.storage.database.model.ChosenPackage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface realmObjectTarget = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) realmObject;
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxyInterface) newObject;
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.ChosenPackage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written too; the value is the same uid that was used to find this row in
        // copyOrUpdate.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        io.belrenix.pop_app_android.storage.database.model.Package aPackageObj = realmObjectSource.realmGet$aPackage();
        if (aPackageObj == null) {
            // A null source link is written as null, clearing any link the row had.
            builder.addNull(columnInfo.aPackageColKey);
        } else {
            io.belrenix.pop_app_android.storage.database.model.Package cachedaPackage = (io.belrenix.pop_app_android.storage.database.model.Package) cache.get(aPackageObj);
            if (cachedaPackage != null) {
                builder.addObject(columnInfo.aPackageColKey, cachedaPackage);
            } else {
                // A Package not yet in the cache is copied or updated with update fixed to true,
                // since this path only runs for updates.
                builder.addObject(columnInfo.aPackageColKey, io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class), aPackageObj, true, cache, flags));
            }
        }

        // All fields gathered in the builder are applied to the existing row in one step; nothing
        // is written before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed text instead of reading its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChosenPackage = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aPackage:");
        // Only the presence of a link is shown, not the Package's own contents, so printing does
        // not walk linked objects.
        stringBuilder.append(realmGet$aPackage() != null ? "Package" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, table name and row key, which are the same values
        // equals compares, except for the version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; for example, key 5 gives 5,
        // and key 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; an unmanaged ChosenPackage never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy aChosenPackage = (io_belrenix_pop_app_android_storage_database_model_ChosenPackageRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aChosenPackage.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Objects from a frozen and a live realm, or from two realm versions, are unequal even
        // when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChosenPackage.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With file, version and table the same, the row key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aChosenPackage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
