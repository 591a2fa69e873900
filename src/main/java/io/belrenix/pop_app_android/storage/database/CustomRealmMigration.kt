/*
 * Upgrades a Realm database's dynamic schema step by step from whatever version is stored on the
 * device. migrate walks a chain of if blocks in ascending order, each one adding, removing or
 * recreating classes and fields, and most of them advancing a local version counter by one so the
 * next block sees the updated value. Most field changes are guarded by hasField so a step can find
 * the field already present, while class creations are not guarded. Class lookups use either get
 * with !! or checkSchema, and both stop the migration with an exception when the class is absent.
 */
package io.belrenix.pop_app_android.storage.database

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

class CustomRealmMigration : RealmMigration {

    companion object{
        /**
         * Schema version this migration brings a database up to; the final block handles every
         * stored version below it.
         */
        const val SCHEMA_VERSION = 50L
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Mutable copy of the stored version that each block increments. Because every block adds
        // exactly one and each threshold is at least one above the previous, once any block runs
        // all later ones run too: from 0 the init block leaves it at 0, the first step raises it
        // to 1, and the counter reaches 26 before the last block.
        var  oldVersion = oldVersion

        //DB Init
        if(oldVersion == 0L){
            // Only a fresh database at version 0 gets the base UserPoi class; since this block
            // does not increment, the next step still runs and adds type to it.
            schema.create("UserPoi")
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("locationId", Int::class.java)
                    .addField("name", String::class.java)
                    .addField("description", String::class.java)
                    .addField("address", String::class.java)
                    .addField("lat", Double::class.java)
                    .addField("lng", Double::class.java)
        }

        if (oldVersion < 4){
            with(schema){
                if (!get("UserPoi")!!.hasField("type"))
                    get("UserPoi")!!.addField("type", String::class.java)

                // Account is not created anywhere in this migration, so get("Account")!! throws if
                // the class is missing at this point.
                if (get("Account")!!.hasField("description"))
                    get("Account")!!.removeField("description")
            }
            oldVersion++
        }

        // Written as <= 4 but equivalent to < 5: a stored 3 reaches 4 in the step above and then
        // runs here, as does a stored 4.
        if(oldVersion <= 4) {
            with(schema){
                if(!get("Marketplace")!!.hasField("links")){ get("Marketplace")!!.addRealmListField("links", get("RealmKeyStringEntry")!!) }
                // StarPointAdvert must be created before AdvertSpot, whose starPointAdverts list
                // looks it up with get(...)!!; both lean on RealmKeyStringEntry already existing.
                create("StarPointAdvert")
                        .addField("starPointId", Int::class.java, FieldAttribute.PRIMARY_KEY).addRealmListField("advert", get("RealmKeyStringEntry")!!)

                create("AdvertSpot")
                        .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("lat", Double::class.java).addField("lng", Double::class.java)
                        .addField("locationId", Int::class.java)
                        .addField("radius", Int::class.java)
                        .addField("operatorId", Int::class.java)
                        .addField("soundUrl", String::class.java)
                        .addRealmListField("starPointAdverts", get("StarPointAdvert")!!)
            }
            oldVersion++
        }

        if(oldVersion <= 5){
            with(schema){
                if(!get("StarPoint")!!.hasField("website")){
                    get("StarPoint")!!.addField("website", String::class.java)
                }
                if(!get("StarPoint")!!.hasField("email")){
                    get("StarPoint")!!.addField("email", String::class.java)
                }
                if(!get("StarPoint")!!.hasField("phone")){
                    get("StarPoint")!!.addField("phone", String::class.java)
                }
            }
            oldVersion++
        }

        if(oldVersion <= 6){
            with(schema){
                // TourDocument is created before the PopMap link below, which resolves it through
                // this, the schema receiver of with.
                create("TourDocument")
                        .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("name",get("RealmKeyStringEntry")!!)
                        .addRealmListField("fileUrl", get("RealmKeyStringEntry")!!)

                if(!get("PopMap")!!.hasField("tourDocument")) get("PopMap")!!.addRealmObjectField("tourDocument", this["TourDocument"]!!)
            }

            oldVersion++
        }

        if(oldVersion <= 7){
            with(schema){
                // Drops the primary key field added when TourDocument was created in the previous
                // step.
                if(get("TourDocument")!!.hasField("id"))
                    get("TourDocument")!!.removeField("id")
            }
            oldVersion++
        }

        if (oldVersion < 12){
            // From here on checkSchema replaces get(...)!!, so a missing class raises
            // IllegalStateException.
            checkSchema(schema, "UserPoi").apply {
                if (!hasField("imageName")) addField("imageName", String::class.java)
                if (!hasField("imagePath")) addField("imagePath", String::class.java)
            }

            checkSchema(schema, "Account").apply {
                if(!hasField("allowTfModel")) addField("allowTfModel", Boolean::class.java)
                if(!hasField("hashTag")) addField("hashTag", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 13){
            checkSchema(schema, "PopMap").apply {
                // Replaces the single tourDocument link with a list; no data transform runs, so
                // the new list starts empty for existing PopMap rows.
                addRealmListField("tourDocuments", schema[("TourDocument")]!!)
                removeField("tourDocument")
            }
            oldVersion++
        }

        if(oldVersion < 14){

            // Like the other class creations, not guarded by an existence check.
            with(schema.create("AccountLoginName")){
                addField("accountId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 15){
            // id is added as a plain Int, not a primary key.
            checkSchema(schema, "Advertisement").apply {
                if(!hasField("id")){ addField("id", Int::class.java) }
            }

            oldVersion++
        }

        if(oldVersion < 16){
            checkSchema(schema, "PopMap").apply {
                // javaObjectType registers a boxed Integer, so the field is nullable, unlike
                // fields added with Int::class.java.
                if(!hasField("ratingScore")) addField("ratingScore", Int::class.javaObjectType)
                if(!hasField("coverPicture")) addField("coverPicture", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 17){
            checkSchema(schema, "PopMap").apply {
                // Changes ratingScore from Integer to Float by removing and re-adding it, so
                // stored scores are dropped and the new field starts null; it is skipped when the
                // field is absent.
                if(hasField("ratingScore")){
                    removeField("ratingScore")
                    addField("ratingScore", Float::class.javaObjectType)
                }
            }

            oldVersion++
        }

        if(oldVersion < 18){
            checkSchema(schema, "PopMap").apply {
                if(!hasField("mapSdk"))
                    addField("mapSdk", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 19){
            checkSchema(schema, "Account").apply {
                if(!hasField("downloadOption"))
                    addField("downloadOption", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 20){
            checkSchema(schema, "Account").apply {
                if(!hasField("adminCode"))
                    addField("adminCode", Int::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 21){
            checkSchema(schema, "Account").apply {
                if(!hasField("groupId"))
                    addField("groupId", Long::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 22){
            checkSchema(schema, "StarPoint").apply {
                if(!hasField("popmapId"))
                    addField("popmapId", Int::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 23){
            //create marketplaceuser
            schema.create("MarketPlaceUser")
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("emailToken", String::class.java)
                    .addField("currentEmailName", String::class.java)
                    .addField("currentEmail", String::class.java)
                    .addField("currentEmailPassword", String::class.java)
                    .addField("fullname", String::class.java)
                    .addField("phone", String::class.java)
                    .addField("country", String::class.java)
            oldVersion++
        }

        if(oldVersion < 24){
            checkSchema(schema, "MarketPlaceUser").apply {
                if(!hasField("birthday")) addField("birthday", String::class.java)
                if(!hasField("gender")) addField("gender", String::class.java)
            }
            oldVersion++
        }

        if(oldVersion < 25){
            checkSchema(schema, "StarPoint").apply {
                // images is a list of plain strings; url is removed in the same guarded branch, so
                // a schema that already has images keeps whatever url field it has.
                if(!hasField("images")){
                    addRealmListField("images", String::class.java)
                    removeField("url")
                }
            }
            oldVersion++
        }

        if(oldVersion < 26){
            checkSchema(schema, "TourDocument").apply {
                if(!hasField("url")) addRealmListField("url", schema["RealmKeyStringEntry"]!!)
            }
            oldVersion++
        }

        if(oldVersion < 28){
            //starpoint for marketplace
            schema.create("PopmapMarketPlace")
                    .addField("point_id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("popMapId", Int::class.java)
                    .addField("mktadv_id", Int::class.java)
                    .addField("lat", Double::class.java)
                    .addField("lng", Double::class.java)
                    .addField("from_price", String::class.java)
                    .addField("link", String::class.java)
                    .addField("text", String::class.java)
                    .addField("uid", String::class.java)

            // Advances by one although the threshold moved by two: a stored 26 becomes 27 here and
            // still runs the < 30 step.
            oldVersion++
        }

        if(oldVersion < 30){
            checkSchema(schema, "MarketPlaceUser").apply {
                if(!hasField("socialToken")) addField("socialToken", String::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 32){
            checkSchema(schema, "MarketPlaceUser").apply {
                if(!hasField("userTypeOrdinal")) addField("userTypeOrdinal", Int::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 33){
            checkSchema(schema, "PopMap").apply {
                if(!hasField("pointsCount")) addField("pointsCount", Int::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 34){
            checkSchema(schema, "MarketPlaceUser").apply {
                if(!hasField("firstname")) addField("firstname", String::class.java)
                if(!hasField("lastname")) addField("lastname", String::class.java)
            }

            oldVersion++
        }

        if(oldVersion < 36){
            checkSchema(schema, "PopMap").apply {
                // Boolean::class.java gives a required field, so setNullable is called to allow
                // null in livePosition.
                if(!hasField("livePosition")) addField("livePosition", Boolean::class.java).setNullable("livePosition",true)
            }
            oldVersion++
        }

        if(oldVersion < 50){
            //remove old object
            realm.schema.remove("PopmapMarketPlace")
            realm.schema.remove("StarPoint")

            //add new object
            realm.schema.create("PopmapMarketPlace")
                    .addField("primaryKey", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("point_id", Int::class.java)
                    .addField("popMapId", Int::class.java)
                    .addField("mktadv_id", Int::class.java)
                    .addField("lat", Double::class.java)
                    .addField("lng", Double::class.java)
                    .addField("from_price", String::class.java)
                    .addField("link", String::class.java)
                    .addField("text", String::class.java)

            // StarPoint links to Location and Category, which must already exist since they are
            // looked up with !!; this last step does not increment the counter.
            realm.schema.create("StarPoint")
                    .addField("primaryKey", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("id", Int::class.java)
                    .addRealmObjectField("location", schema["Location"]!!)
                    .addField("operatorId", Int::class.java)
                    .addRealmObjectField("category", schema["Category"]!!)
                    .addField("lat", Double::class.java)
                    .addField("lng", Double::class.java)
                    .addField("website", String::class.java)
                    .addField("email", String::class.java)
                    .addField("phone", String::class.java)
                    .addRealmListField("images", String::class.java)
                    .addRealmListField("name", schema["RealmKeyStringEntry"]!!)
                    .addRealmListField("description", schema["RealmKeyStringEntry"]!!)
                    .addField("popmapId", Int::class.java)
        }
    }

    private fun checkSchema(schema: RealmSchema, schemaName: String):RealmObjectSchema{
        // Throws IllegalStateException with a fixed message for a missing class, where the earlier
        // blocks' get(...)!! would throw NullPointerException.
        return schema[schemaName] ?: throw java.lang.IllegalStateException("schema is null")
    }
}
