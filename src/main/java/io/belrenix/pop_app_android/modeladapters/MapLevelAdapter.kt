/*
 * Turns a stored Level into the MapLevel summary shown on the map, combining route data, a
 * bounding box, a local background image path and a formatted distance into one object. Duration
 * and the route drawable come from the first route only, while every route is converted through
 * the private toMapRoute.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Color

import io.belrenix.pop_app_android.map.calculateDistanceToClosest
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Route

import java.io.File

import kt.belrenix.common.helpers.DistanceFormatter
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.MapRoute

import kotlin.math.roundToInt

/**
 * isUnityQuiz only affects the type chosen by toMapSdk.
 */
fun Level.toMapLevel(context: Context, uid: String, isUnityQuiz: Boolean): MapLevel {
    // A level with no routes gets duration 0 and a null route drawable.
    val routeDuration = this.routes?.firstOrNull()?.duration
    val routeFillDrawable = this.routes?.firstOrNull()?.routeType?.let {
        with(DrawableAdapter) { it.getRouteDrawable(context) }
    }
    val routes = this.routes?.map { it.toMapRoute() }
    // When points are missing, the bounding box of an empty list is used, and that box also feeds
    // the distance calculation.
    val boundingBox = (points ?: emptyList()).toBoundingBox()
    val imagePath = this.backgroundImage?.let {
        context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file)
    }
    // A null distance leaves the distance field as an empty string. Otherwise it is rounded to an
    // int before kilometre formatting, so 12.6 becomes 13.
    val distToClosest = calculateDistanceToClosest(context, boundingBox)

    // Placeholder rating: random value between 3.7 and 5.0
    val stars = Math.random() * (5.0 - 3.7) + 3.7
    val location = this.location?.let {
        Coords(lat = it.lat, lng = it.lng)
    }

    // Collects the remote file values of every image across all points, in point order; these are
    // not local paths.
    val backgroundImageUrls = points?.flatMap { point ->
        point.contents?.images ?: emptyList()
    }?.map { it.file } ?: listOf()

    // hasBeacon is true when any point has a non-empty beacon uuid. priceTag is a fixed literal.
    return MapLevel(
        title = this.title,
        levelName = this.name,
        type = this.toMapSdk(isUnityQuiz),
        levelId = this.id,
        hasBeacon = points?.any { it.beacon?.uuid.isNullOrEmpty().not() } ?: false,
        pointCount = pointCount,
        duration = routeDuration ?: 0,
        routeTypeDrawable = routeFillDrawable,
        levelRoutes = routes ?: listOf(),
        levelBoundingBox = boundingBox,
        levelBackgroundImage = imagePath,
        levelLocationId = this.location?.id,
        priceTag = "PRICE",
        distance = distToClosest?.roundToInt()?.let { distFromCity ->
            DistanceFormatter.formatKilometers(distFromCity) } ?: "",
        rating = stars,
        levelLocationCoord = location,
        allowNavigation = this.allowNavigation,
        images = backgroundImageUrls,
        unityLegacyConfig = this.unityLegacyConfig
    )
}

/**
 * Color.parseColor throws IllegalArgumentException when the route's color string cannot be parsed,
 * and that aborts the whole level conversion.
 */
private fun Route.toMapRoute() =
    MapRoute(
        id = this.id,
        title = this.title,
        color = Color.parseColor(this.color),
        coords = this.geoCoords.map {
            Coords(
                lat = it.lat,
                lng = it.lng
            )
        }
    )
