package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Audio
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Beacon
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.ClusterPoint
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.ClusterPointIcon
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Contents
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Country
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.GeoCoords
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Header
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Icon
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Image
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Link
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.LocationInfo
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.MessageBox
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopMapTotalSize
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Route
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Stop
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Text
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Video
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Walk
import io.belrenix.sdk.server.model.response.detailsResponse.model.AudioServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.ClusterPointServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.ContentsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.CountryServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.HeaderServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.IconServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.ImageServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LinkServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LocationServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.MessageBoxServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PointServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapTotalSizeServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.RouteServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.VideoServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.WalkServer

/**
 * id and uid are required and throw IllegalStateException when absent. uid is passed down to the
 * header, level, point, link and walk children so they all carry the parent's uid. A missing
 * icon_setting becomes "outdoor", and missing collections become empty lists rather than null.
 */
fun PopMapDetailsServer.toPopmapDetailsDbModel(): PopmapDetails {
    val id = this.id ?: throw IllegalStateException("Id Can't be null")
    val icon_setting = this.icon_setting ?: "outdoor"
    val uid = this.uid ?: throw IllegalStateException("UID Can't be null")
    return PopmapDetails(
        id = id,
        iconSetting = icon_setting,
        header = this.header?.toHeaderDbModel(uid),
        languageId = this.language_id ?: -1,
        levels = this.levels?.toLevelDbModels(uid) ?: emptyList(),
        mapPackageCode = this.map_package_code,
        name = this.name ?: "",
        popMapTotalSize = this.pop_map_total_size?.toPopMapTotalSizeDbModel(),
        popMapView = this.pop_map_view ?: "",
        publicName = this.public_name ?: "",
        type = this.type ?: "",
        uid = uid,
        walks = this.walks?.toWalkDbModels(uid) ?: emptyList(),
        mapStyleUrl = this.map_style_url,
        slideShowTemplate = this.slideshow_template,
        messageBox = this.message_box?.toMessageBoxModel()
    )
}

/**
 * Same mapping as toPopmapDetailsDbModel, but otherUid replaces the server uid everywhere, and the
 * server uid is never read. message_box is not passed, so PopmapDetails keeps its constructor
 * default for it.
 */
fun PopMapDetailsServer.toPopmapDetailsDbModelOther(otherUid: String, version: String): PopmapDetails {
    val id = this.id ?: throw IllegalStateException("Id Can't be null")
    val icon_setting = this.icon_setting ?: "outdoor"

    return PopmapDetails(
        id = id,
        iconSetting = icon_setting,
        header = this.header?.toHeaderDbModel(otherUid),
        languageId = this.language_id ?: -1,
        levels = this.levels?.toLevelDbModels(otherUid) ?: emptyList(),
        mapPackageCode = this.map_package_code,
        name = this.name ?: "",
        popMapTotalSize = this.pop_map_total_size?.toPopMapTotalSizeDbModel(),
        popMapView = this.pop_map_view ?: "",
        publicName = this.public_name ?: "",
        type = this.type ?: "",
        uid = otherUid,
        walks = this.walks?.toWalkDbModels(otherUid) ?: emptyList(),
        mapStyleUrl = this.map_style_url,
        slideShowTemplate = this.slideshow_template
    )
}

private fun MessageBoxServer.toMessageBoxModel(): MessageBox {
    return MessageBox(
        title = this.title ?: "",
        description = this.description ?: "",
        buttonLabel = this.button?.label ?: "",
        buttonLink = this.button?.link ?: ""
    )
}

/**
 * Always returns a non-null value, even for a null receiver, with each size defaulting to 0. For
 * example, only audio = 5 gives (5, 0, 0).
 */
private fun PopMapTotalSizeServer?.toPopMapTotalSizeDbModel(): PopMapTotalSize? {
    return PopMapTotalSize(
        audio = this?.audio ?: 0,
        image =  this?.image ?: 0,
        map =  this?.map ?: 0
    )
}


/**
 * showHeader defaults to true when the server omits show_header.
 */
private fun HeaderServer.toHeaderDbModel(uid: String): Header {
    return Header(
        audio = this.audio?.toAudioDbModel(uid),
        description = this.description,
        image = this.image?.toImageDbModel(uid),
        title = this.title ?: "",
        uid = uid,
        showHeader = this.show_header ?: true
    )
}

/**
 * pos and id are copied unchanged, nulls included. Only file and file_size get defaults.
 */
private fun ImageServer.toImageDbModel(uid: String): Image {
    return Image(
        uid = uid,
        pos = this.pos,
        id = this.id,
        file = this.file ?: "",
        fileSize = this.file_size ?: 0
    )
}

private fun IconServer.toIconDbModel(uid: String): Icon {
    return Icon(
        file = this.file ?: "",
        fileSize = this.file_size ?: 0,
        id = this.id ?: -1,
        uid = uid,
        brandable = this.brandable ?: false,
        name = this.name ?: "",
        type = this.type ?: ""
    )
}

private fun AudioServer.toAudioDbModel(uid: String): Audio {
    return Audio(
        uid = uid,
        file = this.file ?: "",
        fileSize = this.file_size ?: 0,
        pos = this.pos ?: 0,
        name = this.name ?: "",
        title = this.title ?: ""
    )
}

private fun VideoServer.toVideoDbModel(uid: String): Video {
    return Video(
        uid = uid,
        id = this.id,
        pos = this.pos ?: 0,
        remoteUrl = this.remote_url ?: "",
        fileSize = this.file_size ?: 0,
        name = this.name ?: "",
        title = this.title ?: ""
    )
}

private fun List<LevelServer>.toLevelDbModels(uid: String): List<Level> {
    // A null level id throws and aborts mapping of every level. unity_data is stored through
    // toString(), so a null value is stored as the text "null", not as null.
    return this.map { level ->
        Level(
            id = level.id ?: throw IllegalStateException("Level id is NULL"),
            location = level.location?.toLocationDbModel(),
            name = level.name ?: "",
            title = level.title ?: "",
            originalAreaId = level.original_area_id ?: -1,
            points = level.points?.toPointsDbModels(uid) ?: emptyList(),
            pointCount = level.poi_count ?: 0,
            backgroundImage = level.background_image?.toImageDbModel(uid),
            pos = level.pos ?: -1,
            routes = level.routes?.toRoutesDbModel() ?: emptyList(),
            transportMap = level.transport_map?.toImageDbModel(uid),
            type = level.type ?: "",
            links = level.links?.toLinksDbModels(uid) ?: emptyList(),
            clusters = level.clustering?.toClustersDbModels(),
            allowNavigation = level.allow_navigation ?: true,
            description = level.description,
            unityLegacyConfig = level.unity_data.toString()
        )
    }
}

/**
 * Missing bbox and centre values become 0.0, so an absent coordinate reads the same as a real
 * zero.
 */
private fun LocationServer.toLocationDbModel(): LocationInfo {
    return LocationInfo(
        bboxMaxLat = this.bbox_max_lat ?: 0.0,
        bboxMaxLng = this.bbox_max_lng ?: 0.0,
        bboxMinLat = this.bbox_min_lat ?: 0.0,
        bboxMinLng = this.bbox_min_lng ?: 0.0,
        country = this.country?.toCountryDbModel(),
        id = this.id ?: -1,
        lat = this.lat ?: 0.0,
        lng = this.lng ?: 0.0,
        mapPackageCode = this.map_package_code,
        mapSdk = this.map_sdk,
        name = this.name ?: "",
        title = this.title ?: "",
        type = this.type ?: ""
    )
}

private fun CountryServer.toCountryDbModel(): Country {
    return Country(
        code = this.code ?: "",
        id = this.id ?: -1,
        name = this.name ?: ""
    )
}

private fun List<RouteServer>.toRoutesDbModel(): List<Route> {
    return this.map { route ->
        route.toRouteDbModel()
    }
}

private fun RouteServer.toRouteDbModel(): Route {
    return Route(
        type = this.type ?: "",
        color = this.color ?: "",
        // Coordinate entries are ordered [lng, lat, altitude?]
        geoCoords = this.geo_coords?.map {
            // Each entry needs at least two elements, or it[1] throws and the whole route fails.
            // For example, [13.4, 52.5, 34.0] gives lat 52.5, lng 13.4 and altitude 34.0, while
            // [13.4, 52.5] leaves altitude null.
            GeoCoords(
                lat = it[1],
                lng = it[0],
                altitude = if (it.size > 2) it.getOrNull(2) else null
            )
        } ?: emptyList(),
        id = this.id ?: -1,
        name = this.name ?: "unknown",
        pos = this.pos ?: -1,
        title = this.title ?: "unknown",
        duration = this.duration,
        routeType = this.route_type
    )
}

private fun List<PointServer>.toPointsDbModels(uid: String): List<Point> {
    return this.map { point ->
        point.toPointDbModel(uid)
    }
}

/**
 * The x/y fallback maps x to lat and y to lng. geoLocation is null when neither pair is complete,
 * so a half-filled pair is never used with a 0.0 filler.
 */
private fun PointServer.toPointDbModel(uid: String): Point {
    return Point(
        uid = uid,
        bearing = this.bearing ?: 0.0,
        contents = this.contents?.toContentsDbModel(uid),
        icon = this.icon?.toIconDbModel(uid),
        list_icon = this.list_icon?.toIconDbModel(uid),
        id = this.id,
        title = this.title ?: "",
        name = this.name ?: "",
        num = this.num,
        showNum = this.show_num ?: "all",
        originalPointId = this.original_point_id ?: -1,
        pos = this.pos ?: -1,
        radius = this.radius ?: 0,
        type = this.type ?: "",
        // Prefer lat/lng, fall back to x/y when either is missing
        geoLocation = GeoCoords(
            lat = this.lat ?: 0.0,
            lng = this.lng ?: 0.0,
            altitude = null
        ).takeIf { this.lat != null && this.lng != null }
            ?: GeoCoords(
                lat = this.x ?: 0.0,
                lng = this.y ?: 0.0,
                altitude = null
            ).takeIf { this.x != null && this.y != null },
        beacon = this.beacon?.let {
            // Only rssi, uuid, minor and type are carried into Beacon.
            Beacon(
                rssi = it.rssi,
                uuid = it.uuid,
                minor = it.minor,
                type = it.type
            )
        },
        artist = this@toPointDbModel.artist,
        room = this@toPointDbModel.room,
        date = this@toPointDbModel.date,
        poiType = this@toPointDbModel.poi_type,
        viewType = this@toPointDbModel.view_type ?: "all",
        slideShowSeconds = this@toPointDbModel.slideshow_seconds ?: emptyList()
    )
}

private fun List<LinkServer>.toLinksDbModels(uid: String): List<Link> {
    return this.map { link ->
        link.toLinksDbModel(uid)
    }
}

/**
 * Throws NullPointerException when icon is null, whatever the coordinates are. x maps to lat and y
 * to lng. If either is missing, the early return builds the same Link with position = null. id
 * falls back to level_out, then to -1.
 */
private fun LinkServer.toLinksDbModel(uid: String): Link {
    return Link(
        id = this.id ?: this.level_out ?: -1,
        icon = this.icon!!.toIconDbModel(uid),
        position = GeoCoords(
            lat = this.x ?: return@toLinksDbModel Link(
                id = this.id ?: this.level_out ?: -1,
                icon = this.icon!!.toIconDbModel(uid),
                position = null,
                levelOut = this.level_out ?: -1,
                popupColor = this.popup_color,
                viewToOpen = this.view_to_open
            ),
            lng = this.y ?: return@toLinksDbModel Link(
                id = this.id ?: this.level_out ?: -1,
                icon = this.icon!!.toIconDbModel(uid),
                position = null,
                levelOut = this.level_out ?: -1,
                popupColor = this.popup_color,
                viewToOpen = this.view_to_open
            ),
            altitude = null,
        ),
        levelOut = this.level_out ?: -1,
        popupColor = this.popup_color,
        viewToOpen = this.view_to_open
    )
}

/**
 * A null map gives null, and an empty map gives an empty map.
 */
private fun Map<String, List<ClusterPointServer>>?.toClustersDbModels(): Map<Int, List<ClusterPoint>>? {
    if (this == null) return null
    val map = HashMap<Int, List<ClusterPoint>>()
    this.forEach {
        // Keys must be numeric strings. A key such as "12" becomes 12, and a non-numeric key
        // throws NumberFormatException, which aborts the whole conversion. Entries go into a
        // HashMap, so the server's key order is not kept.
        map[it.key.toInt()] = it.value.toClusterPointDbModel()
    }
    return map
}

/**
 * A missing cc becomes -1, a missing count becomes "", and missing lat/lng become 0.0.
 */
private fun List<ClusterPointServer>.toClusterPointDbModel(): List<ClusterPoint> {
    return this.map {
        ClusterPoint(
            cc = it.cc ?: -1,
            count = it.count ?: "",
            icon = it.icon?.toClusterPointIconDbModel(),
            lat = it.lat ?: 0.0,
            lng = it.lng ?: 0.0
        )
    }
}

/**
 * Same defaults as toIconDbModel, but without a pop map uid.
 */
private fun IconServer.toClusterPointIconDbModel(): ClusterPointIcon {
    return ClusterPointIcon(
        id = this.id ?: -1,
        file = this.file ?: "",
        name = this.name ?: "",
        type = this.type ?: "",
        brandable = this.brandable ?: false,
        file_size = this.file_size ?: 0
    )
}

private fun ContentsServer.toContentsDbModel(uid: String): Contents {
    return Contents(
        audios = this.audios?.map { it.toAudioDbModel(uid) } ?: emptyList(),
        images = this.images?.map { it.toImageDbModel(uid) } ?: emptyList(),
        texts = this.texts?.map {
            Text(
                descr = it.descr ?: "",
                name = it.name ?: "",
                pos = it.pos ?: -1,
                title = it.title ?: "",
                type = it.type ?: ""
            )
        } ?: emptyList(),
        videos = this.videos?.map { it.toVideoDbModel(uid) } ?: emptyList()
    )
}

/**
 * Every Stop gets the pop map uid as walkUid. A stop with coords present but lat or lng null
 * throws NullPointerException. A stop without coords keeps coords = null.
 */
private fun List<WalkServer>.toWalkDbModels(uid: String): List<Walk> {
    return this.map { walk ->
        Walk(
            id = walk.id ?: -1,
            name = walk.name ?: "unknown",
            // Coordinate entries are ordered [lng, lat, altitude?]
            geoCoords = walk.geo_coords?.map {
                // Same layout as route coordinates: [13.4, 52.5] gives lat 52.5 and lng 13.4. An
                // entry with fewer than two elements throws.
                GeoCoords(
                    lat = it[1],
                    lng = it[0],
                    altitude = if (it.size > 2) it.getOrNull(2) else null
                )
            } ?: emptyList(),
            color = walk.color,
            popMapId = walk.pop_map_id ?: -1,
            stops = walk.stops?.map { stop ->
                Stop(
                    walkUid = uid,
                    id = stop.id ?: -1,
                    pos = stop.pos ?: 0,
                    name = stop.name ?: "",
                    title = stop.title ?: "unknown",
                    description = stop.description ?: "unknown",
                    imageUrl = stop.image,
                    coords = stop.coords?.let { coords ->
                        GeoCoords(
                            lat = coords.lat!!,
                            lng = coords.lng!!,
                            altitude = null
                        )
                    },
                    address = stop.address,
                    startTime = stop.start_time ?: emptyList()
                )
            } ?: emptyList(),
            totalTravelTime = walk.total_travel_time ?: -1,
            expirationDate = walk.expiration_date ?: "",
            seatsLimit = walk.seats_limit ?: -1,
            upsell = walk.upsell
        )
    }
}
