/*
 * Converts server response models from the login handshake and details responses into Realm-backed
 * database model objects. The public extension functions on nullable lists (accounts, star points,
 * pop maps, advert spots) map each element and return an empty list when the receiver is null.
 * They hand nested parts to private helpers. Integer-keyed maps of strings, advertisements and
 * marketplaces become RealmLists of key/value entry objects, in the map's iteration order. Some
 * missing fields get defaults (0.0 coordinates, false flags, -1 admin code), while missing
 * required PopMap and Home fields make error() throw IllegalStateException, which aborts the whole
 * conversion.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.Advertisement
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.Category
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.InternalMarketPlace
import io.belrenix.pop_app_android.storage.database.model.Location
import io.belrenix.pop_app_android.storage.database.model.Marketplace
import io.belrenix.pop_app_android.storage.database.model.Package
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.database.model.PopMapLocation
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.RealmKeyAdvertisementEntry
import io.belrenix.pop_app_android.storage.database.model.RealmKeyMarketPlaceEntry
import io.belrenix.pop_app_android.storage.database.model.RealmKeyStringEntry
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.StarPointAdvert
import io.belrenix.pop_app_android.storage.database.model.TourDocument
import io.realm.RealmList

import kt.belrenix.server.model.response.loginHandShakeResponses.model.AccountServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AdvertisementServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.BrandingDataServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.CategoryServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.HomeServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.InternalMarketPlaceServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.LocationServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.MarketplaceServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.PackageServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.PopMapLocationServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.PopMapServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.StarPointAdvertServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.StarPointServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.TourDocumentServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.SyvefenMarketPlacePointServer

/**
 * Builds one Account from one server object. When branding_data is null it falls back to
 * BrandingData.defaultBrandingData with three fixed color strings. Missing marketplace and
 * allow_tf_model flags become false. download_option is handed to setDownloadOption unchanged.
 */
fun AccountServer.toAccountDbModel(): Account {
    val accountServer = this
    return Account().apply {
        id = accountServer.id
        date = accountServer.date
        operatorName = accountServer.operator_name
        operatorId = accountServer.operator_id
        groupId = accountServer.group_id
        brandingData = accountServer.branding_data?.let { toBrandingDbModel(it) } ?: BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")
        marketPlaceEnabled = accountServer.market_place_enabled ?: false
        hashTag = accountServer.hash_tag
        allowTfModel = accountServer.allow_tf_model ?: false
        // A null advertisement map leaves advertisementList null, not an empty RealmList, so
        // readers must check for null.
        advertisementList = accountServer.advertisement?.let { toAdvertisementDbModels(it) }
        setDownloadOption(accountServer.download_option)
        // -1 is stored when the server sent no admin code, so the field is never null.
        adminCode = accountServer.admin_code ?: -1
    }
}

/**
 * A null receiver yields an empty list, so callers never receive null.
 */
fun List<AccountServer>?.toAccountDbModels(): List<Account> {
    return this?.map { it.toAccountDbModel() } ?: emptyList()
}

/**
 * Copies branding fields one to one with no defaults; only the case where the whole branding
 * object is absent gets fallback colors, in toAccountDbModel.
 */
private fun toBrandingDbModel(brandingDataServer: BrandingDataServer): BrandingData {
    return BrandingData().apply {
        headerColor = brandingDataServer.header
        headerTextColor = brandingDataServer.header_text
        headerIconColor = brandingDataServer.header_icon
        sidebarColor = brandingDataServer.sidebar
        sidebartextColor = brandingDataServer.sidebar_text
        urlLogo = brandingDataServer.logo
        homeIconColor = brandingDataServer.home_icon
        starPointColor = brandingDataServer.star_point_icon
        infoPageEnabled = brandingDataServer.info_page_enabled
        infoPage = brandingDataServer.info_page
        localLogoPath = brandingDataServer.localLogoPath
    }
}

/**
 * One of two overloads named toLocationDbModel; the argument type picks this one at compile time
 * for LocationServer, giving a Location.
 */
private fun toLocationDbModel(locationServer: LocationServer): Location {
    return Location().apply {
        id = locationServer.id
        name = locationServer.name
        title = locationServer.title
    }
}

/**
 * Produces one entry per map key, in the map's iteration order; for example {1: adA, 2: adB} gives
 * two entries with keys 1 and 2. An empty map gives an empty RealmList.
 */
private fun toAdvertisementDbModels(advertisements: Map<Int, AdvertisementServer>): RealmList<RealmKeyAdvertisementEntry> {
    val realmList = RealmList<RealmKeyAdvertisementEntry>()
    advertisements.forEach {
        realmList.add(RealmKeyAdvertisementEntry().apply {
            key = it.key
            value = toAdvertisementDbModel(it.value)
        })
    }
    return realmList
}

/**
 * Each marketplace kind is converted only when present; an absent one stays null on the
 * Advertisement.
 */
private fun toAdvertisementDbModel(advertisementServer: AdvertisementServer): Advertisement {
    return Advertisement().apply {
        internalMarketplace = advertisementServer.internalMarketplace?.let { toInternalMarketPlaceDbModel(it) }
        marketplace = advertisementServer.marketplace?.let { toMarketPlaceDbModel(it) }
    }
}

/**
 * Recursive together with toRealmKeyMarketPlaceDbModels: each entry in points is itself converted
 * by this function, so the nesting depth follows whatever the server sent.
 */
private fun toMarketPlaceDbModel(marketplaceServer: MarketplaceServer): Marketplace {
    return Marketplace().apply {
        link = marketplaceServer.link
        advert = marketplaceServer.advert?.let { toKeyStringDbModels(it) }
        links = marketplaceServer.links?.let { toKeyStringDbModels(it) }
        points = marketplaceServer.points?.let { toRealmKeyMarketPlaceDbModels(it) }
    }
}

private fun toRealmKeyMarketPlaceDbModels(marketplaces: Map<Int, MarketplaceServer>): RealmList<RealmKeyMarketPlaceEntry> {
    val realmList = RealmList<RealmKeyMarketPlaceEntry>()
    marketplaces.forEach {
        realmList.add(RealmKeyMarketPlaceEntry().apply {
            key = it.key
            value = toMarketPlaceDbModel(it.value)
        })
    }
    return realmList
}

private fun toInternalMarketPlaceDbModel(internalMarketPlaceServer: InternalMarketPlaceServer): InternalMarketPlace {
    return InternalMarketPlace().apply {
        link = internalMarketPlaceServer.link
    }
}

/**
 * Missing coordinates become 0.0. name and description go straight into toKeyStringDbModels, so
 * their server types must be non-null maps. A null receiver gives an empty list.
 */
fun List<StarPointServer>?.toStartpointDbModels(): List<StarPoint> {
    return this?.map { pointServer ->
        StarPoint().apply {
            id = pointServer.id
            location = pointServer.location?.let { toLocationDbModel(it) }
            operatorId = pointServer.operator_id
            category = pointServer.category?.let { toCategoryDbModel(it) }
            lat = pointServer.lat ?: 0.0
            lng = pointServer.lng ?: 0.0
            website = pointServer.web
            email = pointServer.email
            phone = pointServer.phone
            // Copies the image URLs into a new RealmList; a null image list gives an empty one,
            // never null.
            images = RealmList<String>().apply { pointServer.images?.forEach { image -> add(image) } }
            setName(toKeyStringDbModels(pointServer.name))
            setDescription(toKeyStringDbModels(pointServer.description))
        }
    } ?: listOf()
}

// Flattens the nested map and keeps only the points that have a point id.
fun Map<Int, Map<String, Map<Int, SyvefenMarketPlacePointServer>>>.toPgMarketPlaceDbModel(): List<PopmapMarketPlace> {
    val map = this
    // Collects every leaf object of the three-level map into one flat list, walking outer, middle
    // and inner maps in their iteration order; the Int and String keys are discarded.
    val points = mutableListOf<SyvefenMarketPlacePointServer>()
    map.values.forEach { mutableStringMutableValues ->
        mutableStringMutableValues.values.forEach { mutableMarketPlace ->
            mutableMarketPlace.values.forEach { server ->
                points.add(server)
            }
        }
    }

    // Result order follows the flattened list; for example three leaves where one has a null
    // point_id give two PopmapMarketPlace objects. The other fields are copied as they are.
    return points.mapNotNull { server ->
        if (server.point_id != null) {
            PopmapMarketPlace().apply {
                mktadv_id = server.mktadv_id
                point_id = server.point_id!!
                link = server.link
                text = server.text
                lat = server.lat
                lng = server.lng
                from_price = server.from_price

            }
        } else null
    }
}

/**
 * Shared helper behind every localized text field: one entry per key in map iteration order, for
 * example {1: "Hello", 2: "Hallo"} gives two entries. An empty map gives an empty RealmList.
 */
private fun toKeyStringDbModels(strings: Map<Int, String>): RealmList<RealmKeyStringEntry> {
    val realmList = RealmList<RealmKeyStringEntry>()
    strings.forEach {
        realmList.add(RealmKeyStringEntry().apply {
            key = it.key
            value = it.value
        })
    }
    return realmList
}

/**
 * The server icon goes into url; name must be a non-null map because it is passed straight to
 * toKeyStringDbModels.
 */
private fun toCategoryDbModel(categoryServer: CategoryServer): Category {
    return Category().apply {
        id = categoryServer.id
        name = toKeyStringDbModels(categoryServer.name)
        url = categoryServer.icon
    }
}

/**
 * Any PopMap missing name, uid, type or packages throws IllegalStateException with the given
 * message. Because this happens inside map, no partial list is returned. A null receiver gives an
 * empty list.
 */
fun List<PopMapServer>?.toPopMapDbModels(): List<PopMap> {
    return this?.map { popMapServer ->
        PopMap().apply {
            id = popMapServer.id
            accountId = popMapServer.account_id
            name = popMapServer.name ?: error("PopMap name can't be null")
            uid = popMapServer.uid ?: error("PopMap uid can't be null")
            isAutoplay = popMapServer.autoplay ?: false
            version = popMapServer.version
            // Only the first element of the location list is used, here and for mapSdk below; a
            // null or empty list leaves both null.
            location = popMapServer.location?.firstOrNull()?.let { toLocationDbModel(it) }
            mapPackageCode = popMapServer.map_package_code
            type = popMapServer.type ?: error("PopMap type can't be null")
            // Packages must be present here and, through toPackageDbModels, must also be
            // non-empty.
            setPackages(popMapServer.packages?.let { toPackageDbModels(it) } ?: error("PopMap packages can't be null"))
            home = popMapServer.home?.let { toHomeDbModel(it) }
            // A null tour_document list yields an empty RealmList rather than null.
            setTourDocuments(toTourDocDbModels(popMapServer.tour_document))
            coverPicture = popMapServer.cover_picture
            ratingScore = popMapServer.rating_score
            mapSdk = popMapServer.location?.firstOrNull()?.map_sdk
        }
    } ?: emptyList()
}

/**
 * fileUrl is always assigned and may become null. name and url are assigned only when present,
 * otherwise the TourDocument's own default stays.
 */
private fun toTourDocDbModels(tourDocumentServers: List<TourDocumentServer>?): RealmList<TourDocument> {
    val list = RealmList<TourDocument>()
    tourDocumentServers?.forEach {
        list.add(TourDocument().apply {
            fileUrl = it.file?.let { file-> toKeyStringDbModels(file) }
            it.name?.let { names -> name = toKeyStringDbModels(names) }
            it.url?.let { urls -> url = toKeyStringDbModels(urls) }
        })
    }
    return list
}


/**
 * lat and lng are copied without the 0.0 fallback used for star points. Missing name or
 * description throws IllegalStateException.
 */
private fun toHomeDbModel(homeServer: HomeServer): Home {
    return Home().apply {
        id = homeServer.id
        location = homeServer.location?.let { toLocationDbModel(it) }
        lat = homeServer.lat
        lng = homeServer.lng
        url = homeServer.image
        name = homeServer.name?.let { toKeyStringDbModels(it) } ?: error("Home name can't be null")
        description = homeServer.description?.let { toKeyStringDbModels(it) } ?: error("Home description can't be null")
    }
}

/**
 * An empty list throws IllegalStateException. A null list is handled earlier by the caller in
 * toPopMapDbModels. Package order is kept.
 */
private fun toPackageDbModels(packageServers: List<PackageServer>): RealmList<Package> {
    if (packageServers.isEmpty()) error("Packages can't be empty")
    val list = RealmList<Package>()
    packageServers.forEach {
        list.add(Package().apply {
            languageFlag = it.language_flag
            filename = it.filename
            languageId = it.language_id
            languageName = it.language_name
            languageTag = it.language_tag
            languageTitle = it.language_title
            popMapTitle = it.pop_map_title
        })
    }
    return list
}

/**
 * Overload used by toPopMapDbModels for PopMapLocationServer; the localized name map is required,
 * since it goes straight to toKeyStringDbModels.
 */
private fun toLocationDbModel(popMapLocationServer: PopMapLocationServer): PopMapLocation {
    return PopMapLocation().apply {
        name = toKeyStringDbModels(popMapLocationServer.name)
        id = popMapLocationServer.id
    }
}

/**
 * Missing coordinates become 0.0 and a missing radius becomes 0. A null star_points list gives an
 * empty RealmList of adverts.
 */
fun List<AdvertSpotServer>?.toAdvertSpotDbModels(): List<AdvertSpot> {
    return this?.map { advertSpotServer ->
        AdvertSpot().apply {
            id = advertSpotServer.id
            lat = advertSpotServer.lat ?: 0.0
            lng = advertSpotServer.lng ?: 0.0
            radius = advertSpotServer.radius ?: 0
            locationId = advertSpotServer.location_id
            operatorId = advertSpotServer.operator_id
            soundUrl = advertSpotServer.sound
            starPointAdverts = toStarPointAdvertDbModels(advertSpotServer.star_points)
        }
    } ?: emptyList()
}

/**
 * One StarPointAdvert per server entry, in list order. A null list gives an empty RealmList. Each
 * advert text map must be non-null.
 */
private fun toStarPointAdvertDbModels(starPointAdvertServers: List<StarPointAdvertServer>?): RealmList<StarPointAdvert> {
    val list = RealmList<StarPointAdvert>()
    starPointAdvertServers?.forEach {  starPointAdvertServer ->
        StarPointAdvert().apply {
            advert = toKeyStringDbModels(starPointAdvertServer.advert)
            starPointId = starPointAdvertServer.id
        }.let {
            list.add(it)
        }
    }
    return list
}
