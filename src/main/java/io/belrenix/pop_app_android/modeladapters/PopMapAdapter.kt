/*
 * Converts handshake server models into Realm database models for popmaps, together with their
 * locations, packages, home and tour documents. toPopMapDbModels is the public entry point, and it
 * calls the private per-type converters below. Several fields are mandatory and throw
 * IllegalStateException when absent: name, uid, type and packages on a popmap, and name and
 * description on a home. Because of this, one bad entry aborts the whole list conversion. Text
 * fields keyed by integer are stored as key-entry lists through toKeyStringDbModels.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.Location
import io.belrenix.pop_app_android.storage.database.model.Package
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.database.model.PopMapLocation
import io.belrenix.pop_app_android.storage.database.model.TourDocument
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.HomeServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.LocationServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PackageServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapLocationServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.TourDocumentServer
import io.realm.RealmList

/**
 * A null list yields an empty list. Any PopMapServer that is missing a mandatory field throws, and
 * no partial result is returned.
 */
fun List<PopMapServer>?.toPopMapDbModels(): List<PopMap> {
    return if (this == null)
        return emptyList()
    else
        this.map {
            PopMap().apply {
                id = it.id
                accountId = it.account_id
                pointsCount = it.points_count
                name = it.name
                    ?: throw IllegalStateException("PopMap name can't be null")
                uid = it.uid
                    ?: throw IllegalStateException("PopMap uid can't be null")
                isAutoplay = it.autoplay ?: false
                version = it.version
                // Only the first location entry is used
                location = it.location?.firstOrNull()?.toLocationDbModel()
                mapPackageCode = it.map_package_code
                type = it.type
                    ?: throw IllegalStateException("PopMap type can't be null")
                // A null packages list throws here, and an empty one throws inside
                // toPackageDbModels, so every stored popmap has at least one package.
                setPackages(it.packages?.toPackageDbModels()
                    ?: throw IllegalStateException("PopMap packages can't be null"))
                home = it.home?.toHomeDbModel()
                // A null tour_document list becomes an empty RealmList, so this setter always
                // receives a list.
                setTourDocuments(it.tour_document.toTourDocDbModels())
                coverPicture = it.cover_picture
                ratingScore = it.rating_score
                // The map SDK is taken from the first location entry
                mapSdk = it.location?.firstOrNull()?.map_sdk
                livePosition = it.live_position ?: false
            }
        }
}

/**
 * Builds one TourDocument per server entry. fileUrl is set to null when the file is absent, while
 * a missing name or url leaves that field at the value the new TourDocument already holds.
 */
private fun List<TourDocumentServer>?.toTourDocDbModels(): RealmList<TourDocument> {
    if (this == null)
        return RealmList()
    else {
        return this.mapTo(RealmList()) {
            TourDocument().apply {
                this.fileUrl = it.file?.toKeyStringDbModels()
                it.name?.let { name -> this.name = name.toKeyStringDbModels() }
                it.url?.let { url -> this.url = url.toKeyStringDbModels() }
            }
        }
    }
}

/**
 * Copies the id and converts the integer-keyed name map into key-entry rows.
 */
private fun PopMapLocationServer.toLocationDbModel(): PopMapLocation {
    return PopMapLocation().apply {
        name = this@toLocationDbModel.name.toKeyStringDbModels()
        id = this@toLocationDbModel.id
    }
}

/**
 * Plain field copy of id, name and title into a Location.
 */
private fun LocationServer.toLocationDbModel(): Location {
    return Location().apply {
        this.id = this@toLocationDbModel.id
        this.name = this@toLocationDbModel.name
        this.title = this@toLocationDbModel.title
    }
}

/**
 * Notice: will throw exception if list is empty.
 */
private fun List<PackageServer>.toPackageDbModels(): RealmList<Package> {
    if (this.isEmpty())
        throw IllegalStateException("Packages can't be empty")
    else
        return this.mapTo(RealmList()) {
            Package().apply {
                this.languageFlag = it.language_flag
                this.filename = it.filename
                this.languageId = it.language_id
                this.languageName = it.language_name
                this.languageTag = it.language_tag
                this.languageTitle = it.language_title
                this.popMapTitle = it.pop_map_title
            }
        }
}

/**
 * Missing coordinates default to 0.0, and a home without a location gets a null location. name and
 * description are required, and their absence throws.
 */
private fun HomeServer.toHomeDbModel(): Home {
    return Home().apply {
        this.id = this@toHomeDbModel.id
        this.location = this@toHomeDbModel.location?.toLocationDbModel()
        this.lat = this@toHomeDbModel.lat ?: 0.0
        this.lng = this@toHomeDbModel.lng ?: 0.0
        this.url = image
        this.name = this@toHomeDbModel.name?.toKeyStringDbModels()
            ?: throw IllegalStateException("Home name can't be null")
        this.description = this@toHomeDbModel.description?.toKeyStringDbModels()
            ?: throw IllegalStateException("Home description can't be null")
    }
}
