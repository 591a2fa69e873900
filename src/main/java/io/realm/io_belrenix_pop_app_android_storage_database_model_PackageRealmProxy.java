/*
 * Maps the Package model onto a Realm table with seven columns: a required integer languageId and
 * six nullable strings. Each proxy instance is bound to one row. Its accessors read and write that
 * row through proxyState, which realm$injectObjectContext fills from the object context that
 * newProxyInstance sets just before construction and clears just after. Static helpers move data
 * into the Realm from JSON objects, JSON streams, unmanaged copies and bulk inserts, and move it
 * out again through createDetachedCopy. Each of these paths reads columns by the keys held in
 * PackageColumnInfo, and shared cache maps keep a repeated source object from being written twice
 * in one operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy extends io.belrenix.pop_app_android.storage.database.model.Package
    implements RealmObjectProxy, io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface {

    /**
     * Holds the native column key for each persisted field, resolved against the schema's
     * "Package" object. Accessors, copy and the insert helpers all address cells by these keys, so
     * a field added to the model needs a key here, a line in both copy paths and a property in
     * createExpectedObjectSchemaInfo.
     */
    static final class PackageColumnInfo extends ColumnInfo {

        long filenameColKey;
        long languageIdColKey;
        long languageTagColKey;
        long languageFlagColKey;
        long languageNameColKey;
        long popMapTitleColKey;
        long languageTitleColKey;

        PackageColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed up matches the seven columns registered below; it must change with
            // them.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Package");
            // Each call looks the column up in the object schema and records it under the Java
            // field name and the stored name, which are the same string for every field here.
            this.filenameColKey = addColumnDetails("filename", "filename", objectSchemaInfo);
            this.languageIdColKey = addColumnDetails("languageId", "languageId", objectSchemaInfo);
            this.languageTagColKey = addColumnDetails("languageTag", "languageTag", objectSchemaInfo);
            this.languageFlagColKey = addColumnDetails("languageFlag", "languageFlag", objectSchemaInfo);
            this.languageNameColKey = addColumnDetails("languageName", "languageName", objectSchemaInfo);
            this.popMapTitleColKey = addColumnDetails("popMapTitle", "popMapTitle", objectSchemaInfo);
            this.languageTitleColKey = addColumnDetails("languageTitle", "languageTitle", objectSchemaInfo);
        }

        /**
         * The superclass copies its own state with the requested mutability, then copy(src, this)
         * fills the seven keys, so the new instance addresses exactly the same columns as src.
         */
        PackageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used when a mutable or immutable duplicate of this column map is needed; the keys
            // are copied by value, so later changes to one instance do not reach the other.
            return new PackageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass, so this only pairs Package column maps.
            final PackageColumnInfo src = (PackageColumnInfo) rawSrc;
            final PackageColumnInfo dst = (PackageColumnInfo) rawDst;
            dst.filenameColKey = src.filenameColKey;
            dst.languageIdColKey = src.languageIdColKey;
            dst.languageTagColKey = src.languageTagColKey;
            dst.languageFlagColKey = src.languageFlagColKey;
            dst.languageNameColKey = src.languageNameColKey;
            dst.popMapTitleColKey = src.popMapTitleColKey;
            dst.languageTitleColKey = src.languageTitleColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; any accessor called before that
     * throws NullPointerException.
     */
    private PackageColumnInfo columnInfo;
    private ProxyState<io.belrenix.pop_app_android.storage.database.model.Package> proxyState;

    io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this body runs, or this
        // call throws NullPointerException; marking construction finished switches the setters
        // from the default-value path to normal writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once, so a second call cannot rebind the proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance filled just before calling the constructor; the
        // realm, row, column map and default-value flag all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding the Package column map, which newProxyInstance
        // supplies from the schema.
        columnInfo = (PackageColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<io.belrenix.pop_app_android.storage.database.model.Package>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so values a constructor assigns while the proxy is
        // being built are dropped instead of overwriting the stored row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$filename() {
        // Fails before any read when the Realm cannot be used from here, for example after it has
        // been closed.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filenameColKey);
    }

    public void realmSet$filename(String value) {
        // Writes take one of two paths. While the object is still under construction, a value is
        // stored only when default values are accepted, and it goes through the table with the
        // default flag set. After construction, the Realm is checked first and the row cell is
        // written directly. Null always becomes setNull and any other string becomes setString.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an explicit
                // one.
                row.getTable().setNull(columnInfo.filenameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.filenameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Only reached after construction has finished, so the validity check protects every
        // explicit write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filenameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filenameColKey, value);
        }
    }

    public int realmGet$languageId() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int; values written through realmSet$languageId always
        // fit, since they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.languageIdColKey);
    }

    /**
     * Same two-path scheme as the string setters, but with no null branch, because the primitive
     * int can never be null.
     */
    public void realmSet$languageId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long for storage and realmGet$languageId narrows it back on read.
            row.getTable().setLong(columnInfo.languageIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.languageIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$languageTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageTagColKey);
    }

    public void realmSet$languageTag(String value) {
        // Same construction and null handling as realmSet$filename, applied to the languageTag
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageTagColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageTagColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageTagColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageTagColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageFlagColKey);
    }

    public void realmSet$languageFlag(String value) {
        // Same construction and null handling as realmSet$filename, applied to the languageFlag
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageFlagColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageFlagColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageFlagColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageFlagColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageNameColKey);
    }

    public void realmSet$languageName(String value) {
        // Same construction and null handling as realmSet$filename, applied to the languageName
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$popMapTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.popMapTitleColKey);
    }

    public void realmSet$popMapTitle(String value) {
        // Same construction and null handling as realmSet$filename, applied to the popMapTitle
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.popMapTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.popMapTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.popMapTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.popMapTitleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageTitleColKey);
    }

    public void realmSet$languageTitle(String value) {
        // Same construction and null handling as realmSet$filename, applied to the languageTitle
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageTitleColKey, value);
        }
    }

    /**
     * Describes the table layout this class expects. It is checked against the stored file and
     * used to create the table, so the property names, types and flags here must agree with
     * PackageColumnInfo and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false declares a non-embedded type; the two counts give room for seven persisted and
        // zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Package", false, 7, 0);
        // The three trailing flags are primary key, indexed and required. All are false here, so
        // filename is a plain nullable string, and the other string columns below follow the same
        // pattern.
        builder.addPersistedProperty("", "filename", RealmFieldType.STRING, false, false, false);
        // Only languageId is required, which is why every JSON path rejects a null languageId and
        // every insert path writes it without a null check.
        builder.addPersistedProperty("", "languageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "languageTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "languageFlag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "languageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "popMapTitle", RealmFieldType.STRING, false, false, false);
        // No property is marked as a primary key, so the insertOrUpdate helpers below have no key
        // to find existing rows by and always create a new row.
        builder.addPersistedProperty("", "languageTitle", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column keys afresh against the given schema.
     */
    public static PackageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PackageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Package";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Package";
    }

    /**
     * Creates the managed row first and only then applies the fields present in the JSON. A
     * missing key leaves whatever construction stored. A JSON null clears a string field but
     * throws IllegalArgumentException for languageId. That exception comes after the row was
     * created and after any filename value was written, so both remain in the open write
     * transaction.
     */
    public static io.belrenix.pop_app_android.storage.database.model.Package createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true lets defaults assigned by the Package constructor reach the new row, since no
        // fields are excluded.
        io.belrenix.pop_app_android.storage.database.model.Package obj = realm.createObjectInternal(io.belrenix.pop_app_android.storage.database.model.Package.class, true, excludeFields);

        final io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) obj;
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                objProxy.realmSet$filename(null);
            } else {
                // The JSONObject getString call turns non-string values into text, so a JSON
                // number 42 is stored as "42".
                objProxy.realmSet$filename((String) json.getString("filename"));
            }
        }
        if (json.has("languageId")) {
            if (json.isNull("languageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageId' to null.");
            } else {
                // The JSONObject getInt call converts numbers and numeric strings, truncating
                // fractions: 7.9 becomes 7. A value it cannot convert raises JSONException.
                objProxy.realmSet$languageId((int) json.getInt("languageId"));
            }
        }
        if (json.has("languageTag")) {
            if (json.isNull("languageTag")) {
                objProxy.realmSet$languageTag(null);
            } else {
                objProxy.realmSet$languageTag((String) json.getString("languageTag"));
            }
        }
        if (json.has("languageFlag")) {
            if (json.isNull("languageFlag")) {
                objProxy.realmSet$languageFlag(null);
            } else {
                objProxy.realmSet$languageFlag((String) json.getString("languageFlag"));
            }
        }
        if (json.has("languageName")) {
            if (json.isNull("languageName")) {
                objProxy.realmSet$languageName(null);
            } else {
                objProxy.realmSet$languageName((String) json.getString("languageName"));
            }
        }
        if (json.has("popMapTitle")) {
            if (json.isNull("popMapTitle")) {
                objProxy.realmSet$popMapTitle(null);
            } else {
                objProxy.realmSet$popMapTitle((String) json.getString("popMapTitle"));
            }
        }
        if (json.has("languageTitle")) {
            if (json.isNull("languageTitle")) {
                objProxy.realmSet$languageTitle(null);
            } else {
                objProxy.realmSet$languageTitle((String) json.getString("languageTitle"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static io.belrenix.pop_app_android.storage.database.model.Package createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged Package first and copies it into the Realm only after the whole
        // object has been read. Any exception while parsing therefore leaves nothing in the Realm,
        // and fields absent from the stream keep the values set by the Package constructor.
        final io.belrenix.pop_app_android.storage.database.model.Package obj = new io.belrenix.pop_app_android.storage.database.model.Package();
        final io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) obj;
        // The reader must sit at the start of a JSON object; beginObject and endObject bracket
        // exactly one object per call.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filename")) {
                // The token is peeked before reading because nextString rejects a null token; a
                // null has to be consumed with skipValue so that the reader moves on to the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text, so 12 arrives
                    // as "12".
                    objProxy.realmSet$filename((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$filename(null);
                }
            } else if (name.equals("languageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but the reader is still left inside
                    // the object, so the caller cannot simply continue with the stream.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'languageId' to null.");
                } else {
                    // nextInt accepts an int-valued number or a string that parses as one; a value
                    // that an int cannot hold exactly, such as 2.5, raises NumberFormatException.
                    objProxy.realmSet$languageId((int) reader.nextInt());
                }
            } else if (name.equals("languageTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$languageTag(null);
                }
            } else if (name.equals("languageFlag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageFlag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$languageFlag(null);
                }
            } else if (name.equals("languageName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$languageName(null);
                }
            } else if (name.equals("popMapTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$popMapTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$popMapTitle(null);
                }
            } else if (name.equals("languageTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$languageTitle(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The copy goes through copyOrUpdate and copy, so the returned object is a managed proxy,
        // not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set with acceptDefaultValue false and
     * an empty exclude list, then the constructor runs, which injects this context and ignores
     * constructor defaults. The context is then cleared so that a later construction on this
     * thread cannot pick up this row.
     */
    static io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while building the proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class), false, Collections.<String> emptyList());
        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy obj = new io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live, unfrozen proxy already stored in this same
     * Realm file, and returns a cached result when the source was copied earlier in this
     * operation. Frozen objects, unmanaged objects and objects from another file are copied.
     */
    @SuppressWarnings("cast")
    public static io.belrenix.pop_app_android.storage.database.model.Package copyOrUpdate(Realm realm, PackageColumnInfo columnInfo, io.belrenix.pop_app_android.storage.database.model.Package object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object from the same file but
                // opened on another thread is rejected instead of returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path alone, so two separate instances of the same
                // file on one thread count as the same.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (io.belrenix.pop_app_android.storage.database.model.Package) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads the seven fields through the model interface, which works both for unmanaged objects
     * and for proxies of another Realm, builds the row in a single step and wraps it in a new
     * proxy.
     */
    public static io.belrenix.pop_app_android.storage.database.model.Package copy(Realm realm, PackageColumnInfo columnInfo, io.belrenix.pop_app_android.storage.database.model.Package newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and may be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (io.belrenix.pop_app_android.storage.database.model.Package) cachedRealmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) newObject;

        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.Package.class);
        // The flags are passed to the builder unchanged and decide how it applies the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.filenameColKey, realmObjectSource.realmGet$filename());
        builder.addInteger(columnInfo.languageIdColKey, realmObjectSource.realmGet$languageId());
        builder.addString(columnInfo.languageTagColKey, realmObjectSource.realmGet$languageTag());
        builder.addString(columnInfo.languageFlagColKey, realmObjectSource.realmGet$languageFlag());
        builder.addString(columnInfo.languageNameColKey, realmObjectSource.realmGet$languageName());
        builder.addString(columnInfo.popMapTitleColKey, realmObjectSource.realmGet$popMapTitle());
        builder.addString(columnInfo.languageTitleColKey, realmObjectSource.realmGet$languageTitle());

        // Create the underlying object and cache it
        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the source lets later references to the same source object in this operation
        // resolve to this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into native columns and returns only the object key, without
     * building a proxy. A live proxy already stored in this Realm file is not written again; its
     * existing key is returned. Null string fields are skipped, leaving those cells as the new row
     * holds them.
     */
    public static long insert(Realm realm, io.belrenix.pop_app_android.storage.database.model.Package object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.Package.class);
        // The native table pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before any column is written, so the cache already maps this object
        // even while its fields are being stored.
        cache.put(object, objKey);
        String realmGet$filename = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$filename();
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, objKey, realmGet$filename, false);
        }
        // The false passed last marks each write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.languageIdColKey, objKey, ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageId(), false);
        String realmGet$languageTag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTag();
        if (realmGet$languageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTagColKey, objKey, realmGet$languageTag, false);
        }
        String realmGet$languageFlag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageFlag();
        if (realmGet$languageFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFlagColKey, objKey, realmGet$languageFlag, false);
        }
        String realmGet$languageName = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageName();
        if (realmGet$languageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageNameColKey, objKey, realmGet$languageName, false);
        }
        String realmGet$popMapTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$popMapTitle();
        if (realmGet$popMapTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.popMapTitleColKey, objKey, realmGet$popMapTitle, false);
        }
        String realmGet$languageTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTitle();
        if (realmGet$languageTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTitleColKey, objKey, realmGet$languageTitle, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, pointer and column map are resolved once for the whole
     * iterator. Objects already present in cache are skipped, so an object listed twice, or one
     * that was handled earlier with the same cache, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class);
        io.belrenix.pop_app_android.storage.database.model.Package object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (io.belrenix.pop_app_android.storage.database.model.Package) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of this Realm file is recorded with its existing key and is not
                // copied.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Only objects that were neither cached nor already stored here reach this point and
            // get a fresh row.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$filename = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$filename();
            if (realmGet$filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, objKey, realmGet$filename, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.languageIdColKey, objKey, ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageId(), false);
            String realmGet$languageTag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTag();
            if (realmGet$languageTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageTagColKey, objKey, realmGet$languageTag, false);
            }
            String realmGet$languageFlag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageFlag();
            if (realmGet$languageFlag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageFlagColKey, objKey, realmGet$languageFlag, false);
            }
            String realmGet$languageName = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageName();
            if (realmGet$languageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageNameColKey, objKey, realmGet$languageName, false);
            }
            String realmGet$popMapTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$popMapTitle();
            if (realmGet$popMapTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.popMapTitleColKey, objKey, realmGet$popMapTitle, false);
            }
            String realmGet$languageTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTitle();
            if (realmGet$languageTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageTitleColKey, objKey, realmGet$languageTitle, false);
            }
        }
    }

    /**
     * Same flow as the single insert, but every null string is written as an explicit null instead
     * of being skipped. With no primary key in the schema, each call that reaches createRow adds a
     * new row and does not update an existing one.
     */
    public static long insertOrUpdate(Realm realm, io.belrenix.pop_app_android.storage.database.model.Package object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$filename = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$filename();
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, objKey, realmGet$filename, false);
        } else {
            // Unlike insert, a null field is stored explicitly here, so the cell is null whatever
            // the new row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.filenameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.languageIdColKey, objKey, ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageId(), false);
        String realmGet$languageTag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTag();
        if (realmGet$languageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTagColKey, objKey, realmGet$languageTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTagColKey, objKey, false);
        }
        String realmGet$languageFlag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageFlag();
        if (realmGet$languageFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageFlagColKey, objKey, realmGet$languageFlag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageFlagColKey, objKey, false);
        }
        String realmGet$languageName = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageName();
        if (realmGet$languageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageNameColKey, objKey, realmGet$languageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageNameColKey, objKey, false);
        }
        String realmGet$popMapTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$popMapTitle();
        if (realmGet$popMapTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.popMapTitleColKey, objKey, realmGet$popMapTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.popMapTitleColKey, objKey, false);
        }
        String realmGet$languageTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTitle();
        if (realmGet$languageTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTitleColKey, objKey, realmGet$languageTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTitleColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-file shortcut as the
     * batch insert and the same explicit null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.belrenix.pop_app_android.storage.database.model.Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class);
        io.belrenix.pop_app_android.storage.database.model.Package object = null;
        while (objects.hasNext()) {
            object = (io.belrenix.pop_app_android.storage.database.model.Package) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // As in the single form, a row is always created here; there is no lookup of an
            // existing row.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$filename = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$filename();
            if (realmGet$filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, objKey, realmGet$filename, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filenameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.languageIdColKey, objKey, ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageId(), false);
            String realmGet$languageTag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTag();
            if (realmGet$languageTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageTagColKey, objKey, realmGet$languageTag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageTagColKey, objKey, false);
            }
            String realmGet$languageFlag = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageFlag();
            if (realmGet$languageFlag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageFlagColKey, objKey, realmGet$languageFlag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageFlagColKey, objKey, false);
            }
            String realmGet$languageName = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageName();
            if (realmGet$languageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageNameColKey, objKey, realmGet$languageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageNameColKey, objKey, false);
            }
            String realmGet$popMapTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$popMapTitle();
            if (realmGet$popMapTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.popMapTitleColKey, objKey, realmGet$popMapTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.popMapTitleColKey, objKey, false);
            }
            String realmGet$languageTitle = ((io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) object).realmGet$languageTitle();
            if (realmGet$languageTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageTitleColKey, objKey, realmGet$languageTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageTitleColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed Package into a plain Package. realmObject must be a RealmObjectProxy or the
     * cast below throws ClassCastException. The result is null past maxDepth or for null input.
     * The cache keeps one unmanaged copy per source together with the shallowest depth it was
     * reached at, so repeated visits reuse that copy.
     */
    public static io.belrenix.pop_app_android.storage.database.model.Package createDetachedCopy(io.belrenix.pop_app_android.storage.database.model.Package realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        io.belrenix.pop_app_android.storage.database.model.Package unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new io.belrenix.pop_app_android.storage.database.model.Package();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as it is. For example, with
            // minDepth 2, a visit at depth 3 returns the cached copy, while a visit at depth 1
            // falls through, refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (io.belrenix.pop_app_android.storage.database.model.Package) cachedObject.object;
            }
            unmanagedObject = (io.belrenix.pop_app_android.storage.database.model.Package) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface unmanagedCopy = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) unmanagedObject;
        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface realmSource = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter on the managed source checks the Realm first, so a closed or invalid source
        // throws here partway through the copy.
        unmanagedCopy.realmSet$filename(realmSource.realmGet$filename());
        unmanagedCopy.realmSet$languageId(realmSource.realmGet$languageId());
        unmanagedCopy.realmSet$languageTag(realmSource.realmGet$languageTag());
        unmanagedCopy.realmSet$languageFlag(realmSource.realmGet$languageFlag());
        unmanagedCopy.realmSet$languageName(realmSource.realmGet$languageName());
        unmanagedCopy.realmSet$popMapTitle(realmSource.realmGet$popMapTitle());
        unmanagedCopy.realmSet$languageTitle(realmSource.realmGet$languageTitle());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy yields this fixed text; reading its fields would throw instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the form Package = proxy[{filename:a.zip},{languageId:3},...], and a null
        // string field prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("Package = proxy[");
        stringBuilder.append("{filename:");
        stringBuilder.append(realmGet$filename() != null ? realmGet$filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageId:");
        stringBuilder.append(realmGet$languageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageTag:");
        stringBuilder.append(realmGet$languageTag() != null ? realmGet$languageTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageFlag:");
        stringBuilder.append(realmGet$languageFlag() != null ? realmGet$languageFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageName:");
        stringBuilder.append(realmGet$languageName() != null ? realmGet$languageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popMapTitle:");
        stringBuilder.append(realmGet$popMapTitle() != null ? realmGet$popMapTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageTitle:");
        stringBuilder.append(realmGet$languageTitle() != null ? realmGet$languageTitle() : "null");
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
        // The hash depends only on Realm path, table name and object key, all of which equals also
        // compares, so objects that are equal always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its upper half into its lower half; a key of
        // 5 contributes 5, and a key of 2^32 contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an unmanaged Package is never equal to a proxy, even when it
        // holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy aPackage = (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPackage.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object are never equal, even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions are unequal even for the same row, which makes
        // equality stricter than the hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPackage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last step: after the Realm and the table match, the object key decides whether both
        // proxies point at the same row.
        if (proxyState.getRow$realm().getObjectKey() != aPackage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
