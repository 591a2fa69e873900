/*
 * Converts server detail responses into the stored map model, then converts the stored models into
 * what the map screens show: markers, cards, list rows, detail pages, map levels and bar states. A
 * PopmapDetailsV60 holds levels, and each level holds points, links, routes and clusters,
 * alongside walks and a header; the uid passed in at the top is copied into every nested media
 * record. Local media paths are always built as filesDir, then a folder (a uid or a fixed folder
 * name), then a file name taken from the remote path. Marker and list bitmaps come from
 * BitmapAdapter, fed by drawables looked up in a MutableMap the caller owns and passes in, so
 * reusing one map across calls avoids reloading the same resource or file. Bounding boxes are
 * two-item lists, north-west corner first and south-east second, built by coordToBoundingBox and
 * read by boundingBoxcontains.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Audio
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Beacon
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.ClusterPoint
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.ClusterPointIcon
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Contents
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Country
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Guide
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Header
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Icon
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Image
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Level
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Link
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Location
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.MessageBox
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Point
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopMapTotalSize
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Route
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Stop
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Text
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Video
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Walk
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayItem
import io.belrenix.pop_app_android.v2.mapflow.model.AudioItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStepItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.HeaderItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker
import io.belrenix.pop_app_android.v2.mapflow.model.MapRoute
import io.belrenix.pop_app_android.v2.mapflow.model.MapWalkItem
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.mapflow.model.VideoItem
import io.belrenix.pop_app_android.v2.mapflow.viewstates.BottomBarNavState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MessageBoxState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.WalksBarState
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductDetailsItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem

import java.io.File
import java.util.Random

import kotlin.math.max
import kotlin.math.min

import kt.belrenix.common.helpers.FileUtils
import kt.belrenix.common.utils.Utility
import kt.belrenix.server.model.response.detailsResponse.model.MessageBoxServer
import kt.belrenix.server.model.response.guidesInfoResponse.model.GuideServer
import kt.belrenix.server.model.response.tourStopSeatsResponse.model.StopTimeServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.AudioServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.ClusterPointIconServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.ClusterPointServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.ContentsServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.CountryServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.HeaderServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.IconServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.ImageServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.LevelServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.LinkServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.LocationServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.PointServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.PopMapDetailsServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.PopMapTotalSizeServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.RouteServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.VideoServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.WalkServer

/**
 * Builds the stored details tree, passing this response's own uid down to the header, the levels
 * and the walks so their media resolve under that uid's folder. A missing icon_setting becomes
 * "outdoor", and missing levels or walks become empty lists, so later code can iterate them
 * without null checks.
 */
fun PopMapDetailsServer.toPopmapDetailsDbModel() =
    PopmapDetailsV60(
        id = id,
        iconSetting = icon_setting ?: "outdoor",
        header = header?.toHeaderDbModel(uid),
        languageId = language_id,
        levels = levels?.toLevelDbModels(uid) ?: emptyList(),
        mapPackageCode = map_package_code,
        name = name,
        popMapTotalSize = pop_map_total_size?.toPopMapTotalSizeDbModel(),
        popMapView = pop_map_view,
        publicName = public_name,
        type = type,
        uid = uid,
        walks = walks?.toWalkDbModels(uid) ?: emptyList(),
        messageBox = message_box?.toMessageBoxModel(),
        slideShowTemplate = slideshow_template
    )

/**
 * Flattens the server message box and its button into one record: title, description, button
 * label, button link, in that order.
 */
private fun MessageBoxServer.toMessageBoxModel() =
    MessageBox(title, description, button.label, button.link)

/**
 * Same mapping as toPopmapDetailsDbModel, except that otherUid replaces the response uid
 * everywhere, including the top-level uid. The message box is not passed, so PopmapDetailsV60's
 * default value applies. The version is set after construction because it is not a constructor
 * parameter here.
 */
fun PopMapDetailsServer.toPopmapDetailsDbModelOther(otherUid: String, version: String) =
    PopmapDetailsV60(
        id = id,
        iconSetting = icon_setting ?: "outdoor",
        header = header?.toHeaderDbModel(otherUid),
        languageId = language_id,
        levels = levels?.toLevelDbModels(otherUid) ?: emptyList(),
        mapPackageCode = map_package_code,
        name = name,
        popMapTotalSize = pop_map_total_size?.toPopMapTotalSizeDbModel(),
        popMapView = pop_map_view,
        publicName = public_name,
        type = type,
        uid = otherUid,
        walks = walks?.toWalkDbModels(otherUid) ?: emptyList(),
        slideShowTemplate = slideshow_template
    ).apply {
        // Assigned inside apply so the call still returns the built PopmapDetailsV60 itself.
        this.version = version
    }

/**
 * PopMapServer
 */
private fun PopMapTotalSizeServer.toPopMapTotalSizeDbModel() =
    PopMapTotalSize(
        audio = audio,
        image = image,
        map = map
    )

/**
 * HEADER
 */
fun HeaderServer.toHeaderDbModel(uid: String) =
    Header(
        audio = audio?.toAudioDbModel(uid),
        description = description,
        image = image?.toImageDbModel(uid),
        title = title,
        uid = uid,
        show_header = this.show_header ?: true
    )

/**
 * Copies an image record and stamps it with the owning map uid; the file field keeps the server
 * path unchanged, and the local path is built later from it.
 */
private fun ImageServer.toImageDbModel(uid: String) =
    Image(
        uid = uid,
        id = id,
        pos = pos,
        file = file,
        fileSize = file_size
    )

/**
 * Copies an icon record with the map uid. Icon.getPointDrawable later uses that uid as the folder
 * name when it looks for the downloaded file.
 */
private fun IconServer.toIconDbModel(uid: String) =
    Icon(
        brandable = brandable,
        file = file,
        fileSize = file_size,
        id = id,
        name = name,
        type = type,
        uid = uid
    )

/**
 * Copies an audio record; a missing pos becomes 0, so audios with no position sort first when they
 * are ordered by pos.
 */
private fun AudioServer.toAudioDbModel(uid: String) =
    Audio(
        file = file,
        fileSize = file_size,
        pos = pos ?: 0,
        name = name,
        title = title,
        uid = uid
    )

/**
 * The video's file field takes the server remote_url. The local video path built in toDetailsItem
 * and toMapCard is therefore derived from that URL's file name.
 */
private fun VideoServer.toVideoDbModel(uid: String) =
    Video(
        file = remote_url,
        fileSize = file_size,
        pos = pos ?: 0,
        name = name,
        title = title,
        uid = uid,
        id = id
    )

/**
 * LEVELS
 */
private fun List<LevelServer>.toLevelDbModels(uid: String) =
    map {
        // Each level keeps the map uid for its points, links and images. Missing point, link and
        // route lists become empty, a missing poi_count becomes 0, and allow_navigation defaults
        // to true.
        it.run {
            Level(
                id = id,
                location = location?.toLocationDbModel(),
                name = name,
                title = title,
                description = description,
                originalAreaId = original_area_id,
                points = points?.toPointsDbModels(uid) ?: emptyList(),
                links = links?.toLinksDbModels(uid) ?: emptyList(),
                pointCount = poi_count ?: 0,
                backgroundImage = background_image?.toImageDbModel(uid),
                pos = pos,
                routes = routes?.toRoutesDbModel() ?: emptyList(),
                transportMap = transport_map?.toImageDbModel(uid),
                type = type,
                clusters = clustering?.toClustersDbModels(),
                allowNavigation = allow_navigation ?: true
            )
        }
    }

/**
 * Copies the location's bounding box fields. toLocationsBoundingBoxes later turns them into a
 * north-west and south-east corner pair.
 */
private fun LocationServer.toLocationDbModel() =
    Location(
        bboxMaxLat = bbox_max_lat,
        bboxMaxLng = bbox_max_lng,
        bboxMinLat = bbox_min_lat,
        bboxMinLng = bbox_min_lng,
        country = country?.toCountryDbModel(),
        id = id,
        lat = lat,
        lng = lng,
        mapPackageCode = map_package_code,
        mapSdk = map_sdk,
        name = name,
        title = title,
        type = type
    )

/**
 * Plain copy of the country code, id and name.
 */
private fun CountryServer.toCountryDbModel() =
    Country(
        code = code,
        id = id,
        name = name
    )

/**
 * Converts each route in order, with no filtering.
 */
private fun List<RouteServer>.toRoutesDbModel() =
    map {
        it.toRouteDbModel()
    }

private fun RouteServer.toRouteDbModel(): Route {
    // Each server coordinate pair is read last element as latitude and first as longitude; for
    // example [12.5, 41.9] becomes lat 41.9, lng 12.5. An empty pair throws NoSuchElementException
    // from last(). A missing list gives a route with no coordinates.
    val gc = this.geo_coords?.map {
        Coords(it.last(), it.first())
    } ?: emptyList()

    // A missing name or title becomes "unknown"; the color string is kept as is and is only parsed
    // later in toMapRoute.
    return Route(
        color = color,
        geoCoords = gc,
        id = id,
        name = this.name ?: "unknown",
        pos = pos,
        title = this.title ?: "unknown",
        type = type,
        duration = duration,
        routeType = route_type
    )
}

/**
 * Converts each point with the same map uid.
 */
private fun List<PointServer>.toPointsDbModels(uid: String) =
    map {
        it.toPointDbModel(uid)
    }

/**
 * Converts each link with the same map uid.
 */
private fun List<LinkServer>.toLinksDbModels(uid: String) =
    map {
        it.toLinksDbModel(uid)
    }

/**
 * Server cluster keys are strings and are parsed to Int here. A key that is not a decimal integer
 * throws NumberFormatException. Two keys that parse to the same number, such as "1" and "01",
 * leave only the one visited last.
 */
private fun Map<String, List<ClusterPointServer>>.toClustersDbModels(): Map<Int, List<ClusterPoint>> {
    val mutableMap = HashMap<Int, List<ClusterPoint>>()
    onEach {
        mutableMap[it.key.toInt()] = it.value.toClusterPointDbModel()
    }

    return mutableMap
}

/**
 * Each cluster point keeps its count, position and cc; its icon is converted only when present.
 */
private fun List<ClusterPointServer>.toClusterPointDbModel() =
    map {
        ClusterPoint(
            count = it.count,
            lat = it.lat,
            lng = it.lng,
            cc = it.cc,
            icon = it.icon?.toClusterPointIconDbModel()
        )
    }

/**
 * Field-for-field copy of the cluster icon; brandable is later used to decide whether the marker
 * is tinted.
 */
private fun ClusterPointIconServer.toClusterPointIconDbModel() =
    ClusterPointIcon(
        id = id,
        file = file,
        name = name,
        type = type,
        brandable = brandable,
        file_size = file_size
    )

/**
 * Coordinates are null when neither the lat/lng pair nor the x/y pair is complete. Such points are
 * then left out of bounding boxes and auto-play, and their navigation is disabled.
 */
private fun PointServer.toPointDbModel(uid: String): Point {
    // prefer lat/lng, fall back to x/y
    val coords = if (lng != null && lat != null) {
        // The non-null assertions rely on the null check just above. x is placed in the latitude
        // position and y in the longitude position.
        Coords(lat!!, lng!!)
    } else x?.let { xValue ->
        y?.let { yValue ->
            Coords(xValue, yValue)
        }
    }

    // A missing slideshow_seconds becomes an empty list. Icon and list_icon are converted
    // separately, because list rows prefer list_icon and map markers use icon.
    return Point(
        artist = artist,
        beacon = beacon?.let {
            // Copies the beacon's rssi, uuid, minor and type. A beacon with a non-empty uuid makes
            // Level.toMapLevel report hasBeacon.
            Beacon(
                rssi = it.rssi,
                uuid = it.uuid,
                minor = it.minor,
                type = it.type
            )
        },
        bearing = bearing,
        contents = contents?.toContentsDbModel(uid),
        coords = coords,
        date = date,
        icon = icon?.toIconDbModel(uid),
        list_icon = list_icon?.toIconDbModel(uid),
        id = id,
        name = this.name,
        num = num,
        originalPointId = original_point_id,
        pos = pos,
        poiType = poi_type,
        radius = radius,
        room = room,
        title = title,
        type = type,
        uid = uid,
        viewType = view_type,
        slideShowSeconds = slideshow_seconds ?: emptyList()
    )
}

/**
 * A link without its own id takes its level_out value as the id. Coordinates come only from x/y,
 * in latitude-then-longitude position, and are null unless both are present. icon is used without
 * a null check.
 */
private fun LinkServer.toLinksDbModel(uid: String) =
    Link(
        id = id ?: level_out,
        icon = icon.toIconDbModel(uid),
        coords = x?.let { xValue ->
            y?.let { yValue ->
                Coords(xValue, yValue)
            }
        },
        levelOut = level_out,
        popupColor = popup_color,
        viewToOpen = view_to_open
    )

/**
 * Converts all four content lists in server order, with no sorting. Sorting by pos happens later
 * in the UI mappers. Audios, images and videos carry the map uid; texts do not.
 */
private fun ContentsServer.toContentsDbModel(uid: String) =
    Contents(
        audios = audios.map { audio -> audio.toAudioDbModel(uid) },
        images = images.map { image -> image.toImageDbModel(uid) },
        texts = texts.map { text ->
            Text(
                descr = text.descr,
                name = text.name,
                pos = text.pos,
                title = text.title,
                type = text.type
            )
        },
        videos = videos.map { video -> video.toVideoDbModel(uid) }
    )

/**
 * WALKS
 */
private fun List<WalkServer>.toWalkDbModels(uid: String) = map { walkServer ->
    val coords = walkServer.geo_coords?.map {
        // Same pair order as routes: the last element is latitude and the first is longitude.
        Coords(it.last(), it.first())
    } ?: emptyList()

    // Each stop gets fallbacks. Empty start times, pos 0, empty name, and title and description
    // set to "unknown". Its coords are built only when the server sends them.
    val stops = walkServer.stops?.map { stopServer ->
        val st = stopServer.start_time ?: emptyList()
        val pos = stopServer.pos ?: 0
        val name = stopServer.name ?: ""
        val title = stopServer.title ?: "unknown"
        val description = stopServer.description ?: "unknown"
        // Stop coordinates come as named lat/lng fields, unlike the walk path pairs above.
        val coords = stopServer.coords?.let { Coords(it.lat, it.lng) }
        stopServer.run {
            Stop(
                uid = uid,
                id = id,
                pos = pos,
                name = name,
                title = title,
                description = description,
                image = image,
                coords = coords,
                address = address,
                startTime = st
            )
        }
    } ?: emptyList()

    // The walk name falls back to "unknown". The color string is parsed later with
    // Color.parseColor, so a value it cannot parse throws in the walk mappers further down.
    Walk(
        id = walkServer.id,
        name = walkServer.name ?: "unknown",
        geoCoords = coords,
        color = walkServer.color,
        popMapId = walkServer.pop_map_id,
        stops = stops,
        totalTravelTime = walkServer.total_travel_time,
        expirationDate = walkServer.expiration_date,
        seatsLimit = walkServer.seats_limit,
        upsell = walkServer.upsell
    )
}

/**
 * UI MODELS
 */
fun PopmapDetailsV60.toBottomNavBarState(autoPlaySettings: Boolean) =
    BottomBarNavState(
        showLevels = popMapView != "map",
        iconSetting = iconSetting ?: "outdoor",
        isAutoplay = isAutoplay && autoPlaySettings,
        showAutoplay = isAutoplay,
        showNumPad = levels.any { it.points.any { p -> p.num != null } }
    )

/**
 * The two flags are always opposite: search is true only when there are no walks, and walks is
 * true only when there is at least one.
 */
fun PopmapDetailsV60.toWalksbarState() = WalksBarState(
    search = walks.isEmpty(),
    walks = !walks.isNullOrEmpty()
)

/**
 * Null button fields become empty strings. The button shows only when both label and link are
 * non-empty; for example, a label "Open" with a null link stays hidden.
 */
fun MessageBox.toMessageBoxState() = MessageBoxState(
    title = this.title,
    description = this.description,
    buttonLabel = buttonLabel ?: "",
    buttonLink = buttonLink ?: "",
    buttonVisible = !this.buttonLabel.isNullOrEmpty() && !this.buttonLink.isNullOrEmpty()
)

/**
 * The branches are checked in order, and all text comparisons ignore case. An "indoor" level type,
 * or popmapSdk equal to "INDOOR", gives INDOOR. Otherwise an "outdoor" type gives HERE when
 * popmapSdk is "HERE" and OTHER for any other value, including null. A type with neither word
 * gives null. For example, type "point_outdoor" with popmapSdk "here" gives HERE.
 */
fun Level.toMapSdk(popmapSdk: String? = null) =
    if (type.contains("indoor", true) || MapSdk.INDOOR.name.equals(popmapSdk, true)) {
        MapSdk.INDOOR
    } else if (type.contains("outdoor", true) && MapSdk.HERE.name.equals(
            popmapSdk,
            true
        )
    ) {
        MapSdk.HERE
    } else {
        // Reached only when the earlier branch failed. The HERE test here is already known to be
        // false whenever the type contains "outdoor", so an outdoor type lands on OTHER.
        if (type.contains("outdoor", true) && !MapSdk.HERE.name.equals(popmapSdk, true)) {
            MapSdk.OTHER
        } else {
            null
        }
    }

/**
 * Null when the map has no levels or the first level's type resolves to no SDK.
 */
fun PopmapDetailsV60.toFirstAvailableLevelMapSdk() =
    this.levels.firstOrNull()?.toMapSdk(this.mapSdk)

/**
 * One box per level that has a location, as [north-west, south-east], built from the stored
 * bounding box fields. distinct() drops repeated boxes, so levels sharing a location produce one
 * entry.
 */
fun PopmapDetailsV60.toLocationsBoundingBoxes(): List<List<Coords>> {
    return levels.filter { it.location != null }
        .map {
            listOf(
                Coords(it.location!!.bboxMaxLat, it.location!!.bboxMinLng),
                Coords(it.location!!.bboxMinLat, it.location!!.bboxMaxLng)
            )
        }.distinct()
}

/**
 * One box per level, in level order, from that level's point coordinates. A level with no located
 * points gets the inverted box described at coordToBoundingBox.
 */
fun PopmapDetailsV60.toLevelsBoundingBoxes(): List<List<Coords>> {
    return levels.map {
        it.points.toBoundingBox()
    }
}

/**
 * The map title prefers the header title and falls back to the public name. The SDK comes from the
 * first level and falls back to HERE when there is no level or it resolves to null.
 */
fun PopmapDetailsV60.toMapState() =
    MapState(
        mapTitle = this.header?.title ?: this.publicName,
        levelTitle = this.levels.firstOrNull()?.title ?: "",
        mapSdk = this.levels.firstOrNull()?.toMapSdk(mapSdk) ?: MapSdk.HERE,
        mapId = id,
        mapName = name
    )

/**
 * Home rows use the localized name for both name and title, and a fixed group label. No icon is
 * set.
 */
fun Home.toListModeItem(context: Context, uid: String, langId: Int) =
    ItemList(
        uid = uid,
        id = id,
        type = MarkerEnum.HOME_POINT,
        name = getNameByLangId(langId),
        title = getNameByLangId(langId),
        groupName = context.getString(R.string.Label_PopMapList_HomePoint),
        icon = null
    )

/**
 * A list row for a point. Its icon prefers list_icon and falls back to icon, and the bitmap is
 * null only when the point has neither.
 */
fun Point.toListModeItem(
    context: Context,
    groupName: String,
    color: Int,
    showIcon: Boolean = true,
    drawablesCache: MutableMap<String, Drawable>
): ItemList {
    // The elvis operator only triggers when list_icon is null. toItemListBitmap always returns a
    // bitmap, so a present list_icon always wins.
    val bitmap = list_icon?.toItemListBitmap(
        context = context,
        color = color,
        poiType = poiType,
        num = num,
        drawablesCache = drawablesCache
    ) ?: icon?.toItemListBitmap(
        context = context,
        color = color,
        poiType = poiType,
        num = num,
        drawablesCache = drawablesCache
    )

    // The row's name receives the point's title, and the row's title receives the point's name.
    return ItemList(
        uid = uid,
        id = id,
        type = MarkerEnum.POINT,
        name = title,
        title = name,
        groupName = groupName,
        icon = bitmap,
        showIcon = showIcon
    )
}

/**
 * Looks up a resource drawable in the shared cache under the decimal string of its resource id,
 * loading and storing it on a miss. ContextCompat.getDrawable returning null throws
 * NullPointerException through the assertion. The cache also holds file-path keys from
 * createDrawableFromPath.
 */
private fun getDrawableByResId(
    context: Context,
    resId: Int,
    draws: MutableMap<String, Drawable>
): Drawable {
    // A cached entry is returned as the same Drawable instance. Every caller that shares the map
    // therefore shares that object.
    val drawable = draws[resId.toString()]
    if (drawable == null) {
        val drawableIcon = ContextCompat.getDrawable(context, resId)!!
        draws[resId.toString()] = drawableIcon
        return drawableIcon
    }
    return drawable
}

/**
 * Builds the list-row bitmap. A known poiType selects a bundled list drawable, which is converted
 * without color, number or brandable handling. Any other poiType, including null, draws this
 * icon's downloaded file (or the default pin) tinted with color and labelled with num. For
 * example, poiType "park" ignores num, while poiType null with num 3 gives a tinted icon showing
 * "3".
 */
fun Icon.toItemListBitmap(
    context: Context,
    color: Int,
    poiType: String?,
    num: Int?,
    drawablesCache: MutableMap<String, Drawable>
): Bitmap {
    // "monument" reuses the museum drawable, and "historical_building" uses a differently named
    // list drawable from the marker version.
    val markerImage = when (poiType) {
        "bridge" -> getDrawableByResId(context, R.drawable.v2_ic_bridge_list, drawablesCache)
        "church" -> getDrawableByResId(context, R.drawable.v2_ic_church_list, drawablesCache)
        "mosque" -> getDrawableByResId(context, R.drawable.v2_ic_mosque_list, drawablesCache)
        "museum" -> getDrawableByResId(context, R.drawable.v2_ic_museum_list, drawablesCache)
        "shrine" -> getDrawableByResId(context, R.drawable.v2_ic_shrine_list, drawablesCache)
        "square" -> getDrawableByResId(context, R.drawable.v2_ic_square_list, drawablesCache)
        "street" -> getDrawableByResId(context, R.drawable.v2_ic_street_list, drawablesCache)
        "temple" -> getDrawableByResId(context, R.drawable.v2_ic_temple_list, drawablesCache)
        "monument" -> getDrawableByResId(context, R.drawable.v2_ic_museum_list, drawablesCache)
        "generic" -> getDrawableByResId(context, R.drawable.v2_ic_generic_list, drawablesCache)
        "park" -> getDrawableByResId(context, R.drawable.v2_ic_park_list, drawablesCache)
        "synagogue" -> getDrawableByResId(context, R.drawable.v2_ic_synagogue_list, drawablesCache)
        "historical_building" -> getDrawableByResId(context, R.drawable.v2_ic_historical_building2, drawablesCache)
        else -> null
    }?.let { BitmapAdapter.convertToBitmap(it) }
    // Fallback path: the icon's own brandable flag decides how color is applied, and num becomes
    // the overlaid text when present.
    return markerImage
        ?: BitmapAdapter.convertToBitmap(
            drawable = getPointDrawable(context, drawablesCache),
            color = color,
            isBrandable = this.brandable,
            text = num?.toString()
        )
}

/**
 * Covers fewer types than the bitmap mappers: mosque, shrine, temple and synagogue, like any
 * unlisted or null value, give "Unknown".
 */
fun Point.toPointTypeReadable(): String {
    return when (poiType) {
        "bridge" -> "Bridge"
        "church" -> "Church"
        "museum" -> "Museum"
        "square" -> "Square"
        "street" -> "Street"
        "monument" -> "Monument"
        "generic" -> "Generic"
        "park" -> "Park"
        "historical_building" -> "Historical Building"
        else -> "Unknown"
    }
}

/**
 * Builds the point detail page. Audios, videos, images and texts are each sorted by pos. Media
 * paths are resolved under filesDir and each item's uid, and http and https links in the text are
 * rewritten to the myscheme scheme.
 */
fun Point.toDetailsItem(
    context: Context,
    color: Int,
    mpLink: String? = null,
    mpTitle: String? = null,
    navEnabled: Boolean = true,
    showIcon: Boolean = true,
    slideShowTemplate: String? = null
): DetailsItem {

    // Each audio keeps its remote file as audioUrl and gets a local path of filesDir, then the
    // audio uid, then the file name. Its cover is the first image in stored order, not the lowest
    // pos, or "" when the point has no images.
    val audios = contents
        ?.audios
        ?.sortedBy { it.pos }
        ?.map {
            AudioItem(
                audioTitle = it.title,
                audioPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                    it.file
                ),
                audioUrl = it.file,
                audioSize = it.fileSize,
                audioCoverImage = contents?.images?.firstOrNull()?.let {
                    context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    )
                } ?: ""
            )
        } ?: emptyList()

    // Videos follow the same path and cover rules as audios. Their file is the remote_url stored
    // by toVideoDbModel.
    val videos = contents
        ?.videos
        ?.sortedBy { it.pos }
        ?.map {
            VideoItem(
                videoId = it.id,
                videoTitle = it.title,
                videoPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                    it.file
                ),
                videoUrl = it.file,
                videoSize = it.fileSize,
                videoCoverImage = contents?.images?.firstOrNull()?.let {
                    context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    )
                } ?: ""
            )
        } ?: emptyList()

    // The audio flag is true only when the contents list at least one audio; a point without
    // contents reports no audio.
    val isGuideVisible = !contents?.audios.isNullOrEmpty()

    val infos = contents
        ?.texts
        ?.sortedBy { it.pos }
        ?.joinToString("\n") { it.descr }
        ?.replace("https://", "myscheme://")
        ?.replace("http://", "myscheme://") ?: ""

    // The details page shows artist as the author and room as the address.
    val poiAuthor = artist
    val poiAddress = room

    // Images are copied with file replaced by the local path, so the stored Point's images keep
    // their remote paths.
    val images = contents
        ?.images
        ?.sortedBy { it.pos }
        ?.map { image ->
            image.copy(file = context.filesDir.absolutePath + File.separator + image.uid + File.separator + Utility.getNameFromPath(image.file))
        } ?: emptyList()

    // Navigation stays off whenever the point has no coordinates, whatever navEnabled says. The
    // icon is dropped when showIcon is false.
    return DetailsItem(
        id = id,
        type = MarkerEnum.POINT,
        title = title,
        name = name,
        description = infos,
        artist = poiAuthor,
        room = poiAddress,
        color = color,
        hasAudio = isGuideVisible,
        audios = audios,
        videos = videos,
        images = images,
        mpLink = mpLink,
        mpTitle = mpTitle,
        coords = coords,
        navEnabled = coords != null && navEnabled,
        icon = if (showIcon) icon else null,
        num = num,
        slideShowTemplate = slideShowTemplate,
        slideShowSeconds = slideShowSeconds
    )
}

/**
 * Requires at least one audio and coordinates, and throws IllegalStateException from check
 * otherwise. Callers should filter first, as toAutoPLayItems does.
 */
fun Point.toAutoPlayItem(context: Context): AutoPlayItem {
    val audios = this.contents?.audios
    val coords = this.coords
    check(audios != null && audios.isNotEmpty() && coords != null) { "Point should have at least one audio and coords" }

    // All audios are mapped after sorting by pos, but only the first one is kept. The auto-play
    // item therefore plays the lowest-pos audio, with the first stored image as its cover.
    val audioItem = audios.sortedBy { it.pos }.mapIndexed { _, audio ->
        AudioItem(
            audioTitle = audio.title,
            audioPath = context.filesDir.absolutePath + File.separator + audio.uid + File.separator + Utility.getNameFromPath(
                audio.file
            ),
            audioUrl = audio.file,
            audioSize = audio.fileSize,
            audioCoverImage = contents?.images?.firstOrNull()?.let {
                context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                    it.file
                )
            } ?: ""
        )
    }.first()

    // The local path, remote URL, size and cover come from the chosen audio; position, radius,
    // bearing and beacon come from the point.
    return AutoPlayItem(
        id = id,
        coords = coords,
        radius = radius,
        bearing = bearing,
        title = title,
        path = audioItem.audioPath,
        url = audioItem.audioUrl,
        size = audioItem.audioSize,
        coverPath = audioItem.audioCoverImage,
        beacon = beacon
    )
}

/**
 * Keeps only points with at least one audio and coordinates, the same condition toAutoPlayItem
 * checks, so its check never fails here. Other points are silently left out.
 */
fun List<Point>.toAutoPLayItems(context: Context): List<AutoPlayItem> {
    return this.filter { point ->
        val audios = point.contents?.audios
        val coords = point.coords
        audios != null && audios.isNotEmpty() && coords != null
    }.map { it.toAutoPlayItem(context) }
}

/**
 * Builds a detail page for the map header, with at most one image and one audio, each resolved to
 * a local path under its own uid.
 */
fun Header.toDetailsItem(context: Context, color: Int): DetailsItem {

    val images = ArrayList<Image>()
    val audios = ArrayList<AudioItem>()

    // The image is copied with file replaced by the local path; its uid, id, pos and size are
    // kept.
    this.image.let {
        if (it != null) {
            val path = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                it.file
            )
            images.add(Image(it.uid, it.id, it.pos, path, it.fileSize))
        }
    }

    // The header audio becomes a single AudioItem with the remote file as audioUrl.
    this.audio.let { a ->
        if (a != null) {
            val path = context.filesDir.absolutePath + File.separator + a.uid + File.separator + Utility.getNameFromPath(
                a.file
            )
            // The cover path joins the audio's uid with the header image's file name; none
            // without a header image.
            val audioItem = AudioItem(
                audioTitle = a.title,
                audioPath = path,
                audioUrl = a.file,
                audioSize = a.fileSize,
                audioCoverImage = image?.let { "${context.filesDir.absolutePath}${File.separator}${a.uid}${File.separator}${Utility.getNameFromPath(it.file)}" } ?: ""
            )
            // Only added when the header has an audio, so audios is either empty or has one item.
            audios.add(audioItem)
        }
    }

    // hasAudio tracks whether the header has an audio.
    val isGuideVisible = this.audio != null

    // Headers have no id of their own, so the page uses 0 with the HEADER_POINT type to tell it
    // apart from points.
    return DetailsItem(
        id = 0,
        type = MarkerEnum.HEADER_POINT,
        title = this.title,
        name = title,
        description = this.description,
        artist = null,
        room = null,
        color = color,
        hasAudio = isGuideVisible,
        audios = audios,
        images = images
    )
}

/**
 * A home shows at most one image, stored under the shared homeLocationImages folder, and only when
 * url is neither null nor empty. Name, title and description follow langId.
 */
fun Home.toDetailsItem(context: Context, langId: Int, color: Int): DetailsItem {
    // An empty url string is treated like null, so the images list stays empty.
    val images = url?.takeIf { it.isNotEmpty() }?.let {
        listOf(
            Image(
                uid = "",
                id = null,
                pos = null,
                file = context.filesDir.absolutePath + File.separator + "homeLocationImages" + File.separator + Utility.getNameFromPath(
                    it
                ),
                fileSize = 1L
            )
        )
    } ?: emptyList()
    // Homes always allow navigation and always carry coordinates from their lat and lng.
    return DetailsItem(
        id = id,
        type = MarkerEnum.HOME_POINT,
        title = this.getNameByLangId(langId),
        name = this.getNameByLangId(langId),
        description = this.getDescription(langId),
        artist = null,
        room = null,
        color = color,
        navEnabled = true,
        coords = Coords(this.lat, this.lng),
        images = images
    )
}

/**
 * A walk stop page shows at most one image under the stop's uid folder. It always uses main_color,
 * and allows navigation only when the stop has coordinates.
 */
fun Stop.toDetailsItem(context: Context): DetailsItem {
    val images = image?.let {
        listOf(
            Image(
                uid = "",
                id = null,
                pos = null,
                file = context.filesDir.absolutePath + File.separator + uid + File.separator + Utility.getNameFromPath(
                    it
                ),
                fileSize = 1L
            )
        )
    } ?: emptyList()

    // The color comes from resources, so stops ignore any walk color here.
    val color = ContextCompat.getColor(context, R.color.main_color)

    return DetailsItem(
        id = id,
        type = MarkerEnum.WALK_STOP,
        title = title,
        name = name,
        description = description,
        artist = null,
        room = null,
        color = color,
        navEnabled = coords != null,
        coords = coords,
        images = images
    )
}

/**
 * A step row for a stop: pos, title, a fixed generic marker as icon and a fixed extra icon, both
 * loaded through the shared drawable cache.
 */
fun Stop.toDetailsStepItem(
    context: Context,
    drawablesCache: MutableMap<String, Drawable>
): DetailsStepItem {

    // The same drawable instance is reused from the cache for every stop.
    val markerImage =
        BitmapAdapter.convertToBitmap(getDrawableByResId(context, R.drawable.v2_ic_guarda, drawablesCache))

    return DetailsStepItem(
        pos = pos,
        additionalIcon = markerImage,
        title = title,
        icon = BitmapAdapter.convertToBitmap(
            getDrawableByResId(
                context,
                R.drawable.v2_ic_generic_marker,
                drawablesCache
            )
        ),
        color = ContextCompat.getColor(context, R.color.main_color)
    )
}

/**
 * User points always get one image entry. A null imagePath gives an entry with an empty path, so
 * the image list is never empty.
 */
fun UserPoi.toDetailsItem(context: Context, color: Int): DetailsItem {
    // imagePath is used as is, not rebuilt under filesDir.
    val images = listOf(Image(uid = "", id = null, pos = null, file = imagePath ?: "", fileSize = 1L))
    return DetailsItem(
        id = id,
        type = MarkerEnum.USER_POINT,
        title = name,
        name = name,
        description = description,
        artist = null,
        room = null,
        color = color,
        navEnabled = true,
        coords = Coords(this.lat, this.lng),
        images = images
    )
}

/**
 * Each star image string becomes a local path under starLocationImages, and also serves as that
 * image's uid. Contact fields pass through unchanged.
 */
fun StarPoint.toDetailsItem(context: Context, langId: Int, color: Int): DetailsItem {

    // A null images list gives an empty list; any non-null list is kept in order.
    val images = images?.map {
        Image(
            fileSize = 1000L,
            file = context.filesDir.absolutePath + File.separator + "starLocationImages" + File.separator + Utility.getNameFromPath(
                it
            ),
            uid = it,
        )
    } ?: emptyList()

    // The description gets the same http and https rewrite as point texts, and null becomes "".
    // Navigation and coordinates depend on whether coordinates is set.
    return DetailsItem(
        id = id,
        type = MarkerEnum.STAR_POINT,
        title = this.getNameByLangId(langId),
        name = this.getNameByLangId(langId),
        description = this.getDescription(langId)?.replace("https://", "myscheme://")?.replace("http://", "myscheme://")
            ?: "",
        artist = null,
        room = null,
        color = color,
        email = email,
        website = website,
        phone = phone,
        navEnabled = coordinates != null,
        coords = coordinates?.let { Coords(it.lat, it.lng) },
        images = images
    )
}

/**
 * A list row for a star point: its category icon tinted with color over a white square background,
 * grouped under the category's localized name.
 */
fun StarPoint.toListModeItem(
    context: Context,
    uid: String,
    langId: Int,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
): ItemList {

    // The background comes from the same cache as the icon, so every star row shares one
    // background Drawable instance.
    val background = getDrawableByResId(context, R.drawable.marker_bg_white_square, drawablesCache)
    val bitmap = BitmapAdapter.convertToBitmap(
        drawable = getDrawable(context, drawablesCache),
        color = color,
        backgroundDrawable = background
    )

    return ItemList(
        uid = uid,
        id = id,
        type = MarkerEnum.STAR_POINT,
        name = this.getNameByLangId(langId),
        title = this.getNameByLangId(langId),
        groupName = category.getNameByLangId(langId),
        icon = bitmap
    )
}

/**
 * Looks for the icon's downloaded file at filesDir, then the icon uid, then the file name taken
 * from the URL. A non-empty file is decoded and cached by path; otherwise the bundled default pin
 * is used.
 */
fun Icon.getPointDrawable(context: Context, drawablesCache: MutableMap<String, Drawable>): Drawable {
    val path = context.filesDir.absolutePath +
        File.separator +
        uid +
        File.separator +
        Utility.extractFilenameFromUrlString(file)

    // An existing but empty file is treated as missing.
    val markerImage = if (FileUtils.fileExistsAndNonEmpty(path)) {
        createDrawableFromPath(drawablesCache, path)
    } else {
        getDrawableByResId(context, R.drawable.marker_poi, drawablesCache)
    }

    return markerImage
}

/**
 * Cluster icon drawable getter, falls back to the default marker
 */
fun ClusterPointIcon?.getClusterPointDrawable(
    context: Context,
    uid: String? = null,
    drawablesCache: MutableMap<String, Drawable>
): Drawable {
    // A null icon, or a missing or empty file, gives the default pin. The folder is the uid
    // argument rather than a field of the icon, so callers must pass the map uid to find
    // downloaded cluster icons.
    return if (this != null) {
        val path = context.filesDir.absolutePath + File.separator + uid + File.separator + Utility.extractFilenameFromUrlString(
            file
        )
        if (FileUtils.fileExistsAndNonEmpty(path)) {
            createDrawableFromPath(drawablesCache, path)
        } else {
            getDrawableByResId(context, R.drawable.marker_poi, drawablesCache)
        }
    } else {
        getDrawableByResId(context, R.drawable.marker_poi, drawablesCache)
    }
}

/**
 * Decodes a file into a Drawable once per path and serves later calls from the cache. If
 * Drawable.createFromPath returns null the assertion throws NullPointerException;
 * StarPoint.getDrawable catches that, while the other callers let it propagate.
 */
private fun createDrawableFromPath(drawablesCache: MutableMap<String, Drawable>, path: String): Drawable {
    var drawableIcon = drawablesCache[path]
    if (drawableIcon == null) {
        drawableIcon = Drawable.createFromPath(path)!!
        drawablesCache[path] = drawableIcon
    }
    return drawableIcon
}

/**
 * Matches the route type ignoring case. "transportation" gives the bus icon, "walking" gives the
 * feet icon, and any other value gives null.
 */
fun String.getRouteDrawable(
    context: Context,
    drawablesCache: MutableMap<String, Drawable>
): Drawable? {
    return if (this.equals("transportation", true)) {
        getDrawableByResId(context, R.drawable.v2_ic_levels_menu_bus, drawablesCache)
    } else if (this.equals("walking", true)) {
        getDrawableByResId(context, R.drawable.v2_ic_levels_menu_feet, drawablesCache)
    } else {
        null
    }
}

/**
 * A map marker for a point. The bitmap is null when the point has no icon. The description is the
 * first stored text, not sorted by pos, or "No description".
 */
fun Point.toMarker(
    context: Context,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
): MapMarker {
    // get point icon drawable
    // check if cached to speed up
    val markerImage = this.icon?.toMarkerBitmap(
        context = context,
        color = color,
        poiType = poiType,
        type = type,
        num = num,
        drawablesCache = drawablesCache
    )

    // The coordinates are copied into a new Coords, or left null, which leaves the marker without
    // a position.
    return MapMarker(
        id = id,
        title = title,
        description = contents?.texts?.firstOrNull()?.descr ?: "No description",
        type = MarkerEnum.POINT,
        coords = this.coords?.let { Coords(it.lat, it.lng) },
        bitMap = markerImage,
        num = num
    )
}

/**
 * A product marker drawn by BitmapAdapter from the color and the fromPrice text. The context is
 * not used.
 */
fun ProductListItem.toProductMarker(context: Context, color: Int): MapMarker {
    return MapMarker(
        id = id,
        title = title,
        description = description,
        type = MarkerEnum.PRODUCT,
        coords = coords,
        bitMap = BitmapAdapter.createProductBitmap(color, fromPrice)
    )
}

/**
 * A product card with the price as its name. uid is the literal "uid" and navigation is always
 * off.
 */
fun ProductListItem.toProductMapCard(context: Context, color: Int): MapCard {
    return MapCard(
        uid = "uid",
        id = id,
        type = MarkerEnum.PRODUCT,
        name = fromPrice,
        title = title,
        color = color,
        imgPath = coverImage,
        navEnabled = false,
        coords = coords
    )
}

/**
 * Marketplace markers use point_id as the id and the text for both title and description.
 */
fun PopmapMarketPlace.toProductMarker(
    color: Int
): MapMarker {
    return MapMarker(
        id = point_id,
        title = this.text,
        description = this.text,
        type = MarkerEnum.MARKETPLACE_PRODUCT,
        coords = Coords(lat, lng),
        bitMap = BitmapAdapter.createProductBitmap(color, from_price)
    )
}

/**
 * Like the product card, but with the caller's image, plus the marketplace link and mktadv_id
 * carried for the card's action.
 */
fun PopmapMarketPlace.toProductMapCard(color: Int, image: String): MapCard {
    return MapCard(
        uid = "uid",
        id = point_id,
        type = MarkerEnum.MARKETPLACE_PRODUCT,
        name = from_price,
        title = text,
        color = color,
        imgPath = image,
        navEnabled = false,
        coords = Coords(lat, lng),
        link = this.link,
        mktadvId = this.mktadv_id
    )
}

/**
 * A link marker from the link icon's file or the default pin, never treated as brandable. A
 * missing viewToOpen becomes "map".
 */
fun Link.toMarker(
    context: Context,
    color: Int,
    title: String?,
    description: String?,
    drawablesCache: MutableMap<String, Drawable>
) = MapMarker(
    id = id,
    title = title,
    description = description,
    type = MarkerEnum.LINK_POINT,
    coords = this.coords?.let { Coords(it.lat, it.lng) },
    bitMap = BitmapAdapter.convertToBitmap(
        drawable = this.icon.getPointDrawable(context, drawablesCache),
        color = color,
        isBrandable = false
    ),
    linkLevelOutId = levelOut,
    linkPopupColor = popupColor,
    linkViewToOpen = viewToOpen ?: "map"
)

/**
 * A cluster marker whose title and overlaid text are the count, drawn over a white square. A
 * missing icon falls back to the default pin and counts as brandable.
 */
fun ClusterPoint.toMarker(
    context: Context,
    id: Int,
    uid: String,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
): MapMarker {
    // get point icon drawable
    // check if cached to speed up
    return MapMarker(
        id = id,
        title = count,
        description = icon?.name ?: "No description",
        type = MarkerEnum.CLUSTER,
        coords = Coords(lat, lng),
        bitMap = BitmapAdapter.convertToBitmap(
            drawable = this.icon.getClusterPointDrawable(context, uid, drawablesCache),
            color = color,
            isBrandable = icon?.brandable ?: true,
            text = count,
            backgroundDrawable = getDrawableByResId(
                context,
                R.drawable.marker_bg_white_square,
                drawablesCache
            )
        )
    )
}

/**
 * The map-marker version of toItemListBitmap. A known poiType selects a bundled marker drawable
 * with no tint, number or background. Any other poiType tints this icon's file (or the default
 * pin) with color, overlays num, and may add a white square background.
 */
fun Icon.toMarkerBitmap(
    context: Context,
    color: Int,
    poiType: String? = null,
    type: String? = null,
    num: Int? = null,
    drawablesCache: MutableMap<String, Drawable>
): Bitmap {
    // "monument" shares the museum marker, as in the list mapping.
    val markerImage = when (poiType) {
        "bridge" -> getDrawableByResId(context, R.drawable.v2_ic_bridge_marker, drawablesCache)
        "church" -> getDrawableByResId(context, R.drawable.v2_ic_church_marker, drawablesCache)
        "mosque" -> getDrawableByResId(context, R.drawable.v2_ic_mosque_marker, drawablesCache)
        "museum" -> getDrawableByResId(context, R.drawable.v2_ic_museum_marker, drawablesCache)
        "shrine" -> getDrawableByResId(context, R.drawable.v2_ic_shrine_marker, drawablesCache)
        "square" -> getDrawableByResId(context, R.drawable.v2_ic_square_marker, drawablesCache)
        "street" -> getDrawableByResId(context, R.drawable.v2_ic_street_marker, drawablesCache)
        "temple" -> getDrawableByResId(context, R.drawable.v2_ic_temple_marker, drawablesCache)
        "monument" -> getDrawableByResId(context, R.drawable.v2_ic_museum_marker, drawablesCache)
        "generic" -> getDrawableByResId(context, R.drawable.v2_ic_generic_marker, drawablesCache)
        "park" -> getDrawableByResId(context, R.drawable.v2_ic_park_marker, drawablesCache)
        "synagogue" -> getDrawableByResId(context, R.drawable.v2_ic_synagogue_marker, drawablesCache)
        "historical_building" -> getDrawableByResId(context, R.drawable.v2_ic_historicalbuilding, drawablesCache)
        else -> null
    }?.let { BitmapAdapter.convertToBitmap(it) }

    // The background is drawn only when pointBg is false, which needs a brandable icon and either
    // type "point_outdoor", or type "point_indoor" with a num. For example, brandable,
    // "point_indoor", num 4 gives a background; the same point with num null, or any non-brandable
    // icon, does not.
    val pointBg =
        (!type.equals("point_outdoor", true) && (!type.equals("point_indoor", true) || num == null)) || !this.brandable

    // Type comparisons ignore case, and a null type matches neither string, so it gets no
    // background.
    return markerImage ?: BitmapAdapter.convertToBitmap(
        drawable = this.getPointDrawable(context, drawablesCache),
        color = color,
        isBrandable = this.brandable,
        text = num?.toString(),
        backgroundDrawable = if (!pointBg) getDrawableByResId(
            context,
            R.drawable.marker_bg_white_square,
            drawablesCache
        ) else null
    )
}

/**
 * User point markers always use the custom point drawable, tinted with color over the white
 * square.
 */
fun UserPoi.toMarker(
    context: Context,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
) = MapMarker(
    id = id,
    title = name,
    description = description,
    type = MarkerEnum.USER_POINT,
    coords = Coords(lat, lng),
    bitMap = BitmapAdapter.convertToBitmap(
        drawable = getDrawableByResId(context, R.drawable.marker_custom_point, drawablesCache),
        color = color,
        backgroundDrawable = getDrawableByResId(context, R.drawable.marker_bg_white_square, drawablesCache)
    )
)

/**
 * Star point markers use the category icon from getDrawable over the white square, with localized
 * title and description.
 */
fun StarPoint.toMarker(
    context: Context,
    color: Int,
    langId: Int,
    drawablesCache: MutableMap<String, Drawable>
): MapMarker {


    // getDrawable never throws, because it falls back to the star pin, so a marker always gets a
    // bitmap.
    val markerImage = BitmapAdapter.convertToBitmap(
        drawable = this.getDrawable(context, drawablesCache),
        color = color,
        backgroundDrawable = getDrawableByResId(
            context,
            R.drawable.marker_bg_white_square,
            drawablesCache
        )
    )

    return MapMarker(
        id = id,
        title = this.getNameByLangId(langId),
        description = this.getDescription(langId),
        type = MarkerEnum.STAR_POINT,
        coords = this.coordinates?.let { Coords(it.lat, it.lng) },
        bitMap = markerImage
    )
}

/**
 * Puts every walk into one synthetic level. Its id is Int.MAX_VALUE, its name and title are
 * "Walks", and it uses the HERE SDK with one route per walk.
 */
fun List<Walk>.toWalkMapLevel() = MapLevel(
    levelId = Int.MAX_VALUE,
    levelName = "Walks",
    title = "Walks",
    type = MapSdk.HERE,
    pointCount = 0,
    levelRoutes = map {
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // which stops the whole level from being built.
        MapRoute(
            id = it.id,
            title = it.name,
            color = Color.parseColor(it.color),
            coords = it.geoCoords.map { coord -> Coords(coord.lat, coord.lng) }
        )
    },
    levelBoundingBox = flatMap { it.geoCoords.coordToBoundingBox() },
    allowNavigation = true
)

/**
 * A stop marker labelled with its pos number, using the fixed textColor value and the caller's
 * color.
 */
fun Stop.toMarker(
    context: Context,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
) = MapMarker(
    id = id,
    title = title,
    description = description,
    type = MarkerEnum.WALK_STOP,
    coords = this.coords?.let { Coords(it.lat, it.lng) },
    bitMap = BitmapAdapter.convertToBitmap(
        drawable = getDrawableByResId(context, R.drawable.ic_poi_filled, drawablesCache),
        color = color,
        text = this.pos.toString(),
        textColor = -1
    )
)

/**
 * Markers for every stop of every walk, in walk order and then stop order. Each marker is tinted
 * with its own walk's parsed color.
 */
fun List<Walk>.toWalkMapMaprkers(
    context: Context,
    drawablesCache: MutableMap<String, Drawable>
): List<MapMarker> {
    return this.flatMap { walk ->
        walk.stops.map { stop ->
            stop.toMarker(
                context = context,
                color = Color.parseColor(walk.color),
                drawablesCache = drawablesCache
            )
        }
    }
}

/**
 * Cards for every stop of every walk. The same stopTimeItems list is passed to each card, and each
 * card gets its walk's upsell id as productId.
 */
fun List<Walk>.toWalkMapCards(context: Context, stopTimeItems: List<DetailsStopTimeItem> = emptyList()): List<MapCard> {
    return this.flatMap { walk ->
        walk.stops.map { stop ->
            stop.toMapCard(
                context = context,
                stopTimeItems = stopTimeItems,
                upsellProductId = walk.upsell
            )
        }
    }
}

/**
 * Changes the given cards in place and returns the same instances. A card whose productId matches
 * a product takes that product's title, price and cover image. When several products share an id,
 * the last one in the list wins, and cards with no match are left unchanged.
 */
fun List<MapCard>.updateWith(products: List<ProductDetailsItem> = emptyList()): List<MapCard> {
    return map {
        with(it) {
            // The match compares productId to product.id with ==, one card at a time against the
            // whole product list.
            val matchingProduct = products.lastOrNull { product -> product.id == it.productId }
            if (matchingProduct != null) {
                title = matchingProduct.title
                name = matchingProduct.fromPrice
                imgPath = matchingProduct.coverImage
            }

            // return updated card
            it
        }
    }
}

/**
 * One summary item per walk: its duration text, the first listed stop's image, its parsed color,
 * and the id and uid of its lowest-pos stop.
 */
fun List<Walk>.toMapWalkItems(context: Context): List<MapWalkItem> {
    return this.map { walk ->
        val id = walk.id
        val popMapId = walk.popMapId
        val title = walk.name
        // Splits the total into whole hours and remaining minutes, padded to two digits. For
        // example, 135 gives "2h 15min" and 45 gives "0h 45min".
        val walkTotalTime = "%dh %02dmin".format(walk.totalTravelTime / 60, walk.totalTravelTime % 60)
        // image
        val walkImage = walk.stops.firstOrNull()?.let { stop ->
            stop.image?.let { image ->
                context.filesDir.absolutePath + File.separator + stop.uid + File.separator + Utility.getNameFromPath(image)
            }
        }
        val walkColor = Color.parseColor(walk.color)
        // The lowest pos is taken as the first stop; a walk with no stops gives id -1 and an empty
        // uid. The picture instead comes from the first stop in list order.
        val firstStopId = walk.stops.minByOrNull { it.pos }?.id ?: -1
        val stopUid = walk.stops.minByOrNull { it.pos }?.uid ?: ""
        val markerEnum = MarkerEnum.WALK_STOP
        MapWalkItem(
            id = id,
            popmapId = popMapId,
            name = title,
            duration = walkTotalTime,
            picture = walkImage,
            color = walkColor,
            firstStopId = firstStopId,
            firstStopUid = stopUid,
            firstStopType = markerEnum
        )
    }
}

/**
 * A stop card resolves its image under the stop's uid, uses main_color, allows navigation only
 * with coordinates, and carries the given stop times and product id.
 */
fun Stop.toMapCard(context: Context, stopTimeItems: List<DetailsStopTimeItem>, upsellProductId: Int? = null): MapCard {
    return MapCard(
        uid = uid,
        type = MarkerEnum.WALK_STOP,
        id = id,
        name = name,
        title = title,
        color = ContextCompat.getColor(context, R.color.main_color),
        imgPath = image?.let {
            context.filesDir.absolutePath + File.separator + uid + File.separator + Utility.getNameFromPath(it)
        },
        navEnabled = coords != null,
        coords = coords?.let { Coords(it.lat, it.lng) },
        stopTimes = stopTimeItems,
        productId = upsellProductId
    )
}

/**
 * The guide picture is asserted non-null, so a guide without a picture throws NullPointerException
 * here. A missing description becomes "No description".
 */
fun Guide.toMarker(
    context: Context,
    color: Int,
) = MapMarker(
    id = id,
    title = name,
    description = this.description ?: "No description",
    type = MarkerEnum.GUIDE,
    coords = this.coords?.let { Coords(it.lat, it.lng) },
    bitMap = BitmapAdapter.createGuideBitmap(context, this.picture!!, color)
)

/**
 * Each guide marker is colored by AppColorUtils.getWalkColor from its walkId and the map details.
 */
fun List<Guide>.toGuideMarkers(
    context: Context,
    detailsV60: PopmapDetailsV60
): List<MapMarker> = this.map { guide ->
    guide.toMarker(
        context = context,
        color = AppColorUtils.getWalkColor(guide.walkId, detailsV60),
    )
}

/**
 * Guide cards use the picture value directly as imgPath and the literal "uid" as uid, and allow
 * navigation only when coordinates are present.
 */
fun Guide.toMapCard(context: Context, color: Int) = MapCard(
    uid = "uid",
    type = MarkerEnum.GUIDE,
    id = id,
    name = name,
    title = name,
    color = color,
    imgPath = picture,
    navEnabled = coords != null,
    coords = coords?.let { Coords(it.lat, it.lng) }
)

/**
 * Guide cards colored the same way as guide markers, in the input order.
 */
fun List<Guide>.toGuideMapCards(context: Context, detailsV60: PopmapDetailsV60): List<MapCard> = map { guide ->
    guide.toMapCard(context, AppColorUtils.getWalkColor(guide.walkId, detailsV60))
}

/**
 * Converts each server guide in order.
 */
fun List<GuideServer>.toGuideDbModels(): List<Guide> {
    return this.map { it.toGuideDbModel() }
}

/**
 * A missing name becomes "unknown"; coordinates, email, picture, description and walk id are
 * copied as they are, and may be null.
 */
fun GuideServer.toGuideDbModel(): Guide {
    return Guide(
        id = this.id,
        name = this.name ?: "unknown",
        coords = this.coords?.let { Coords(it.lat, it.lng) },
        email = this.email,
        picture = this.picture,
        description = this.description,
        walkId = this.walk_id
    )
}

/**
 * Every item gets the same isJoined flag, since the caller decides that once for the whole list.
 */
fun List<StopTimeServer>.toDetailsStopTimeItem(isJoined: Boolean): List<DetailsStopTimeItem> {
    return map {
        DetailsStopTimeItem(
            time = it.time,
            seats = it.seats,
            startId = it.start_id,
            isJoinedAlready = isJoined
        )
    }
}

// UTILS
fun StarPoint.getDrawable(context: Context, drawablesCache: MutableMap<String, Drawable>): Drawable {
    // category icon path, only when the category has an url
    val path = category?.takeIf { it.url.isNotEmpty() }?.run {
        context.filesDir.absolutePath +
            File.separator +
            "starLocationImages" +
            File.separator +
            Utility.extractFilenameFromUrlString(category?.url ?: "")
    }

    // Any Throwable raised while checking or decoding the file, such as a failed decode in
    // createDrawableFromPath, falls back to the star pin. The result is therefore always a
    // drawable.
    return try {
        if (path != null && FileUtils.fileExistsAndNonEmpty(path)) {
            createDrawableFromPath(drawablesCache, path)
        } else {
            getDrawableByResId(context, R.drawable.icon_pin_starpoint, drawablesCache)
        }
    } catch (ex: Throwable) {
        getDrawableByResId(context, R.drawable.icon_pin_starpoint, drawablesCache)
    }
}

/**
 * A home marker uses the home drawable tinted with color over the white square, with a localized
 * title and description.
 */
fun Home.toMarker(
    context: Context,
    color: Int,
    langId: Int,
    drawablesCache: MutableMap<String, Drawable>
) = MapMarker(
    id = id,
    title = this.getNameByLangId(langId),
    description = this.getDescription(langId),
    type = MarkerEnum.HOME_POINT,
    coords = Coords(this.lat, this.lng),
    bitMap = BitmapAdapter.convertToBitmap(
        drawable = getDrawableByResId(context, R.drawable.marker_home, drawablesCache), color = color,
        backgroundDrawable = getDrawableByResId(
            context,
            R.drawable.marker_bg_white_square,
            drawablesCache
        )
    )
)

/**
 * A point card with the first stored image as picture. Every audio and video is in stored order,
 * not sorted by pos, and each uses the same first-image cover. Navigation requires coordinates.
 */
fun Point.toMapCard(
    context: Context,
    color: Int,
    navEnabled: Boolean = true
) = MapCard(
    uid = uid,
    type = MarkerEnum.POINT,
    id = this.id,
    name = this.name,
    title = this.title,
    color = color,
    imgPath = contents?.images?.firstOrNull()?.let {
        // The image path is filesDir, then the image's uid, then its file name; with no images
        // imgPath is null.
        context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
            it.file
        )
    },
    hasAudio = contents?.audios?.isNotEmpty() ?: false,
    audios = contents?.audios?.map {
        // Unlike toDetailsItem, audios here are not sorted by pos.
        AudioItem(
            audioTitle = it.title,
            audioPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                it.file
            ),
            audioUrl = it.file,
            audioSize = it.fileSize,
            audioCoverImage = contents?.images?.firstOrNull()?.let {
                context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                    it.file
                )
            } ?: ""
        )
    } ?: emptyList(),
    hasVideo = contents?.videos?.isNotEmpty() ?: false,
    videos = contents?.videos?.map {
        // Videos also keep stored order; hasVideo and hasAudio are false when the contents are
        // missing.
        VideoItem(
            videoId = it.id,
            videoTitle = it.title,
            videoPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                it.file
            ),
            videoUrl = it.file,
            videoSize = it.fileSize,
            videoCoverImage = contents?.images?.firstOrNull()?.let {
                context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                    it.file
                )
            } ?: ""
        )
    } ?: emptyList(),
    navEnabled = coords != null && navEnabled,
    coords = coords?.let { Coords(lat = it.lat, lng = it.lng) }
)

/**
 * Builds a map level. Its SDK comes from toMapSdk, the duration and route icon from the first
 * route only, and the box from the point coordinates. The background image resolves under its own
 * uid.
 */
fun Level.toMapLevel(context: Context, drawablesCache: MutableMap<String, Drawable>, mapSdk: String?) =
    MapLevel(
        levelId = this.id,
        levelName = this.name,
        title = this.title,
        type = this.toMapSdk(mapSdk),
        hasBeacon = this.points.any { !it.beacon?.uuid.isNullOrEmpty() },
        pointCount = this.pointCount,
        duration = this.routes.firstOrNull()?.duration,
        routeTypeDrawable = this.routes.firstOrNull()?.routeType?.getRouteDrawable(context, drawablesCache),
        levelRoutes = this.routes.map { it.toMapRoute() },
        levelBoundingBox = this.points.toBoundingBox(),
        levelBackgroundImage = backgroundImage?.let {
            // A level with no background image gets a null path.
            context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                it.file
            )
        },
        levelLocationCoord = location?.let { Coords(it.lat, it.lng) },
        allowNavigation = this.allowNavigation,
    )

/**
 * Groups cluster markers by their integer key. Levels without clusters give an empty map.
 */
fun Level.toMapClusters(
    context: Context,
    uid: String,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
) = mutableMapOf<Int, List<MapMarker>>().also {
    // Marker ids come from a new Random for each cluster point. They differ between calls and are
    // not guaranteed to be distinct.
    clusters?.forEach { cluster ->
        it[cluster.key] = cluster.value.map { point ->
            point.toMarker(
                context = context,
                id = Random().nextInt(Int.MAX_VALUE),
                uid = uid,
                color = color,
                drawablesCache = drawablesCache

            )
        }
    }
}

/**
 * Parses the stored color string, which throws IllegalArgumentException if it cannot be parsed,
 * and copies each coordinate into a new Coords.
 */
fun Route.toMapRoute() = MapRoute(
    id = this.id,
    title = this.title,
    color = Color.parseColor(this.color),
    coords = this.geoCoords.map { Coords(it.lat, it.lng) }
)

/**
 * The header row shows the image's local path under its own uid, whether audio exists, and the
 * stored show_header flag.
 */
fun Header.toHeaderItem(context: Context, uid: String) = HeaderItem(
    uid = uid,
    title = this.title,
    description = this.description,
    imgPath = this.image?.let {
        context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
            it.file
        )
    },
    hasAudio = this.audio != null,
    showHeader = this.show_header
)

/**
 * A user point card uses imagePath directly and always allows navigation.
 */
fun UserPoi.toMapCardV2(
    uid: String,
    color: Int
) = MapCard(
    uid = uid,
    id = this.id,
    type = MarkerEnum.USER_POINT,
    name = this.name,
    title = this.name,
    color = color,
    imgPath = this.imagePath,
    navEnabled = true,
    coords = Coords(this.lat, this.lng)
)

/**
 * User point rows share a fixed group label and the custom point drawable over the white square.
 * langId is not used, because user point names are not localized.
 */
fun UserPoi.toListModeItem(
    context: Context,
    uid: String,
    langId: Int,
    color: Int,
    drawablesCache: MutableMap<String, Drawable>
) = ItemList(
    uid = uid,
    id = this.id,
    type = MarkerEnum.USER_POINT,
    name = this.name,
    title = this.name,
    groupName = context.getString(R.string.Label_PopMapList_CustomPoints),
    icon = BitmapAdapter.convertToBitmap(
        drawable = getDrawableByResId(context, R.drawable.marker_custom_point, drawablesCache),
        color = color,
        backgroundDrawable = getDrawableByResId(
            context, R.drawable.marker_bg_white_square, drawablesCache
        )
    )
)

/**
 * Home cards show the homeLocationImages path only for a non-empty url, and always allow
 * navigation.
 */
fun Home.toMapCardV2(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = id,
    type = MarkerEnum.HOME_POINT,
    name = getNameByLangId(langId),
    title = getNameByLangId(langId),
    color = color,
    imgPath = this.url?.takeIf { it.isNotEmpty() }?.let {
        context.filesDir.absolutePath + File.separator + "homeLocationImages" + File.separator + Utility.getNameFromPath(
            it
        )
    },
    navEnabled = true,
    coords = Coords(this.lat, this.lng)
)

/**
 * Star cards use the first image only. The non-null assertion throws NullPointerException when
 * that first entry is null, and an empty list gives no image.
 */
fun StarPoint.toMapCardV2(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = id,
    type = MarkerEnum.STAR_POINT,
    name = this.getNameByLangId(langId),
    title = this.getNameByLangId(langId),
    color = color,
    imgPath = this.images?.takeIf { it.isNotEmpty() }?.let {
        context.filesDir.absolutePath + File.separator + "starLocationImages" + File.separator + Utility.getNameFromPath(
            it.first()!!
        )
    },
    navEnabled = coordinates != null,
    coords = coordinates?.let { Coords(it.lat, it.lng) }
)


/**
 * Points without coordinates are left out before the box is computed.
 */
fun List<Point>.toBoundingBox() = this
    .mapNotNull { it.coords }
    .coordToBoundingBox()

/**
 * Scans every coordinate for the extreme latitudes and longitudes, then widens the box by gap on
 * all sides. For example, (10,20) and (12,25) with gap 0 give NW (12,20) and SE (10,25). An empty
 * list keeps the starting values, giving the inverted box NW (-90,180), SE (90,-180).
 */
fun List<Coords>.coordToBoundingBox(gap: Float = 0f): List<Coords> {
    // The minimums start at the largest valid values and the maximums at the smallest, so the
    // first coordinate replaces all four.
    var minLat = 90.0
    var minLong = 180.0
    var maxLat = -90.0
    var maxLong = -180.0

    // onEach visits every element in order and updates all four bounds for each coordinate.
    this.onEach { coord ->
        minLat = min(minLat, coord.lat)
        minLong = min(minLong, coord.lng)
        maxLat = max(maxLat, coord.lat)
        maxLong = max(maxLong, coord.lng)
    }

    // The corner order, north-west then south-east, is what boundingBoxcontains reads through
    // index 0 and index 1.
    return listOf(
        //NW
        Coords(maxLat + gap, minLong - gap),
        //SE
        Coords(minLat - gap, maxLong + gap)
    )
}

/**
 * Expects a box from coordToBoundingBox: index 0 is north-west and index 1 is south-east. The
 * comparisons are strict, so a point on an edge counts as outside. For example, box NW (12,20), SE
 * (10,25) contains (11,22) but not (12,22). A list with fewer than two items throws
 * IndexOutOfBoundsException.
 */
fun List<Coords>.boundingBoxcontains(coords: Coords): Boolean {
    return coords.lat > this[1].lat
        && coords.lng < this[1].lng
        && coords.lat < this[0].lat
        && coords.lng > this[0].lng
}
