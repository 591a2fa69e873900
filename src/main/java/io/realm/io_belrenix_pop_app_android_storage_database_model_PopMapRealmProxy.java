/*
 * Keeps a PopMap object in step with one row of the PopMap table in a Realm database: each
 * realmGet$/realmSet$ accessor reads or writes one column of that row using the column keys held
 * in PopMapColumnInfo, which mirrors the schema built by createExpectedObjectSchemaInfo. A proxy
 * gets its Realm, row and column keys from the per-thread BaseRealm.objectContext in
 * realm$injectObjectContext, so every place that constructs one sets that context first and clears
 * it afterwards. The static methods bring data in: createOrUpdateUsingJsonObject and
 * createUsingJsonStream parse JSON, copyOrUpdate, copy and update turn an unmanaged PopMap into a
 * managed one, and the insert and insertOrUpdate pairs write straight into the table without
 * building proxies. createDetachedCopy goes the other way and builds an unmanaged graph down to a
 * chosen depth. toString, hashCode and equals describe proxies and compare them by Realm path,
 * table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.belrenix.pop_app_android.storage.database.model.Home;
import io.belrenix.pop_app_android.storage.database.model.PopMap;
import io.belrenix.pop_app_android.storage.database.model.PopMapLocation;
import io.belrenix.pop_app_android.storage.database.model.TourDocument;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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

public class io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy extends PopMap
    implements RealmObjectProxy, io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface {

    /**
     * Holds the column key of each PopMap property as found in the schema of the open Realm file.
     * Every accessor and every static writer in this class indexes the row through these keys and
     * never by property name, so one instance serves every proxy that shares the same schema.
     */
    static final class PopMapColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. These are set only in the constructors and in
         * copy(ColumnInfo, ColumnInfo), and they are never derived from the order in which the
         * fields are declared.
         */
        long primaryKeyColKey;
        long idColKey;
        long accountIdColKey;
        long nameColKey;
        long uidColKey;
        long autoplayColKey;
        long versionColKey;
        /**
         * location and home hold single object links. packages and tourDocuments, further down,
         * hold link lists. Every other key points at a scalar column.
         */
        long locationColKey;
        long mapPackageCodeColKey;
        long pointsCountColKey;
        long typeColKey;
        long packagesColKey;
        long homeColKey;
        long tourDocumentsColKey;
        long hasUpdateColKey;
        long coverPictureColKey;
        long ratingScoreColKey;
        long mapSdkColKey;
        long livePositionColKey;

        /**
         * Looks up each property by name in the "PopMap" object schema and records the column key
         * it returns. super(19) sizes the base class for the nineteen properties added here, the
         * same count that createExpectedObjectSchemaInfo declares. The Java field name and the
         * stored property name are the same for every property, so each name is passed twice.
         */
        PopMapColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PopMap");
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.accountIdColKey = addColumnDetails("accountId", "accountId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.autoplayColKey = addColumnDetails("autoplay", "autoplay", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.mapPackageCodeColKey = addColumnDetails("mapPackageCode", "mapPackageCode", objectSchemaInfo);
            this.pointsCountColKey = addColumnDetails("pointsCount", "pointsCount", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.packagesColKey = addColumnDetails("packages", "packages", objectSchemaInfo);
            this.homeColKey = addColumnDetails("home", "home", objectSchemaInfo);
            this.tourDocumentsColKey = addColumnDetails("tourDocuments", "tourDocuments", objectSchemaInfo);
            this.hasUpdateColKey = addColumnDetails("hasUpdate", "hasUpdate", objectSchemaInfo);
            this.coverPictureColKey = addColumnDetails("coverPicture", "coverPicture", objectSchemaInfo);
            this.ratingScoreColKey = addColumnDetails("ratingScore", "ratingScore", objectSchemaInfo);
            this.mapSdkColKey = addColumnDetails("mapSdk", "mapSdk", objectSchemaInfo);
            this.livePositionColKey = addColumnDetails("livePosition", "livePosition", objectSchemaInfo);
        }

        /**
         * Builds a copy of another PopMapColumnInfo. The base constructor receives src and the
         * mutable flag, and copy(src, this) then fills in the nineteen PopMap-specific keys that
         * the base class does not know about.
         */
        PopMapColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Hands a fresh copy of this column-key set to the base class, with the requested
            // mutability.
            return new PopMapColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts require PopMapColumnInfo instances. Passing any other ColumnInfo subtype
            // fails here with a ClassCastException before any key is copied.
            final PopMapColumnInfo src = (PopMapColumnInfo) rawSrc;
            final PopMapColumnInfo dst = (PopMapColumnInfo) rawDst;
            // Copies all nineteen keys field by field. A new property added to the class must also
            // be added to this list, or copies of this object would keep a stale or zero key for
            // it.
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.idColKey = src.idColKey;
            dst.accountIdColKey = src.accountIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.uidColKey = src.uidColKey;
            dst.autoplayColKey = src.autoplayColKey;
            dst.versionColKey = src.versionColKey;
            dst.locationColKey = src.locationColKey;
            dst.mapPackageCodeColKey = src.mapPackageCodeColKey;
            dst.pointsCountColKey = src.pointsCountColKey;
            dst.typeColKey = src.typeColKey;
            dst.packagesColKey = src.packagesColKey;
            dst.homeColKey = src.homeColKey;
            dst.tourDocumentsColKey = src.tourDocumentsColKey;
            dst.hasUpdateColKey = src.hasUpdateColKey;
            dst.coverPictureColKey = src.coverPictureColKey;
            dst.ratingScoreColKey = src.ratingScoreColKey;
            dst.mapSdkColKey = src.mapSdkColKey;
            dst.livePositionColKey = src.livePositionColKey;
        }
    }

    /**
     * Passed as the first argument to every schema-builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and returned unchanged by
     * getExpectedObjectSchemaInfo every time it is called.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext and never reassigned afterwards. Accessors read their
     * column keys from here and not from the static schema.
     */
    private PopMapColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row, and tracks whether construction has finished. Every
     * accessor dereferences it, so it has to be injected before any accessor runs.
     */
    private ProxyState<PopMap> proxyState;
    /**
     * Lazily created wrapper around the row's packages link list. After the first
     * realmGet$packages call, every later call returns this same object.
     */
    private RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesRealmList;
    /**
     * Lazily created wrapper for tourDocuments, cached in the same way as packagesRealmList.
     */
    private RealmList<TourDocument> tourDocumentsRealmList;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run during
     * construction. Any setter called before this line runs in under-construction mode, and once
     * this line runs the setters write to the row as normal.
     */
    io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An already-bound proxy keeps its state. Running the injection a second time changes
        // nothing, so the row it was given first stays in place.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that the constructing code filled through objectContext.set. In this
        // file those are newProxyInstance, createOrUpdateUsingJsonObject and copyOrUpdate, each of
        // which clears the context again once the proxy exists.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PopMapColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PopMap>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names are only consulted while the proxy
        // is under construction. They decide whether setters called during that phase write
        // anything at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Each getter first confirms that the owning Realm is still usable, then reads straight
        // from the row. No field value is cached, except the two list wrappers.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // During construction the call is silently ignored, so the primary key that was supplied
        // when the row was created stays in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // The validity check comes before the throw, so a closed or unusable Realm reports that
        // problem instead of the primary-key message. Once construction is over, every call ends
        // in a RealmException.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast narrows it to the int type of the field.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // In the construction phase a write happens only if the context accepted default values.
        // Otherwise the call is dropped, and the value already placed in the row is kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The write goes through the table with the row's object key. The trailing true marks
            // it as a default-value write, unlike the row setter used after construction.
            row$realm.getTable().setLong(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: check that the Realm is still valid, then overwrite the id column of the
        // bound row.
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    public int realmGet$accountId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing from the stored long to int as realmGet$id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.accountIdColKey);
    }

    @Override
    public void realmSet$accountId(int value) {
        // Follows the same two-phase pattern as realmSet$id: during construction the value is
        // dropped or written as a default, and afterwards it is written directly after a validity
        // check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.accountIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.accountIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // name is a nullable string column, so the getter may return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // A nullable string has two writes in each phase: setNull for null and setString for
        // anything else. The null check has to come first, because setString is never handed a
        // null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction, a null value clears the column through setNull, and any other value
        // replaces the stored string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        // uid is stored as an optional string, so a missing value comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // Follows the same construction and null handling as realmSet$name, applied to the uid
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.uidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.uidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uidColKey, value);
    }

    @Override
    public boolean realmGet$autoplay() {
        proxyState.getRealm$realm().checkIfValid();
        // autoplay is a required boolean column, so there is always a value to return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoplayColKey);
    }

    @Override
    public void realmSet$autoplay(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.autoplayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.autoplayColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        // version is an optional string and may come back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionColKey);
    }

    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.versionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.versionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public PopMapLocation realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column with no target reads as null, and no lookup is attempted.
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationColKey)) {
            return null;
        }
        // Otherwise the linked object key is resolved to a PopMapLocation instance from this
        // proxy's Realm. The last two arguments give no default-value acceptance and an empty
        // exclusion list, the same values newProxyInstance uses.
        return (PopMapLocation) proxyState.getRealm$realm().get(PopMapLocation.class, proxyState.getRow$realm().getLink(columnInfo.locationColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$location(PopMapLocation value) {
        @SuppressWarnings("cast")
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "location" in the exclusion list when the JSON
            // carries that key. The default written during construction is then skipped, and the
            // JSON value is applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            // A link has to point at a stored row, so an unmanaged location is first copied into
            // this Realm with copyToRealmOrUpdate. The managed result then replaces value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.locationColKey);
            } else {
                // checkValidObject inspects the value before its object key is taken from its own
                // proxy state. The cast to RealmObjectProxy relies on value being managed by this
                // point.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.locationColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction there is no copying step, and the value is linked or unlinked
        // directly. A null value nullifies the link, so the stored location goes away but its row
        // is kept.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.locationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mapPackageCode() {
        proxyState.getRealm$realm().checkIfValid();
        // mapPackageCode is an optional string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mapPackageCodeColKey);
    }

    @Override
    public void realmSet$mapPackageCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mapPackageCodeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mapPackageCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapPackageCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mapPackageCodeColKey, value);
    }

    @Override
    public int realmGet$pointsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // pointsCount is stored as a long and narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pointsCountColKey);
    }

    @Override
    public void realmSet$pointsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.pointsCountColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pointsCountColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // type is an optional string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.typeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.typeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<io.belrenix.pop_app_android.storage.database.model.Package> realmGet$packages() {
        // The wrapper is built on first use and reused afterwards. It wraps the row's OsList, so
        // elements added through it are written straight to the stored list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (packagesRealmList != null) {
            return packagesRealmList;
        } else {
            // getModelList returns the native list for the packages link column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.packagesColKey);
            packagesRealmList = new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>(io.belrenix.pop_app_android.storage.database.model.Package.class, osList, proxyState.getRealm$realm());
            return packagesRealmList;
        }
    }

    @Override
    public void realmSet$packages(RealmList<io.belrenix.pop_app_android.storage.database.model.Package> value) {
        // Unlike the scalar setters, this construction branch does not return after preparing the
        // value. It falls through to the common write below, after validation.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This is skipped when the JSON importer marked packages as excluded. The JSON array
            // is then applied afterwards through realmGet$packages().
            if (proxyState.getExcludeFields$realm().contains("packages")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list. Null and already-managed items are kept
            // as they are, and each unmanaged Package is copied into this Realm with copyToRealm,
            // so every element has an object key by the time it is linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<io.belrenix.pop_app_android.storage.database.model.Package> original = value;
                value = new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>();
                for (io.belrenix.pop_app_android.storage.database.model.Package item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases reach this point. During construction, value is by now either null, a
        // managed list, or the rebuilt list of managed items.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.packagesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list holds [A, B] and value holds [B, C]. The sizes are both 2,
            // so slot 0 is set to B and slot 1 to C, one by one, and the list is never emptied.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                io.belrenix.pop_app_android.storage.database.model.Package linkedObject = value.get(i);
                // Each element is checked and then referenced by its object key; an element that
                // is still unmanaged can't supply that key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The sizes differ, or value is null, so the stored list is emptied first. A null
            // value therefore leaves an empty list and not a null field.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Example: the stored list holds 2 entries and value holds 3. After removeAll, the
            // three object keys are appended in order, giving a list of length 3.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                io.belrenix.pop_app_android.storage.database.model.Package linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Home realmGet$home() {
        proxyState.getRealm$realm().checkIfValid();
        // A null home link returns null without touching the Home table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.homeColKey)) {
            return null;
        }
        // Resolves the linked object key to a Home instance in this Realm, with the same lookup
        // arguments as realmGet$location.
        return (Home) proxyState.getRealm$realm().get(Home.class, proxyState.getRow$realm().getLink(columnInfo.homeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$home(Home value) {
        @SuppressWarnings("cast")
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON importer saw a "home" key, so that its value can be applied
            // after the object has been created.
            if (proxyState.getExcludeFields$realm().contains("home")) {
                return;
            }
            // An unmanaged Home is copied in with copyToRealm, where location uses
            // copyToRealmOrUpdate.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.homeColKey);
            } else {
                // The linked Home must pass checkValidObject before its object key is written into
                // the link column.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.homeColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction: a null value clears the link, and any other value points the link at
        // the given Home row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.homeColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.homeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TourDocument> realmGet$tourDocuments() {
        // As with packages, the list wrapper is created once and then served from the cache.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tourDocumentsRealmList != null) {
            return tourDocumentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tourDocumentsColKey);
            // The wrapper is tied to this proxy's Realm and to the row's tourDocuments link list.
            tourDocumentsRealmList = new RealmList<TourDocument>(TourDocument.class, osList, proxyState.getRealm$realm());
            return tourDocumentsRealmList;
        }
    }

    @Override
    public void realmSet$tourDocuments(RealmList<TourDocument> value) {
        // The construction branch prepares value and then continues into the shared write below.
        // It returns early only when defaults are not accepted or the field is excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tourDocuments")) {
                return;
            }
            // Unmanaged TourDocument items are copied into the Realm one at a time. Null entries
            // and entries that are already managed are kept unchanged in the rebuilt list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TourDocument> original = value;
                value = new RealmList<TourDocument>();
                for (TourDocument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write for both phases: validate the Realm, then reconcile the stored list with
        // value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tourDocumentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // With equal lengths, each slot is overwritten in place. This is also correct when
            // value is the very list that realmGet$tourDocuments returned.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TourDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With unequal lengths or a null value, the stored list is cleared. A null value
            // therefore ends with an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Object keys are appended in the order they appear in value; a duplicate element is
            // linked once per occurrence.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TourDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$hasUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // hasUpdate is a required boolean, so the getter never returns null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasUpdateColKey);
    }

    @Override
    public void realmSet$hasUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasUpdateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasUpdateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$coverPicture() {
        // coverPicture is an optional string column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverPictureColKey);
    }

    @Override
    public void realmSet$coverPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.coverPictureColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.coverPictureColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverPictureColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coverPictureColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$ratingScore() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable. A null cell is reported as null before getFloat is tried, so the
        // boxed Float can represent a missing rating.
        if (proxyState.getRow$realm().isNull(columnInfo.ratingScoreColKey)) {
            return null;
        }
        // The stored float is boxed into the Float return value.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.ratingScoreColKey);
    }

    @Override
    public void realmSet$ratingScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ratingScoreColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setFloat(columnInfo.ratingScoreColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingScoreColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.ratingScoreColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mapSdk() {
        proxyState.getRealm$realm().checkIfValid();
        // mapSdk is an optional string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mapSdkColKey);
    }

    @Override
    public void realmSet$mapSdk(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mapSdkColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mapSdkColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapSdkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mapSdkColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$livePosition() {
        proxyState.getRealm$realm().checkIfValid();
        // livePosition is a nullable boolean, so a null cell comes back as null instead of false.
        if (proxyState.getRow$realm().isNull(columnInfo.livePositionColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.livePositionColKey);
    }

    @Override
    public void realmSet$livePosition(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.livePositionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.livePositionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.livePositionColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.livePositionColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the "PopMap" class with nineteen persisted properties and no computed ones.
        // The order of the addPersisted calls below matches the nineteen keys looked up in
        // PopMapColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PopMap", false, 19, 0);
        // primaryKey is the string primary key and is not REQUIRED, so null is an allowed key
        // value. That is why every lookup below has a findFirstNull branch.
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // REQUIRED columns (id, accountId, autoplay, pointsCount and hasUpdate) reject null. Both
        // JSON readers throw on a JSON null for them.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "accountId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "autoplay", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "version", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link properties name their target class instead of taking flags: OBJECT for a single
        // link and LIST for a list of links.
        builder.addPersistedLinkProperty(NO_ALIAS, "location", RealmFieldType.OBJECT, "PopMapLocation");
        builder.addPersistedProperty(NO_ALIAS, "mapPackageCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "pointsCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // packages links to the "Package" class, and tourDocuments links to "TourDocument".
        builder.addPersistedLinkProperty(NO_ALIAS, "packages", RealmFieldType.LIST, "Package");
        builder.addPersistedLinkProperty(NO_ALIAS, "home", RealmFieldType.OBJECT, "Home");
        builder.addPersistedLinkProperty(NO_ALIAS, "tourDocuments", RealmFieldType.LIST, "TourDocument");
        builder.addPersistedProperty(NO_ALIAS, "hasUpdate", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "coverPicture", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // ratingScore and livePosition are optional, which matches their boxed Float and Boolean
        // accessors.
        builder.addPersistedProperty(NO_ALIAS, "ratingScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "mapSdk", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "livePosition", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Returns the finished description; it is assigned to expectedObjectSchemaInfo when the
        // class is initialised.
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation; nothing is rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of this class against a concrete schema, through the schema-reading
     * constructor of PopMapColumnInfo.
     */
    public static PopMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PopMapColumnInfo(schemaInfo);
    }

    public static PopMap createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Each link key present in the JSON is excluded from default-value assignment while the
        // object is created. The link setters return early for excluded names during construction,
        // and the JSON values are set further down. The capacity of 4 covers the four link fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("location")) {
            excludeFields.add("location");
        }
        if (json.has("packages")) {
            excludeFields.add("packages");
        }
        if (json.has("home")) {
            excludeFields.add("home");
        }
        if (json.has("tourDocuments")) {
            excludeFields.add("tourDocuments");
        }
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy obj = null;
        // In update mode, the method first tries to reuse the row that already carries the JSON
        // primary key.
        if (update) {
            Table table = realm.getTable(PopMap.class);
            PopMapColumnInfo columnInfo = (PopMapColumnInfo) realm.getSchema().getColumnInfo(PopMap.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for an explicit null and also for a missing key, so an
            // absent primaryKey searches for the row whose key is null.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            // On a match, the proxy is bound to that existing row. The context is cleared in
            // finally, so it cannot leak into the next construction on this thread even if
            // construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PopMap.class), false, Collections.<String> emptyList());
                    obj = new io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was bound. That happens when update is false or when the lookup found
        // nothing, and a new row has to be created.
        if (obj == null) {
            // Example: {"id":1} with update=false throws here. With update=true, the same JSON
            // would already have bound any row whose key is null, and then it would not reach this
            // check.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            if (json.isNull("primaryKey")) {
                // The new row is created with its primary key, either null or the JSON string, and
                // with the link fields collected above excluded from defaults.
                obj = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy) realm.createObjectInternal(PopMap.class, null, true, excludeFields);
            } else {
                obj = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy) realm.createObjectInternal(PopMap.class, json.getString("primaryKey"), true, excludeFields);
            }
        }

        // From here on, only keys present in the JSON are written, so in update mode any column
        // missing from the JSON keeps its stored value.
        final io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) obj;
        if (json.has("id")) {
            // A JSON null for a required integer aborts with IllegalArgumentException. Fields
            // handled before this point have already been written to obj.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("accountId")) {
            if (json.isNull("accountId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountId' to null.");
            } else {
                objProxy.realmSet$accountId((int) json.getInt("accountId"));
            }
        }
        if (json.has("name")) {
            // For the optional string fields, a JSON null is stored as null instead of being
            // rejected.
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("autoplay")) {
            // autoplay is required, so a JSON null is refused in the same way as id.
            if (json.isNull("autoplay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoplay' to null.");
            } else {
                objProxy.realmSet$autoplay((boolean) json.getBoolean("autoplay"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("location")) {
            // A null location unlinks it. An object is created or updated by the PopMapLocation
            // proxy with the same update flag and then linked.
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                PopMapLocation locationObj = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                objProxy.realmSet$location(locationObj);
            }
        }
        if (json.has("mapPackageCode")) {
            if (json.isNull("mapPackageCode")) {
                objProxy.realmSet$mapPackageCode(null);
            } else {
                objProxy.realmSet$mapPackageCode((String) json.getString("mapPackageCode"));
            }
        }
        if (json.has("pointsCount")) {
            // pointsCount is required; JSON null is refused.
            if (json.isNull("pointsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointsCount' to null.");
            } else {
                objProxy.realmSet$pointsCount((int) json.getInt("pointsCount"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("packages")) {
            // A JSON null empties the list through realmSet$packages(null). It does not leave the
            // list as it was.
            if (json.isNull("packages")) {
                objProxy.realmSet$packages(null);
            } else {
                // Existing entries are removed first, so the stored list ends up with exactly the
                // array's items, in order. Each item is created or updated by the Package proxy.
                objProxy.realmGet$packages().clear();
                JSONArray array = json.getJSONArray("packages");
                for (int i = 0; i < array.length(); i++) {
                    io.belrenix.pop_app_android.storage.database.model.Package item = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$packages().add(item);
                }
            }
        }
        if (json.has("home")) {
            if (json.isNull("home")) {
                // A null home clears the link; an object is imported by the Home proxy and linked.
                objProxy.realmSet$home(null);
            } else {
                Home homeObj = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("home"), update);
                objProxy.realmSet$home(homeObj);
            }
        }
        if (json.has("tourDocuments")) {
            if (json.isNull("tourDocuments")) {
                objProxy.realmSet$tourDocuments(null);
            } else {
                // Same clear-then-append handling as packages: each TourDocument is created or
                // updated from its JSON object and appended.
                objProxy.realmGet$tourDocuments().clear();
                JSONArray array = json.getJSONArray("tourDocuments");
                for (int i = 0; i < array.length(); i++) {
                    TourDocument item = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tourDocuments().add(item);
                }
            }
        }
        if (json.has("hasUpdate")) {
            // hasUpdate is required; JSON null is refused.
            if (json.isNull("hasUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasUpdate' to null.");
            } else {
                objProxy.realmSet$hasUpdate((boolean) json.getBoolean("hasUpdate"));
            }
        }
        if (json.has("coverPicture")) {
            if (json.isNull("coverPicture")) {
                objProxy.realmSet$coverPicture(null);
            } else {
                objProxy.realmSet$coverPicture((String) json.getString("coverPicture"));
            }
        }
        if (json.has("ratingScore")) {
            if (json.isNull("ratingScore")) {
                objProxy.realmSet$ratingScore(null);
            } else {
                // The JSON number is read as a double and narrowed to float, so a value such as
                // 0.1 is stored at float precision.
                objProxy.realmSet$ratingScore((float) json.getDouble("ratingScore"));
            }
        }
        if (json.has("mapSdk")) {
            if (json.isNull("mapSdk")) {
                objProxy.realmSet$mapSdk(null);
            } else {
                objProxy.realmSet$mapSdk((String) json.getString("mapSdk"));
            }
        }
        if (json.has("livePosition")) {
            // A JSON null for livePosition stores null; true or false are stored as given.
            if (json.isNull("livePosition")) {
                objProxy.realmSet$livePosition(null);
            } else {
                objProxy.realmSet$livePosition((boolean) json.getBoolean("livePosition"));
            }
        }
        // Returns the proxy. It is bound either to the reused row or to the row created above.
        return obj;
    }

    @SuppressWarnings("cast")
    public static PopMap createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The stream path fills a plain unmanaged PopMap first. It goes into the Realm only at the
        // end, after the whole object has been read.
        final PopMap obj = new PopMap();
        final io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface objProxy = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) obj;
        // The reader has to be positioned at the start of a JSON object, and endObject below
        // consumes its closing brace.
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // obj is a plain PopMap, so the primary-key setter simply stores the value, and
                // the proxy's "cannot be changed" rule does not apply here.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the value is set, or the reader
                    // would stay on it.
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                // This is set for a null key as well, because only a missing primaryKey name is an
                // error.
                hasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is skipped before throwing, so the reader is positioned after the
                    // offending value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("accountId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accountId' to null.");
                } else {
                    objProxy.realmSet$accountId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                // For optional strings, a JSON null is consumed and null is stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
            } else if (name.equals("autoplay")) {
                // autoplay is required, so a JSON null is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoplay' to null.");
                } else {
                    objProxy.realmSet$autoplay((boolean) reader.nextBoolean());
                }
            } else if (name.equals("version")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$version((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null location is consumed and leaves the field unset on the unmanaged
                    // object.
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    // The nested reader call consumes the whole location object, leaving this
                    // reader on the next name.
                    PopMapLocation locationObj = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$location(locationObj);
                }
            } else if (name.equals("mapPackageCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mapPackageCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mapPackageCode(null);
                }
            } else if (name.equals("pointsCount")) {
                // pointsCount is required; JSON null is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointsCount' to null.");
                } else {
                    objProxy.realmSet$pointsCount((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("packages")) {
                // A JSON null for packages stores null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$packages(null);
                } else {
                    // A fresh unmanaged list is installed first, then filled with each array
                    // element read by the Package proxy until the array ends.
                    objProxy.realmSet$packages(new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        io.belrenix.pop_app_android.storage.database.model.Package item = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$packages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("home")) {
                // A null home is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$home(null);
                } else {
                    // The Home proxy reads the nested object and leaves the reader just after it.
                    Home homeObj = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$home(homeObj);
                }
            } else if (name.equals("tourDocuments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tourDocuments(null);
                } else {
                    // Same array handling as packages, for TourDocument items.
                    objProxy.realmSet$tourDocuments(new RealmList<TourDocument>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TourDocument item = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tourDocuments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasUpdate")) {
                // hasUpdate is required; JSON null is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasUpdate' to null.");
                } else {
                    objProxy.realmSet$hasUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("coverPicture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverPicture((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverPicture(null);
                }
            } else if (name.equals("ratingScore")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is narrowed to float, with the same loss of precision as in the
                    // JSONObject path.
                    objProxy.realmSet$ratingScore((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ratingScore(null);
                }
            } else if (name.equals("mapSdk")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mapSdk((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mapSdk(null);
                }
            } else if (name.equals("livePosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    // livePosition accepts true, false or null.
                    objProxy.realmSet$livePosition((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$livePosition(null);
                }
            } else {
                // Unknown names are skipped together with their value, including nested objects or
                // arrays, so extra keys in the input do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so the whole object has been consumed before a
        // missing primaryKey is reported.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The finished unmanaged graph goes to copyToRealmOrUpdate, so a stored PopMap with the
        // same primaryKey is updated instead of duplicated.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy for an existing row by filling the per-thread context, constructing the
     * proxy, which picks the context up, and clearing the context again.
     */
    static io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PopMap.class), false, Collections.<String> emptyList());
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy obj = new io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy();
        // Unlike the lookup paths, this clear is not inside a finally block, so it is skipped if
        // construction throws.
        objectContext.clear();
        return obj;
    }

    public static PopMap copyOrUpdate(Realm realm, PopMapColumnInfo columnInfo, PopMap object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object is never returned as is, even when it is managed. It goes through the
        // copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm instance on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object that already lives in this same Realm file is returned unchanged.
                // Nothing is copied and the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts across one copy operation.
        // An object reached a second time, for example through two links, resolves to the same
        // row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (PopMap) realmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // In update mode, the row is looked up by primaryKey; a null key matches the row whose key
        // is null.
        if (canUpdate) {
            Table table = realm.getTable(PopMap.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The existing row is bound to a new proxy, which is cached before update
                    // runs, so links that lead back to this object resolve to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No stored row has this key, so the object is created instead. copy still
                // receives the original update flag, which is passed on to nested objects.
                canUpdate = false;
            }
        }

        // update overwrites the existing row, and copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PopMap copy(Realm realm, PopMapColumnInfo columnInfo, PopMap newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object that was already copied in this operation returns its managed
        // counterpart without creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PopMap) cachedRealmObject;
        }

        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) newObject;

        Table table = realm.getTable(PopMap.class);
        // Every scalar column, the primary key included, is collected in the builder and written
        // in one step when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.accountIdColKey, realmObjectSource.realmGet$accountId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addBoolean(columnInfo.autoplayColKey, realmObjectSource.realmGet$autoplay());
        builder.addString(columnInfo.versionColKey, realmObjectSource.realmGet$version());
        builder.addString(columnInfo.mapPackageCodeColKey, realmObjectSource.realmGet$mapPackageCode());
        builder.addInteger(columnInfo.pointsCountColKey, realmObjectSource.realmGet$pointsCount());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.hasUpdateColKey, realmObjectSource.realmGet$hasUpdate());
        builder.addString(columnInfo.coverPictureColKey, realmObjectSource.realmGet$coverPicture());
        builder.addFloat(columnInfo.ratingScoreColKey, realmObjectSource.realmGet$ratingScore());
        builder.addString(columnInfo.mapSdkColKey, realmObjectSource.realmGet$mapSdk());
        builder.addBoolean(columnInfo.livePositionColKey, realmObjectSource.realmGet$livePosition());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped in a proxy through the context, so that the link and list setters
        // below act on it outside the construction phase.
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PopMapLocation locationObj = realmObjectSource.realmGet$location();
        // A null location is written as an unlinked column. An object that already has a managed
        // copy in the cache is linked directly, and any other object is copied or updated through
        // the PopMapLocation proxy.
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            PopMapLocation cachelocation = (PopMapLocation) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                realmObjectCopy.realmSet$location(io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.PopMapLocationColumnInfo) realm.getSchema().getColumnInfo(PopMapLocation.class), locationObj, update, cache, flags));
            }
        }

        // packages is copied only when the source list is not null. The managed list is cleared
        // first and then filled in source order.
        RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = realmObjectSource.realmGet$packages();
        if (packagesList != null) {
            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesRealmList = realmObjectCopy.realmGet$packages();
            packagesRealmList.clear();
            for (int i = 0; i < packagesList.size(); i++) {
                io.belrenix.pop_app_android.storage.database.model.Package _item = packagesList.get(i);
                // Items found in the cache reuse their managed copy; others go through the Package
                // proxy's copyOrUpdate with this call's update flag.
                io.belrenix.pop_app_android.storage.database.model.Package cachePackage = (io.belrenix.pop_app_android.storage.database.model.Package) cache.get(_item);
                if (cachePackage != null) {
                    packagesRealmList.add(cachePackage);
                } else {
                    packagesRealmList.add(io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class), _item, update, cache, flags));
                }
            }
        }

        // Same three-way handling as location: null unlinks, a cached object is reused, and
        // anything else is copied or updated through the Home proxy.
        Home homeObj = realmObjectSource.realmGet$home();
        if (homeObj == null) {
            realmObjectCopy.realmSet$home(null);
        } else {
            Home cachehome = (Home) cache.get(homeObj);
            if (cachehome != null) {
                realmObjectCopy.realmSet$home(cachehome);
            } else {
                realmObjectCopy.realmSet$home(io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.HomeColumnInfo) realm.getSchema().getColumnInfo(Home.class), homeObj, update, cache, flags));
            }
        }

        // tourDocuments follows the same pattern as packages: clear, then append cached or freshly
        // copied items in order.
        RealmList<TourDocument> tourDocumentsList = realmObjectSource.realmGet$tourDocuments();
        if (tourDocumentsList != null) {
            RealmList<TourDocument> tourDocumentsRealmList = realmObjectCopy.realmGet$tourDocuments();
            tourDocumentsRealmList.clear();
            for (int i = 0; i < tourDocumentsList.size(); i++) {
                TourDocument _item = tourDocumentsList.get(i);
                TourDocument cacheTourDocument = (TourDocument) cache.get(_item);
                if (cacheTourDocument != null) {
                    tourDocumentsRealmList.add(cacheTourDocument);
                } else {
                    tourDocumentsRealmList.add(io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class), _item, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy for the new row, not the source object passed in.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, PopMap object, Map<RealmModel,Long> cache) {
        // A non-frozen object already stored in this Realm file is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(PopMap.class);
        // The native table pointer lets the rest of the method write columns directly, without any
        // proxy object.
        long tableNativePtr = table.getNativePtr();
        PopMapColumnInfo columnInfo = (PopMapColumnInfo) realm.getSchema().getColumnInfo(PopMap.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$primaryKey();
        // The existing row is looked up by primaryKey, with the null key handled by findFirstNull.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // insert never overwrites. A primary key that already exists ends in a duplicate-key
        // exception. Example: inserting two unmanaged PopMaps both keyed "a" creates the first row
        // and throws on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row's key goes into the cache before any link is followed, so a cycle back to
        // this object reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes rather than default-value writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accountIdColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$accountId(), false);
        String realmGet$name = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$name();
        // A null optional string is simply skipped, and the freshly created row keeps its initial
        // value for that column.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$uid = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$autoplay(), false);
        String realmGet$version = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        }
        PopMapLocation locationObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$location();
        // A linked location takes its object key from the cache when it was inserted earlier in
        // this operation; otherwise the PopMapLocation proxy inserts it and returns the key.
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.insert(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        }
        String realmGet$mapPackageCode = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapPackageCode();
        if (realmGet$mapPackageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, realmGet$mapPackageCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$pointsCount(), false);
        String realmGet$type = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$packages();
        if (packagesList != null) {
            // The list column of the new row is wrapped in an OsList, and the items' object keys
            // are appended in source order. Cached items are reused, and the rest are inserted
            // through the Package proxy.
            OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
            for (io.belrenix.pop_app_android.storage.database.model.Package packagesItem : packagesList) {
                Long cacheitem = cache.get(packagesItem);
                if (cacheitem == null) {
                    cacheitem = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insert(realm, packagesItem, cache);
                }
                packagesOsList.addRow(cacheitem);
            }
        }

        Home homeObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$home();
        // A null home is skipped, leaving the link unset on the new row.
        if (homeObj != null) {
            Long cachehome = cache.get(homeObj);
            if (cachehome == null) {
                cachehome = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.insert(realm, homeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.homeColKey, rowIndex, cachehome, false);
        }

        RealmList<TourDocument> tourDocumentsList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$tourDocuments();
        if (tourDocumentsList != null) {
            // tourDocuments are appended in the same way, with the TourDocument proxy inserting
            // items not yet in the cache.
            OsList tourDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tourDocumentsColKey);
            for (TourDocument tourDocumentsItem : tourDocumentsList) {
                Long cacheitem = cache.get(tourDocumentsItem);
                if (cacheitem == null) {
                    cacheitem = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insert(realm, tourDocumentsItem, cache);
                }
                tourDocumentsOsList.addRow(cacheitem);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdateColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$hasUpdate(), false);
        String realmGet$coverPicture = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$coverPicture();
        if (realmGet$coverPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, realmGet$coverPicture, false);
        }
        // Nullable boxed values (ratingScore, livePosition) are written only when they are
        // present.
        Float realmGet$ratingScore = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$ratingScore();
        if (realmGet$ratingScore != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, realmGet$ratingScore, false);
        }
        String realmGet$mapSdk = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapSdk();
        if (realmGet$mapSdk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, realmGet$mapSdk, false);
        }
        Boolean realmGet$livePosition = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$livePosition();
        if (realmGet$livePosition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.livePositionColKey, rowIndex, realmGet$livePosition, false);
        }
        // Returns the object key of the inserted row, which callers store as a link target.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column keys are resolved once
     * for the whole iterator, and each element then follows the single-object logic.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PopMap.class);
        long tableNativePtr = table.getNativePtr();
        PopMapColumnInfo columnInfo = (PopMapColumnInfo) realm.getSchema().getColumnInfo(PopMap.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        PopMap object = null;
        while (objects.hasNext()) {
            object = (PopMap) objects.next();
            // Elements already in the cache are skipped. That covers repeats in the iterator and
            // objects inserted earlier as a link target of another element.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // An element already stored in this Realm file records its existing key in the
                // cache and is not written again.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // As in the single-object form, a primary key that already exists ends in a
            // duplicate-key exception.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The cache entry is made before links are followed, for the same cycle reason as in
            // the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.accountIdColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$accountId(), false);
            String realmGet$name = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$uid = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$uid();
            if (realmGet$uid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$autoplay(), false);
            String realmGet$version = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
            }

            PopMapLocation locationObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$location();
            // Links and lists are resolved through the cache or through nested insert calls,
            // exactly as in insert(Realm, PopMap, Map).
            if (locationObj != null) {
                Long cachelocation = cache.get(locationObj);
                if (cachelocation == null) {
                    cachelocation = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.insert(realm, locationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
            }
            String realmGet$mapPackageCode = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapPackageCode();
            if (realmGet$mapPackageCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, realmGet$mapPackageCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$pointsCount(), false);
            String realmGet$type = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }

            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$packages();
            if (packagesList != null) {
                // Each new row's packages list starts from whatever the freshly created row holds
                // and has the item keys appended.
                OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
                for (io.belrenix.pop_app_android.storage.database.model.Package packagesItem : packagesList) {
                    Long cacheitem = cache.get(packagesItem);
                if (cacheitem == null) {
                cacheitem = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insert(realm, packagesItem, cache);
                }
                packagesOsList.addRow(cacheitem);
                }
            }

            Home homeObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$home();
            if (homeObj != null) {
                Long cachehome = cache.get(homeObj);
                if (cachehome == null) {
                    cachehome = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.insert(realm, homeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.homeColKey, rowIndex, cachehome, false);
            }

            RealmList<TourDocument> tourDocumentsList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$tourDocuments();
            if (tourDocumentsList != null) {
                // tourDocuments items are appended by object key, inserting uncached items through
                // the TourDocument proxy.
                OsList tourDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tourDocumentsColKey);
                for (TourDocument tourDocumentsItem : tourDocumentsList) {
                    Long cacheitem = cache.get(tourDocumentsItem);
                    if (cacheitem == null) {
                        cacheitem = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insert(realm, tourDocumentsItem, cache);
                    }
                    tourDocumentsOsList.addRow(cacheitem);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdateColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$hasUpdate(), false);
            String realmGet$coverPicture = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$coverPicture();
            if (realmGet$coverPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, realmGet$coverPicture, false);
            }
            Float realmGet$ratingScore = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$ratingScore();
            if (realmGet$ratingScore != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, realmGet$ratingScore, false);
            }
            String realmGet$mapSdk = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapSdk();
            if (realmGet$mapSdk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, realmGet$mapSdk, false);
            }
            // The last nullable column: null leaves livePosition unset on the new row.
            Boolean realmGet$livePosition = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$livePosition();
            if (realmGet$livePosition != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.livePositionColKey, rowIndex, realmGet$livePosition, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is overwritten instead of
     * rejected, and absent values are written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, PopMap object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(PopMap.class);
        long tableNativePtr = table.getNativePtr();
        PopMapColumnInfo columnInfo = (PopMapColumnInfo) realm.getSchema().getColumnInfo(PopMap.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A row is created only when none carries this key. Otherwise every column of the found
        // row is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row is cached before links are followed, so cycles resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accountIdColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$accountId(), false);
        String realmGet$name = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null source value clears the stored column, so the row ends up
            // matching the source object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$uid = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$autoplay(), false);
        String realmGet$version = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
        }
        PopMapLocation locationObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        } else {
            // A null location removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
        }
        String realmGet$mapPackageCode = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapPackageCode();
        if (realmGet$mapPackageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, realmGet$mapPackageCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$pointsCount(), false);
        String realmGet$type = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        // The stored list is reconciled with the source: with equal lengths, each slot is replaced
        // in place; otherwise the list is emptied and refilled.
        OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
        RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$packages();
        // Example: the stored list holds [X, Y, Z] and the source holds [P, Q]. The sizes differ,
        // so the list is emptied and P and Q are appended. A null source list also empties it.
        if (packagesList != null && packagesList.size() == packagesOsList.size()) {
            int objectCount = packagesList.size();
            for (int i = 0; i < objectCount; i++) {
                io.belrenix.pop_app_android.storage.database.model.Package packagesItem = packagesList.get(i);
                Long cacheItemIndexpackages = cache.get(packagesItem);
                if (cacheItemIndexpackages == null) {
                    // Items not yet seen in this operation are inserted or updated through the
                    // Package proxy, and its returned object key is used.
                    cacheItemIndexpackages = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, packagesItem, cache);
                }
                packagesOsList.setRow(i, cacheItemIndexpackages);
            }
        } else {
            packagesOsList.removeAll();
            if (packagesList != null) {
                for (io.belrenix.pop_app_android.storage.database.model.Package packagesItem : packagesList) {
                    Long cacheItemIndexpackages = cache.get(packagesItem);
                    if (cacheItemIndexpackages == null) {
                        cacheItemIndexpackages = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, packagesItem, cache);
                    }
                    packagesOsList.addRow(cacheItemIndexpackages);
                }
            }
        }

        Home homeObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$home();
        if (homeObj != null) {
            Long cachehome = cache.get(homeObj);
            if (cachehome == null) {
                cachehome = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.insertOrUpdate(realm, homeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.homeColKey, rowIndex, cachehome, false);
        } else {
            // A null home unlinks any existing Home from the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.homeColKey, rowIndex);
        }

        // tourDocuments are reconciled with the same equal-length and clear-and-refill rules as
        // packages.
        OsList tourDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tourDocumentsColKey);
        RealmList<TourDocument> tourDocumentsList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$tourDocuments();
        if (tourDocumentsList != null && tourDocumentsList.size() == tourDocumentsOsList.size()) {
            int objectCount = tourDocumentsList.size();
            for (int i = 0; i < objectCount; i++) {
                TourDocument tourDocumentsItem = tourDocumentsList.get(i);
                Long cacheItemIndextourDocuments = cache.get(tourDocumentsItem);
                if (cacheItemIndextourDocuments == null) {
                    cacheItemIndextourDocuments = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insertOrUpdate(realm, tourDocumentsItem, cache);
                }
                tourDocumentsOsList.setRow(i, cacheItemIndextourDocuments);
            }
        } else {
            // Unequal length or a null source: clear, then append the keys of any source items.
            tourDocumentsOsList.removeAll();
            if (tourDocumentsList != null) {
                for (TourDocument tourDocumentsItem : tourDocumentsList) {
                    Long cacheItemIndextourDocuments = cache.get(tourDocumentsItem);
                    if (cacheItemIndextourDocuments == null) {
                        cacheItemIndextourDocuments = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insertOrUpdate(realm, tourDocumentsItem, cache);
                    }
                    tourDocumentsOsList.addRow(cacheItemIndextourDocuments);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdateColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$hasUpdate(), false);
        String realmGet$coverPicture = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$coverPicture();
        if (realmGet$coverPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, realmGet$coverPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, false);
        }
        Float realmGet$ratingScore = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$ratingScore();
        if (realmGet$ratingScore != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, realmGet$ratingScore, false);
        } else {
            // A null rating clears the stored float instead of leaving the old one.
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, false);
        }
        String realmGet$mapSdk = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapSdk();
        if (realmGet$mapSdk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, realmGet$mapSdk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, false);
        }
        Boolean realmGet$livePosition = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$livePosition();
        if (realmGet$livePosition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.livePositionColKey, rowIndex, realmGet$livePosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.livePositionColKey, rowIndex, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table and column lookups happen once, and each element is
     * written with the single-object overwrite rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PopMap.class);
        long tableNativePtr = table.getNativePtr();
        PopMapColumnInfo columnInfo = (PopMapColumnInfo) realm.getSchema().getColumnInfo(PopMap.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        PopMap object = null;
        while (objects.hasNext()) {
            object = (PopMap) objects.next();
            // Elements already handled, directly or as a link target, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // An element managed in this same Realm file just records its existing key.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A missing row is created, and an existing row with the key is overwritten. No
            // duplicate error is raised here.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.accountIdColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$accountId(), false);
            String realmGet$name = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                // Null optional strings are written as null, so stale values on an existing row
                // are cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$uid = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$uid();
            if (realmGet$uid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, rowIndex, realmGet$uid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$autoplay(), false);
            String realmGet$version = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
            }

            PopMapLocation locationObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$location();
            if (locationObj != null) {
                Long cachelocation = cache.get(locationObj);
                if (cachelocation == null) {
                    cachelocation = io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
            } else {
                // A null location nullifies the link on the reused or new row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
            }
            String realmGet$mapPackageCode = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapPackageCode();
            if (realmGet$mapPackageCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, realmGet$mapPackageCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mapPackageCodeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsCountColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$pointsCount(), false);
            String realmGet$type = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }

            OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$packages();
            // Same equal-length in-place update for packages as in the single-object form.
            if (packagesList != null && packagesList.size() == packagesOsList.size()) {
                int objectCount = packagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    io.belrenix.pop_app_android.storage.database.model.Package packagesItem = packagesList.get(i);
                    Long cacheItemIndexpackages = cache.get(packagesItem);
                    if (cacheItemIndexpackages == null) {
                        cacheItemIndexpackages = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, packagesItem, cache);
                    }
                    packagesOsList.setRow(i, cacheItemIndexpackages);
                }
            } else {
                // Different length or null source: empty the stored list, then append the keys of
                // any source items.
                packagesOsList.removeAll();
                if (packagesList != null) {
                    for (io.belrenix.pop_app_android.storage.database.model.Package packagesItem : packagesList) {
                        Long cacheItemIndexpackages = cache.get(packagesItem);
                        if (cacheItemIndexpackages == null) {
                            cacheItemIndexpackages = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.insertOrUpdate(realm, packagesItem, cache);
                        }
                        packagesOsList.addRow(cacheItemIndexpackages);
                    }
                }
            }

            Home homeObj = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$home();
            if (homeObj != null) {
                Long cachehome = cache.get(homeObj);
                if (cachehome == null) {
                    cachehome = io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.insertOrUpdate(realm, homeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.homeColKey, rowIndex, cachehome, false);
            } else {
                // A null home unlinks the row's existing Home.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.homeColKey, rowIndex);
            }

            OsList tourDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tourDocumentsColKey);
            RealmList<TourDocument> tourDocumentsList = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$tourDocuments();
            // tourDocuments are reconciled like packages.
            if (tourDocumentsList != null && tourDocumentsList.size() == tourDocumentsOsList.size()) {
                int objectCount = tourDocumentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    TourDocument tourDocumentsItem = tourDocumentsList.get(i);
                    Long cacheItemIndextourDocuments = cache.get(tourDocumentsItem);
                    if (cacheItemIndextourDocuments == null) {
                        cacheItemIndextourDocuments = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insertOrUpdate(realm, tourDocumentsItem, cache);
                    }
                    tourDocumentsOsList.setRow(i, cacheItemIndextourDocuments);
                }
            } else {
                tourDocumentsOsList.removeAll();
                if (tourDocumentsList != null) {
                    for (TourDocument tourDocumentsItem : tourDocumentsList) {
                        Long cacheItemIndextourDocuments = cache.get(tourDocumentsItem);
                        if (cacheItemIndextourDocuments == null) {
                            cacheItemIndextourDocuments = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.insertOrUpdate(realm, tourDocumentsItem, cache);
                        }
                        tourDocumentsOsList.addRow(cacheItemIndextourDocuments);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdateColKey, rowIndex, ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$hasUpdate(), false);
            String realmGet$coverPicture = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$coverPicture();
            if (realmGet$coverPicture != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, realmGet$coverPicture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverPictureColKey, rowIndex, false);
            }
            Float realmGet$ratingScore = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$ratingScore();
            if (realmGet$ratingScore != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, realmGet$ratingScore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ratingScoreColKey, rowIndex, false);
            }
            String realmGet$mapSdk = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$mapSdk();
            if (realmGet$mapSdk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, realmGet$mapSdk, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mapSdkColKey, rowIndex, false);
            }
            Boolean realmGet$livePosition = ((io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) object).realmGet$livePosition();
            if (realmGet$livePosition != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.livePositionColKey, rowIndex, realmGet$livePosition, false);
            } else {
                // A null livePosition is written as null, completing the full overwrite of the
                // row.
                Table.nativeSetNull(tableNativePtr, columnInfo.livePositionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PopMap, following links up to maxDepth. Depth 0 is the
     * object passed in, and each link or list element is one level deeper.
     */
    public static PopMap createDetachedCopy(PopMap realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null object, nothing is copied and null is returned,
        // which leaves the parent's field empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PopMap unmanagedObject;
        // The first visit creates the unmanaged object and records the depth at which it was
        // reached. The record goes in before the fields are filled, so cycles find it.
        if (cachedObject == null) {
            unmanagedObject = new PopMap();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The object was already copied at this depth or shallower, so that copy is returned
            // as it is. Example: reached first at depth 1 and again at depth 2, the second visit
            // returns the existing copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (PopMap)cachedObject.object;
            }
            // The object was reached at a shallower depth than before, so the same unmanaged
            // instance is refilled, allowing its links to be followed further down.
            unmanagedObject = (PopMap)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface unmanagedCopy = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) unmanagedObject;
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface realmSource = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) realmObject;
        // realm is assigned but is not read anywhere in this method.
        @SuppressWarnings("cast")
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$accountId(realmSource.realmGet$accountId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$autoplay(realmSource.realmGet$autoplay());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        // The nested copy gets currentDepth + 1, so its own depth check decides whether the
        // location is copied or left null.
        unmanagedCopy.realmSet$location(io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.createDetachedCopy(realmSource.realmGet$location(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$mapPackageCode(realmSource.realmGet$mapPackageCode());
        unmanagedCopy.realmSet$pointsCount(realmSource.realmGet$pointsCount());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // At the depth limit the lists are set to null and not walked. Example: with maxDepth 0,
        // the top object keeps its scalars, its lists become null, and the single links are left
        // to the nested depth check.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$packages(null);
        } else {
            // Below the limit, a fresh unmanaged list is attached first and then filled with each
            // element's detached copy at the next depth.
            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> managedpackagesList = realmSource.realmGet$packages();
            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> unmanagedpackagesList = new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>();
            unmanagedCopy.realmSet$packages(unmanagedpackagesList);
            int nextDepth = currentDepth + 1;
            int size = managedpackagesList.size();
            for (int i = 0; i < size; i++) {
                io.belrenix.pop_app_android.storage.database.model.Package item = io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.createDetachedCopy(managedpackagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpackagesList.add(item);
            }
        }
        // Home is copied at the next depth under the same rules as location.
        unmanagedCopy.realmSet$home(io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.createDetachedCopy(realmSource.realmGet$home(), currentDepth + 1, maxDepth, cache));
        // tourDocuments follow the same depth rule as packages.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tourDocuments(null);
        } else {
            RealmList<TourDocument> managedtourDocumentsList = realmSource.realmGet$tourDocuments();
            RealmList<TourDocument> unmanagedtourDocumentsList = new RealmList<TourDocument>();
            unmanagedCopy.realmSet$tourDocuments(unmanagedtourDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedtourDocumentsList.size();
            for (int i = 0; i < size; i++) {
                TourDocument item = io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.createDetachedCopy(managedtourDocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtourDocumentsList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasUpdate(realmSource.realmGet$hasUpdate());
        unmanagedCopy.realmSet$coverPicture(realmSource.realmGet$coverPicture());
        unmanagedCopy.realmSet$ratingScore(realmSource.realmGet$ratingScore());
        unmanagedCopy.realmSet$mapSdk(realmSource.realmGet$mapSdk());
        unmanagedCopy.realmSet$livePosition(realmSource.realmGet$livePosition());
        // Returns the unmanaged object, possibly one already in the cache that was refilled at a
        // shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every field of newObject, collecting
     * all values in a builder and writing them in one step.
     */
    static PopMap update(Realm realm, PopMapColumnInfo columnInfo, PopMap realmObject, PopMap newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface realmObjectTarget = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) realmObject;
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface realmObjectSource = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxyInterface) newObject;
        Table table = realm.getTable(PopMap.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is added too; it is the same value that was used to find this row in
        // copyOrUpdate.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.accountIdColKey, realmObjectSource.realmGet$accountId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addBoolean(columnInfo.autoplayColKey, realmObjectSource.realmGet$autoplay());
        builder.addString(columnInfo.versionColKey, realmObjectSource.realmGet$version());

        PopMapLocation locationObj = realmObjectSource.realmGet$location();
        // A null location is written as null. Otherwise the cached managed copy is used, or the
        // location is copied or updated with update forced to true.
        if (locationObj == null) {
            builder.addNull(columnInfo.locationColKey);
        } else {
            PopMapLocation cachelocation = (PopMapLocation) cache.get(locationObj);
            if (cachelocation != null) {
                builder.addObject(columnInfo.locationColKey, cachelocation);
            } else {
                builder.addObject(columnInfo.locationColKey, io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PopMapLocationRealmProxy.PopMapLocationColumnInfo) realm.getSchema().getColumnInfo(PopMapLocation.class), locationObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.mapPackageCodeColKey, realmObjectSource.realmGet$mapPackageCode());
        builder.addInteger(columnInfo.pointsCountColKey, realmObjectSource.realmGet$pointsCount());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        // A non-null source list is rebuilt as a list of managed items. Each item is either taken
        // from the cache or copied or updated with update true.
        RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesList = realmObjectSource.realmGet$packages();
        if (packagesList != null) {
            RealmList<io.belrenix.pop_app_android.storage.database.model.Package> packagesRealmList = new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>();
            for (int i = 0; i < packagesList.size(); i++) {
                io.belrenix.pop_app_android.storage.database.model.Package _item = packagesList.get(i);
                io.belrenix.pop_app_android.storage.database.model.Package cachepackages = (io.belrenix.pop_app_android.storage.database.model.Package) cache.get(_item);
                if (cachepackages != null) {
                    packagesRealmList.add(cachepackages);
                } else {
                    packagesRealmList.add(io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_PackageRealmProxy.PackageColumnInfo) realm.getSchema().getColumnInfo(io.belrenix.pop_app_android.storage.database.model.Package.class), _item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.packagesColKey, packagesRealmList);
        } else {
            // A null source list is written as an empty list, so the stored packages are cleared.
            builder.addObjectList(columnInfo.packagesColKey, new RealmList<io.belrenix.pop_app_android.storage.database.model.Package>());
        }

        Home homeObj = realmObjectSource.realmGet$home();
        // Home follows the same null, cache or nested copyOrUpdate rules as location.
        if (homeObj == null) {
            builder.addNull(columnInfo.homeColKey);
        } else {
            Home cachehome = (Home) cache.get(homeObj);
            if (cachehome != null) {
                builder.addObject(columnInfo.homeColKey, cachehome);
            } else {
                builder.addObject(columnInfo.homeColKey, io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_HomeRealmProxy.HomeColumnInfo) realm.getSchema().getColumnInfo(Home.class), homeObj, true, cache, flags));
            }
        }

        // tourDocuments are rebuilt like packages; a null source also becomes an empty list.
        RealmList<TourDocument> tourDocumentsList = realmObjectSource.realmGet$tourDocuments();
        if (tourDocumentsList != null) {
            RealmList<TourDocument> tourDocumentsRealmList = new RealmList<TourDocument>();
            for (int i = 0; i < tourDocumentsList.size(); i++) {
                TourDocument _item = tourDocumentsList.get(i);
                TourDocument cachetourDocuments = (TourDocument) cache.get(_item);
                if (cachetourDocuments != null) {
                    tourDocumentsRealmList.add(cachetourDocuments);
                } else {
                    tourDocumentsRealmList.add(io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.copyOrUpdate(realm, (io_belrenix_pop_app_android_storage_database_model_TourDocumentRealmProxy.TourDocumentColumnInfo) realm.getSchema().getColumnInfo(TourDocument.class), _item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tourDocumentsColKey, tourDocumentsRealmList);
        } else {
            builder.addObjectList(columnInfo.tourDocumentsColKey, new RealmList<TourDocument>());
        }

        builder.addBoolean(columnInfo.hasUpdateColKey, realmObjectSource.realmGet$hasUpdate());
        builder.addString(columnInfo.coverPictureColKey, realmObjectSource.realmGet$coverPicture());
        builder.addFloat(columnInfo.ratingScoreColKey, realmObjectSource.realmGet$ratingScore());
        builder.addString(columnInfo.mapSdkColKey, realmObjectSource.realmGet$mapSdk());
        builder.addBoolean(columnInfo.livePositionColKey, realmObjectSource.realmGet$livePosition());
        // Applies all collected values to the existing object, which keeps its object key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in. It refers to the same row, whose contents now match
        // newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, for example one whose row was deleted or whose Realm was closed, is
        // reported as "Invalid object" without any column being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: PopMap = proxy[{primaryKey:k1},{id:3},...,{livePosition:null}], with the
        // fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("PopMap = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountId:");
        stringBuilder.append(realmGet$accountId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoplay:");
        stringBuilder.append(realmGet$autoplay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Single links show only the target class name, or "null". The linked object's own fields
        // are not printed.
        stringBuilder.append(realmGet$location() != null ? "PopMapLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapPackageCode:");
        stringBuilder.append(realmGet$mapPackageCode() != null ? realmGet$mapPackageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsCount:");
        stringBuilder.append(realmGet$pointsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packages:");
        // Lists show their element type and size, for example RealmList<Package>[2], without their
        // contents.
        stringBuilder.append("RealmList<Package>[").append(realmGet$packages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home:");
        stringBuilder.append(realmGet$home() != null ? "Home" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourDocuments:");
        stringBuilder.append("RealmList<TourDocument>[").append(realmGet$tourDocuments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUpdate:");
        stringBuilder.append(realmGet$hasUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverPicture:");
        stringBuilder.append(realmGet$coverPicture() != null ? realmGet$coverPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingScore:");
        // The boxed fields print "null" when they are absent.
        stringBuilder.append(realmGet$ratingScore() != null ? realmGet$ratingScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapSdk:");
        stringBuilder.append(realmGet$mapSdk() != null ? realmGet$mapSdk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livePosition:");
        stringBuilder.append(realmGet$livePosition() != null ? realmGet$livePosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to other Realm code, which reads its Realm and row as the copy and
        // insert paths in this class do.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, the table name and the object key, so two proxies
        // for the same row in the same file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination. Each part is multiplied in turn, and a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its upper half into its lower half; for a
        // key of 5 this contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged PopMap never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy aPopMap = (io_belrenix_pop_app_android_storage_database_model_PopMapRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPopMap.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different Realm files are unequal; a null path equals only a null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are unequal, and so are two proxies pinned to
        // different Realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPopMap.proxyState.getRow$realm().getTable().getName();
        // Same file and version, but a different table, means unequal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With all of the above matching, the object key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aPopMap.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the model name used for this class in the schema.
     */
    public static String getSimpleClassName() {
        return "PopMap";
    }

    /**
     * Exposes the stored class name, "PopMap", as a constant; it is the same name used by the
     * schema builder and the column-key lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PopMap";
    }
}
