/*
 * Turns the advertisement, advert-spot and star-point parts of the login-handshake response into
 * Realm-backed database objects. Keyed server maps become RealmLists of key/value entry objects,
 * so the integer keys survive as plain fields, and the matching private mapper converts each
 * value. Marketplace data nests: toMarketPlaceDbModel converts its points map through
 * toRealmKeyMarketPlaceDbModels, which calls toMarketPlaceDbModel again for every value, so the
 * stored depth follows the server data. Null server lists or fields become empty lists, nulls or
 * zero defaults rather than failures.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.Advertisement
import io.belrenix.pop_app_android.storage.database.model.InternalMarketPlace
import io.belrenix.pop_app_android.storage.database.model.Marketplace
import io.belrenix.pop_app_android.storage.database.model.RealmKeyAdvertisementEntry
import io.belrenix.pop_app_android.storage.database.model.RealmKeyMarketPlaceEntry
import io.belrenix.pop_app_android.storage.database.model.StarPointAdvert
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertisementServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.InternalMarketPlaceServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.MarketplaceServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointAdvertServer
import io.realm.RealmList

fun Map<Int, AdvertisementServer>.toAdvertisementDbModels(): RealmList<RealmKeyAdvertisementEntry> {

    val advertisementServer = this

    val advertisementDbModels = RealmList<RealmKeyAdvertisementEntry>()

    // map is used only for its side effect: each entry is appended to the RealmList in the map's
    // iteration order, and the mapped result is discarded.
    advertisementServer.entries.map {

        val advertisementEntry = RealmKeyAdvertisementEntry()

        advertisementEntry.key = it.key
        advertisementEntry.value = it.value.toAdvertisementDbModel()

        advertisementDbModels.add(advertisementEntry)
    }

    return advertisementDbModels
}

fun List<AdvertSpotServer>?.toAdvertSpotDbModels(): List<AdvertSpot> {

    val advertSpotServers = this

    return advertSpotServers?.map {

        val advertSpot = AdvertSpot()

        advertSpot.id = it.id
        // Missing coordinates become 0.0 and a missing radius becomes 0, so a spot without them is
        // stored at 0,0 with zero radius instead of being dropped.
        advertSpot.lat = it.lat ?: 0.0
        advertSpot.lng = it.lng ?: 0.0
        advertSpot.radius = it.radius ?: 0
        advertSpot.locationId = it.location_id
        advertSpot.operatorId = it.operator_id
        advertSpot.soundUrl = it.sound
        // A null star_points list yields an empty RealmList, not null.
        advertSpot.starPointAdverts = it.star_points.toStarPointAdvertDbModels()

        advertSpot
    } ?: listOf()
}

private fun List<StarPointAdvertServer>?.toStarPointAdvertDbModels(): RealmList<StarPointAdvert> {

    val starPointAdvertsServer = this

    val starPointAdverts = RealmList<StarPointAdvert>()

    starPointAdvertsServer?.map {

        val starPointAdvert = StarPointAdvert()

        val advert = it.advert?.toKeyStringDbModels()
        // The advert field is assigned only when the server sent one; otherwise StarPointAdvert
        // keeps the value its constructor gives it.
        if (advert != null) {
            starPointAdvert.advert = advert
        }
        starPointAdvert.starPointId = it.id

        starPointAdverts.add(starPointAdvert)
    }

    return starPointAdverts
}

private fun AdvertisementServer.toAdvertisementDbModel(): Advertisement {

    val advertisementServer = this

    val advertisementDbModel = Advertisement()

    advertisementDbModel.internalMarketplace = advertisementServer.internalMarketplace?.toInternalMarketPlaceDbModel()
    advertisementDbModel.marketplace = advertisementServer.marketplace?.toMarketPlaceDbModel()

    return advertisementDbModel
}

private fun InternalMarketPlaceServer.toInternalMarketPlaceDbModel(): InternalMarketPlace {

    val internalMarketPlaceServer = this

    val internalMarketPlace = InternalMarketPlace()

    internalMarketPlace.link = internalMarketPlaceServer.link

    return internalMarketPlace
}

private fun MarketplaceServer.toMarketPlaceDbModel(): Marketplace {
    val marketplaceServer = this

    val marketplace = Marketplace()

    marketplace.link = marketplaceServer.link
    marketplace.advert = marketplaceServer.advert?.toKeyStringDbModels()
    marketplace.links = marketplaceServer.links?.toKeyStringDbModels()
    // Recursion: each nested point value is converted by this same function, and it stops where a
    // point's own points map is null.
    marketplace.points = marketplaceServer.points?.toRealmKeyMarketPlaceDbModels()

    return marketplace
}

private fun Map<Int, MarketplaceServer>.toRealmKeyMarketPlaceDbModels(): RealmList<RealmKeyMarketPlaceEntry> {

    val marketplaceServer = this

    val realmKeyMarketPlaces = RealmList<RealmKeyMarketPlaceEntry>()

    marketplaceServer.entries.map {

        val realmKeyMarketPlace = RealmKeyMarketPlaceEntry()
        realmKeyMarketPlace.key = it.key
        realmKeyMarketPlace.value = it.value.toMarketPlaceDbModel()

        realmKeyMarketPlaces.add(realmKeyMarketPlace)

    }

    return realmKeyMarketPlaces
}
