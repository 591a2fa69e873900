/*
 * Backs a TourDocument with a row in a Realm table whose three list columns (name, fileUrl, url)
 * each hold links to RealmKeyStringEntry rows. Column keys are resolved per schema into
 * TourDocumentColumnInfo. That info and the row reach a new proxy through the thread-local
 * BaseRealm.objectContext before its constructor body runs. Getters wrap the native link lists
 * lazily and keep the wrappers, and setters rewrite those lists link by link. Static helpers
 * describe the expected schema, build objects from JSON, copy or insert object graphs using a
 * cache from source object to its target, and make depth-limited unmanaged copies, handing every
 * nested entry to the matching RealmKeyStringEntry proxy method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.belrenix.pop_app_android.storage.database.model.RealmKeyStringEntry;
import io.belrenix.pop_app_android.storage.database.model.TourDocument;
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

public class io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy extends TourDocument
    implements RealmObjectProxy, io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface {

    /**
     * Holds the native column keys of the three list columns so the accessors don't look them up
     * by name on each call; one instance is built from the schema and others are produced by the
     * copy methods below.
     */
    static final class TourDocumentColumnInfo extends ColumnInfo {
        long nameColKey;
        long fileUrlColKey;
        long urlColKey;

        TourDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls that follow; adding a
            // persisted field means changing both, as well as the schema builder in
            // createExpectedObjectSchemaInfo.
            super(3);
            // The lookup uses the table name "TourDocument", the same string declared in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper; all of them
            // must agree or the keys resolve against the wrong class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TourDocument");
            // The Java field name and the column name passed here are identical for all three
            // columns, so a rename has to touch both arguments together.
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.fileUrlColKey = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state with the requested mutability, and
         * copy(src, this) then fills in the three keys, so the new instance resolves the same
         * columns as src.
         */
        TourDocumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TourDocumentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TourDocumentColumnInfo src = (TourDocumentColumnInfo) rawSrc;
            final TourDocumentColumnInfo dst = (TourDocumentColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.fileUrlColKey = src.fileUrlColKey;
            dst.urlColKey = src.urlColKey;
        }
    }

    /**
     * Shared by every builder call in createExpectedObjectSchemaInfo, both for the class and for
     * each of its properties.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context; every accessor reads
     * its keys, so it must be in place before any getter or setter runs.
     */
    private TourDocumentColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy; the constructor dereferences it directly, so realm$injectObjectContext must already
     * have run for this instance before the constructor body executes.
     */
    private ProxyState<TourDocument> proxyState;
    /**
     * Cached wrapper around the name link list, created on the first realmGet$name call and
     * returned unchanged after that, so every caller sees the same live list object.
     */
    private RealmList<RealmKeyStringEntry> nameRealmList;
    private RealmList<RealmKeyStringEntry> fileUrlRealmList;
    private RealmList<RealmKeyStringEntry> urlRealmList;

    /**
     * newProxyInstance is the path shown here that calls this constructor, and it fills
     * BaseRealm.objectContext first so the proxy state already exists at this point.
     */
    io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy() {
        // Once construction is marked finished, setter calls no longer take the under-construction
        // branch; they write straight to the row without default-value or exclude-field filtering.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it only carries this object's row when the caller set it
        // on the same thread just before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TourDocumentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TourDocument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so any value a field initialiser assigns through a
        // setter while the proxy is still being built is dropped instead of overwriting the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live view of this row's name links: the Realm is checked first, then the native
     * list is wrapped once and the same wrapper is returned on later calls.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmKeyStringEntry> realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nameRealmList != null) {
            return nameRealmList;
        } else {
            // The OsList is the row's native link list for the name column; the RealmList built on
            // it reads and writes the database directly rather than holding a copy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameColKey);
            nameRealmList = new RealmList<RealmKeyStringEntry>(RealmKeyStringEntry.class, osList, proxyState.getRealm$realm());
            return nameRealmList;
        }
    }

    /**
     * Replaces the row's name links with the given list's items in order. Passing null empties the
     * column, and during construction the call can be skipped or first copy unmanaged items into
     * the Realm.
     */
    public void realmSet$name(RealmList<RealmKeyStringEntry> value) {
        // This branch only applies while the proxy is still being built, that is, when a default
        // value is being assigned during construction.
        if (proxyState.isUnderConstruction()) {
            // With default values disabled, as newProxyInstance sets it, an assignment made during
            // construction is ignored and the row keeps what is already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists each key present in the JSON as excluded, so a
            // default list doesn't get written before the JSON value replaces it.
            if (proxyState.getExcludeFields$realm().contains("name")) {
                return;
            }
            // An unmanaged list is rebuilt item by item, with each unmanaged item copied into the
            // Realm and null or already managed items kept as they are; for example [a unmanaged,
            // b managed] becomes [managed copy of a, b].
            if (value != null && !value.isManaged()) {
                // The cast means this copying path requires a Realm instance; any other BaseRealm
                // subtype throws ClassCastException here.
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

        // Checks the Realm before the native list is touched, on both the construction path and
        // the ordinary path.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.nameColKey);
        int objects = (value == null) ? 0 : value.size();
        // If the sizes differ or value is null, the links are cleared and appended again; if they
        // match, each slot is overwritten in place. Example: with 3 stored links, a 3-item list
        // takes three setRow calls, a 2-item list takes removeAll plus two addRow calls, and null
        // leaves the list empty.
        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                // Each item is validated before its proxy state and row are read, because only the
                // target row's object key is stored in the link list.
                proxyState.checkValidObject(linkedObject);
                // The stored link is the object key of the entry's row, so the entry must already
                // be managed by this Realm, which the copying step above ensures during
                // construction.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Works the same way as realmGet$name but on the fileUrl column and its own cached wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmKeyStringEntry> realmGet$fileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fileUrlRealmList != null) {
            return fileUrlRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fileUrlColKey);
            fileUrlRealmList = new RealmList<RealmKeyStringEntry>(RealmKeyStringEntry.class, osList, proxyState.getRealm$realm());
            return fileUrlRealmList;
        }
    }

    /**
     * Works the same way as realmSet$name for the fileUrl column; during construction it is
     * skipped when "fileUrl" is among the excluded fields.
     */
    public void realmSet$fileUrl(RealmList<RealmKeyStringEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fileUrl")) {
                return;
            }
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

        // Null empties the column, a size mismatch clears and appends, and an equal size
        // overwrites slot by slot, as in realmSet$name.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.fileUrlColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Works the same way as realmGet$name but on the url column and its own cached wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmKeyStringEntry> realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (urlRealmList != null) {
            return urlRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.urlColKey);
            urlRealmList = new RealmList<RealmKeyStringEntry>(RealmKeyStringEntry.class, osList, proxyState.getRealm$realm());
            return urlRealmList;
        }
    }

    /**
     * Works the same way as realmSet$name for the url column; during construction it is skipped
     * when "url" is among the excluded fields.
     */
    public void realmSet$url(RealmList<RealmKeyStringEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("url")) {
                return;
            }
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

        // Null empties the column, a size mismatch clears and appends, and an equal size
        // overwrites slot by slot, as in realmSet$name.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.urlColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the class as this code expects to find it: the table "TourDocument" with three
     * persisted LIST properties that each link to the class "RealmKeyStringEntry".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 3 matches the three addPersistedLinkProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TourDocument", false, 3, 0);
        // Each property is a list of links whose target class name must match the class the
        // RealmKeyStringEntry proxy registers.
        builder.addPersistedLinkProperty(NO_ALIAS, "name", RealmFieldType.LIST, "RealmKeyStringEntry");
        builder.addPersistedLinkProperty(NO_ALIAS, "fileUrl", RealmFieldType.LIST, "RealmKeyStringEntry");
        builder.addPersistedLinkProperty(NO_ALIAS, "url", RealmFieldType.LIST, "RealmKeyStringEntry");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema actually opened, not the expected description
     * above.
     */
    public static TourDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TourDocumentColumnInfo(schemaInfo);
    }

    /**
     * Creates a new object whose lists come from the JSON. Absent keys keep whatever defaults the
     * object gets at creation, a JSON null empties that list, and an array replaces the list with
     * entries built by the RealmKeyStringEntry proxy using the same update flag; a non-object
     * array element throws JSONException.
     */
    public static TourDocument createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // One slot for each of the three list fields that the JSON may supply.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("name")) {
            excludeFields.add("name");
        }
        if (json.has("fileUrl")) {
            excludeFields.add("fileUrl");
        }
        if (json.has("url")) {
            excludeFields.add("url");
        }
        // The excluded names make the under-construction setters skip defaults for the keys the
        // JSON supplies, so those lists are filled only from the JSON below.
        TourDocument obj = realm.createObjectInternal(TourDocument.class, true, excludeFields);

        final io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                // On the now managed object a null value takes the ordinary setter path, which
                // calls removeAll and returns, leaving the name column empty.
                objProxy.realmSet$name(null);
            } else {
                // Clearing first means the JSON array fully replaces the list instead of adding to
                // any links already stored.
                objProxy.realmGet$name().clear();
                JSONArray array = json.getJSONArray("name");
                // Elements are read in array order, so the stored links keep the JSON order; for
                // example an array of two objects yields links 0 and 1 in that order.
                for (int i = 0; i < array.length(); i++) {
                    RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$name().add(item);
                }
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                objProxy.realmSet$fileUrl(null);
            } else {
                objProxy.realmGet$fileUrl().clear();
                JSONArray array = json.getJSONArray("fileUrl");
                for (int i = 0; i < array.length(); i++) {
                    RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$fileUrl().add(item);
                }
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmGet$url().clear();
                JSONArray array = json.getJSONArray("url");
                for (int i = 0; i < array.length(); i++) {
                    RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$url().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged TourDocument, accepting the keys in
     * any order and skipping keys it doesn't know, and then copies the finished object into the
     * Realm in a single copyToRealm call.
     */
    @SuppressWarnings("cast")
    public static TourDocument createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TourDocument obj = new TourDocument();
        final io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // The null token has to be consumed with skipValue so the reader moves on to the
                // next name before the loop continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    // A fresh list is set before the array is read, so the entries appended below
                    // go into it and the array replaces any default list.
                    objProxy.realmSet$name(new RealmList<RealmKeyStringEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the entry proxy from the same reader,
                        // which must consume exactly one value so the hasNext check stays aligned.
                        RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$name().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileUrl(null);
                } else {
                    objProxy.realmSet$fileUrl(new RealmList<RealmKeyStringEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$fileUrl().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url(new RealmList<RealmKeyStringEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$url().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested arrays or
                // objects included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object is written only after the stream has been read completely, so a parse failure
        // earlier throws before this copy happens.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is filled with the row,
     * the column info, default values disabled and no excluded fields, and it is cleared again
     * right after construction.
     */
    static io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TourDocument.class), false, Collections.<String> emptyList());
        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy obj = new io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy();
        // Clearing the context stops a later construction on this thread from picking up this row
        // by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this Realm for the given one. A live proxy from another thread
     * is rejected, one already in this Realm file is returned as is, and anything else, frozen
     * objects included, is served from the cache or copied.
     */
    public static TourDocument copyOrUpdate(Realm realm, TourDocumentColumnInfo columnInfo, TourDocument object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object opened on a different thread cannot be read here, so the call
                // fails with IllegalArgumentException rather than copying it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching file paths mean the object already lives in this Realm, so no copy is
                // made and the same instance is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within one operation, so an object reached
        // twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TourDocument) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row and fills its three link lists from the source. Each entry is reused from
     * the cache if present or copied with the entry proxy's copyOrUpdate, with update and flags
     * passed through.
     */
    public static TourDocument copy(Realm realm, TourDocumentColumnInfo columnInfo, TourDocument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TourDocument) cachedRealmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface realmSource = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) newObject;

        Table table = realm.getTable(TourDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmKeyStringEntry> nameList = realmSource.realmGet$name();
        if (nameList != null) {
            RealmList<RealmKeyStringEntry> nameRealmList = realmObjectCopy.realmGet$name();
            nameRealmList.clear();
            for (int i = 0; i < nameList.size(); i++) {
                RealmKeyStringEntry nameItem = nameList.get(i);
                RealmKeyStringEntry cachenameItem = (RealmKeyStringEntry) cache.get(nameItem);
                if (cachenameItem != null) {
                    nameRealmList.add(cachenameItem);
                } else {
                    // The entry column info is looked up from the schema for every uncached item
                    // and passed to the entry proxy together with the same cache.
                    nameRealmList.add(io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.RealmKeyStringEntryColumnInfo) realm.getSchema().getColumnInfo(RealmKeyStringEntry.class), nameItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmKeyStringEntry> fileUrlList = realmSource.realmGet$fileUrl();
        if (fileUrlList != null) {
            RealmList<RealmKeyStringEntry> fileUrlRealmList = realmObjectCopy.realmGet$fileUrl();
            fileUrlRealmList.clear();
            for (int i = 0; i < fileUrlList.size(); i++) {
                RealmKeyStringEntry fileUrlItem = fileUrlList.get(i);
                RealmKeyStringEntry cachefileUrlItem = (RealmKeyStringEntry) cache.get(fileUrlItem);
                if (cachefileUrlItem != null) {
                    fileUrlRealmList.add(cachefileUrlItem);
                } else {
                    fileUrlRealmList.add(io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.RealmKeyStringEntryColumnInfo) realm.getSchema().getColumnInfo(RealmKeyStringEntry.class), fileUrlItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmKeyStringEntry> urlList = realmSource.realmGet$url();
        if (urlList != null) {
            RealmList<RealmKeyStringEntry> urlRealmList = realmObjectCopy.realmGet$url();
            urlRealmList.clear();
            for (int i = 0; i < urlList.size(); i++) {
                RealmKeyStringEntry urlItem = urlList.get(i);
                RealmKeyStringEntry cacheurlItem = (RealmKeyStringEntry) cache.get(urlItem);
                if (cacheurlItem != null) {
                    urlRealmList.add(cacheurlItem);
                } else {
                    urlRealmList.add(io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.RealmKeyStringEntryColumnInfo) realm.getSchema().getColumnInfo(RealmKeyStringEntry.class), urlItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building a proxy and returns its row's
     * object key. An object already managed by this Realm file returns its existing key and
     * nothing is written.
     */
    public static long insert(Realm realm, TourDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TourDocument.class);
        table.getNativePtr();
        TourDocumentColumnInfo columnInfo = (TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class);
        // A new row is created each time; nothing looks up an existing row for this object.
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so nested inserts that reach this object
        // again reuse this row.
        cache.put(object, objKey);

        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) object;

        RealmList<RealmKeyStringEntry> nameList = objProxy.realmGet$name();
        if (nameList != null) {
            // The new row's list starts empty, so the items are appended; a null source list
            // leaves it empty.
            OsList nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nameColKey);
            for (RealmKeyStringEntry nameItem : nameList) {
                // Each entry already inserted in this operation is linked through its cached key;
                // only entries not yet in the cache are inserted, so an entry shared by two lists
                // gets one row.
                Long cacheItemIndexname = cache.get(nameItem);
                if (cacheItemIndexname == null) {
                    cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, nameItem, cache);
                }
                nameOsList.addRow(cacheItemIndexname);
            }
        }

        RealmList<RealmKeyStringEntry> fileUrlList = objProxy.realmGet$fileUrl();
        if (fileUrlList != null) {
            OsList fileUrlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fileUrlColKey);
            for (RealmKeyStringEntry fileUrlItem : fileUrlList) {
                Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                if (cacheItemIndexfileUrl == null) {
                    cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, fileUrlItem, cache);
                }
                fileUrlOsList.addRow(cacheItemIndexfileUrl);
            }
        }

        RealmList<RealmKeyStringEntry> urlList = objProxy.realmGet$url();
        if (urlList != null) {
            OsList urlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.urlColKey);
            for (RealmKeyStringEntry urlItem : urlList) {
                Long cacheItemIndexurl = cache.get(urlItem);
                if (cacheItemIndexurl == null) {
                    cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, urlItem, cache);
                }
                urlOsList.addRow(cacheItemIndexurl);
            }
        }

        return objKey;
    }

    /**
     * Bulk version of insert: objects already in the cache, including repeats from the iterator,
     * are skipped, and objects already managed by this Realm file are only recorded with their
     * existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TourDocument.class);
        table.getNativePtr();
        TourDocumentColumnInfo columnInfo = (TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class);
        RealmModel object;
        while (objects.hasNext()) {
            // Every element must be a TourDocument; any other type throws ClassCastException here.
            object = (TourDocument) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing key goes into the cache so later references to this object
                        // in the batch link to its current row.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on each new object follows the same steps as the single-object insert:
                // create the row, cache its key, then append links for each non-null list.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) object;

                RealmList<RealmKeyStringEntry> nameList = objProxy.realmGet$name();
                if (nameList != null) {
                    OsList nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nameColKey);
                    for (RealmKeyStringEntry nameItem : nameList) {
                        Long cacheItemIndexname = cache.get(nameItem);
                        if (cacheItemIndexname == null) {
                            cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, nameItem, cache);
                        }
                        nameOsList.addRow(cacheItemIndexname);
                    }
                }

                RealmList<RealmKeyStringEntry> fileUrlList = objProxy.realmGet$fileUrl();
                if (fileUrlList != null) {
                    OsList fileUrlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fileUrlColKey);
                    for (RealmKeyStringEntry fileUrlItem : fileUrlList) {
                        Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                        if (cacheItemIndexfileUrl == null) {
                            cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, fileUrlItem, cache);
                        }
                        fileUrlOsList.addRow(cacheItemIndexfileUrl);
                    }
                }

                RealmList<RealmKeyStringEntry> urlList = objProxy.realmGet$url();
                if (urlList != null) {
                    OsList urlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.urlColKey);
                    for (RealmKeyStringEntry urlItem : urlList) {
                        Long cacheItemIndexurl = cache.get(urlItem);
                        if (cacheItemIndexurl == null) {
                            cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insert(realm, urlItem, cache);
                        }
                        urlOsList.addRow(cacheItemIndexurl);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but nested entries go through the entry proxy's insertOrUpdate, and a null list
     * explicitly clears the column. A new row is created unconditionally here, so each call adds a
     * TourDocument row for any object not already managed by this Realm.
     */
    public static long insertOrUpdate(Realm realm, TourDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TourDocument.class);
        table.getNativePtr();
        TourDocumentColumnInfo columnInfo = (TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nameColKey);
        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) object;

        RealmList<RealmKeyStringEntry> nameList = objProxy.realmGet$name();
        // The list on a freshly created row is empty, so the in-place branch only runs for an
        // empty source list, where it does nothing; for example a 2-item source takes the else
        // branch, where removeAll is a no-op and two links are appended.
        if (nameList != null && nameList.size() == nameOsList.size()) {
            // Make sure the existing list have the same number of items as the list we are trying to set.
            // Otherwise first clear the links, and then add them one by one.
            int objects = nameList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyStringEntry nameItem = nameList.get(i);
                Long cacheItemIndexname = cache.get(nameItem);
                if (cacheItemIndexname == null) {
                    cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, nameItem, cache);
                }
                nameOsList.setRow(i, cacheItemIndexname);
            }
        } else {
            // Reached when the source is null or the sizes differ; a null source leaves the column
            // empty after removeAll.
            nameOsList.removeAll();
            if (nameList != null) {
                for (RealmKeyStringEntry nameItem : nameList) {
                    Long cacheItemIndexname = cache.get(nameItem);
                    if (cacheItemIndexname == null) {
                        cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, nameItem, cache);
                    }
                    nameOsList.addRow(cacheItemIndexname);
                }
            }
        }

        // The fileUrl column follows the same rule as name: overwrite by index when the sizes
        // match, otherwise clear and append.
        OsList fileUrlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fileUrlColKey);
        RealmList<RealmKeyStringEntry> fileUrlList = objProxy.realmGet$fileUrl();
        if (fileUrlList != null && fileUrlList.size() == fileUrlOsList.size()) {
            // Make sure the existing list have the same number of items as the list we are trying to set.
            // Otherwise first clear the links, and then add them one by one.
            int objects = fileUrlList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyStringEntry fileUrlItem = fileUrlList.get(i);
                Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                if (cacheItemIndexfileUrl == null) {
                    cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, fileUrlItem, cache);
                }
                fileUrlOsList.setRow(i, cacheItemIndexfileUrl);
            }
        } else {
            fileUrlOsList.removeAll();
            if (fileUrlList != null) {
                for (RealmKeyStringEntry fileUrlItem : fileUrlList) {
                    Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                    if (cacheItemIndexfileUrl == null) {
                        cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, fileUrlItem, cache);
                    }
                    fileUrlOsList.addRow(cacheItemIndexfileUrl);
                }
            }
        }

        // The url column follows the same rule as name: overwrite by index when the sizes match,
        // otherwise clear and append.
        OsList urlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.urlColKey);
        RealmList<RealmKeyStringEntry> urlList = objProxy.realmGet$url();
        if (urlList != null && urlList.size() == urlOsList.size()) {
            // Make sure the existing list have the same number of items as the list we are trying to set.
            // Otherwise first clear the links, and then add them one by one.
            int objects = urlList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyStringEntry urlItem = urlList.get(i);
                Long cacheItemIndexurl = cache.get(urlItem);
                if (cacheItemIndexurl == null) {
                    cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, urlItem, cache);
                }
                urlOsList.setRow(i, cacheItemIndexurl);
            }
        } else {
            urlOsList.removeAll();
            if (urlList != null) {
                for (RealmKeyStringEntry urlItem : urlList) {
                    Long cacheItemIndexurl = cache.get(urlItem);
                    if (cacheItemIndexurl == null) {
                        cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, urlItem, cache);
                    }
                    urlOsList.addRow(cacheItemIndexurl);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk version of insertOrUpdate with the same skipping of cached and already managed objects
     * as the bulk insert, and the same per-list rule of overwriting when sizes match and otherwise
     * clearing and appending.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TourDocument.class);
        table.getNativePtr();
        TourDocumentColumnInfo columnInfo = (TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class);
        RealmModel object;
        while (objects.hasNext()) {
            object = (TourDocument) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // As in the single-object insertOrUpdate, each object not skipped gets a new row
                // whose key is cached before its lists are written.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                OsList nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nameColKey);
                io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) object;

                RealmList<RealmKeyStringEntry> nameList = objProxy.realmGet$name();
                if (nameList != null && nameList.size() == nameOsList.size()) {
                    int objectsCount = nameList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmKeyStringEntry nameItem = nameList.get(i);
                        Long cacheItemIndexname = cache.get(nameItem);
                        if (cacheItemIndexname == null) {
                            cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, nameItem, cache);
                        }
                        nameOsList.setRow(i, cacheItemIndexname);
                    }
                } else {
                    nameOsList.removeAll();
                    if (nameList != null) {
                        for (RealmKeyStringEntry nameItem : nameList) {
                            Long cacheItemIndexname = cache.get(nameItem);
                            if (cacheItemIndexname == null) {
                                cacheItemIndexname = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, nameItem, cache);
                            }
                            nameOsList.addRow(cacheItemIndexname);
                        }
                    }
                }

                OsList fileUrlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fileUrlColKey);
                RealmList<RealmKeyStringEntry> fileUrlList = objProxy.realmGet$fileUrl();
                if (fileUrlList != null && fileUrlList.size() == fileUrlOsList.size()) {
                    int objectsCount = fileUrlList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmKeyStringEntry fileUrlItem = fileUrlList.get(i);
                        Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                        if (cacheItemIndexfileUrl == null) {
                            cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, fileUrlItem, cache);
                        }
                        fileUrlOsList.setRow(i, cacheItemIndexfileUrl);
                    }
                } else {
                    fileUrlOsList.removeAll();
                    if (fileUrlList != null) {
                        for (RealmKeyStringEntry fileUrlItem : fileUrlList) {
                            Long cacheItemIndexfileUrl = cache.get(fileUrlItem);
                            if (cacheItemIndexfileUrl == null) {
                                cacheItemIndexfileUrl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, fileUrlItem, cache);
                            }
                            fileUrlOsList.addRow(cacheItemIndexfileUrl);
                        }
                    }
                }

                OsList urlOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.urlColKey);
                RealmList<RealmKeyStringEntry> urlList = objProxy.realmGet$url();
                if (urlList != null && urlList.size() == urlOsList.size()) {
                    int objectsCount = urlList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmKeyStringEntry urlItem = urlList.get(i);
                        Long cacheItemIndexurl = cache.get(urlItem);
                        if (cacheItemIndexurl == null) {
                            cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, urlItem, cache);
                        }
                        urlOsList.setRow(i, cacheItemIndexurl);
                    }
                } else {
                    urlOsList.removeAll();
                    if (urlList != null) {
                        for (RealmKeyStringEntry urlItem : urlList) {
                            Long cacheItemIndexurl = cache.get(urlItem);
                            if (cacheItemIndexurl == null) {
                                cacheItemIndexurl = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.insertOrUpdate(realm, urlItem, cache);
                            }
                            urlOsList.addRow(cacheItemIndexurl);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. It returns null for a null input or beyond
     * maxDepth, and at maxDepth itself the three lists are set to null. The cache records the
     * shallowest depth at which each object was copied, so a shared object is copied once but
     * refilled if it is later reached higher up.
     */
    public static TourDocument createDetachedCopy(TourDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TourDocument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TourDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TourDocument)cachedObject.object;
            }
            unmanagedObject = (TourDocument)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface unmanagedCopy = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) unmanagedObject;
        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface realmSource = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of name
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$name(null);
        } else {
            RealmList<RealmKeyStringEntry> managednameList = realmSource.realmGet$name();
            RealmList<RealmKeyStringEntry> unmanagednameList = new RealmList<RealmKeyStringEntry>();
            // The new list is attached to the copy first and then filled item by item, so entries
            // that come back null from the entry proxy still take their slots.
            unmanagedCopy.realmSet$name(unmanagednameList);
            // Nested entries are copied one level deeper; with currentDepth 0 and maxDepth 1,
            // entries are copied at depth 1 and their own links stop there.
            int nextDepth = currentDepth + 1;
            int size = managednameList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createDetachedCopy(managednameList.get(i), nextDepth, maxDepth, cache);
                unmanagednameList.add(item);
            }
        }

        // Deep copy of fileUrl
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$fileUrl(null);
        } else {
            RealmList<RealmKeyStringEntry> managedfileUrlList = realmSource.realmGet$fileUrl();
            RealmList<RealmKeyStringEntry> unmanagedfileUrlList = new RealmList<RealmKeyStringEntry>();
            unmanagedCopy.realmSet$fileUrl(unmanagedfileUrlList);
            int nextDepth = currentDepth + 1;
            int size = managedfileUrlList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createDetachedCopy(managedfileUrlList.get(i), nextDepth, maxDepth, cache);
                unmanagedfileUrlList.add(item);
            }
        }

        // Deep copy of url
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$url(null);
        } else {
            RealmList<RealmKeyStringEntry> managedurlList = realmSource.realmGet$url();
            RealmList<RealmKeyStringEntry> unmanagedurlList = new RealmList<RealmKeyStringEntry>();
            unmanagedCopy.realmSet$url(unmanagedurlList);
            int nextDepth = currentDepth + 1;
            int size = managedurlList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyStringEntry item = io_belrenix_pop_app_android_storage_database_model_RealmKeyStringEntryRealmProxy.createDetachedCopy(managedurlList.get(i), nextDepth, maxDepth, cache);
                unmanagedurlList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TourDocument = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append("RealmList<RealmKeyStringEntry>[").append(realmGet$name().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUrl:");
        stringBuilder.append("RealmList<RealmKeyStringEntry>[").append(realmGet$fileUrl().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append("RealmList<RealmKeyStringEntry>[").append(realmGet$url().size()).append("]");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example key 5
        // gives 5 ^ 0 = 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy aTourDocument = (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTourDocument.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates proxies of one row taken from different snapshots, even
        // when path and frozen state match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTourDocument.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTourDocument.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal class name used for the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "TourDocument";
    }

    /**
     * Exposes the internal table name as a constant; it must stay equal to the "TourDocument"
     * strings used in the schema description and the column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TourDocument";
    }
}
