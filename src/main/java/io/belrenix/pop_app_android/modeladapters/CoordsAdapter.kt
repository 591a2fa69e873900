/*
 * Builds two-corner bounding boxes from popmap level data and checks whether a coordinate lies
 * inside one. Every box is a list holding (maxLat, minLng) first and (minLat, maxLng) second.
 * coordToBoundingBox produces that order, and boundingBoxcontains reads it.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.GeoCoords
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapSdk
import kotlin.math.max
import kotlin.math.min

fun PopmapDetails.toLocationsBoundingBoxes(): List<List<Coords>> {

    val popmapDetails = this

    // Levels without a location, or whose map SDK resolves to INDOOR, contribute no box. distinct
    // then drops boxes that compare equal, so levels sharing the same location bounds yield one
    // entry.
    return popmapDetails.levels?.filter {

        level ->

        level.location != null && level.toMapSdk(popmapDetails.quiz != null) != MapSdk.INDOOR

    }?.map { level ->

        val location = level.location!!

        val bbox = listOf(
            Coords(location.bboxMaxLat, location.bboxMinLng),
            Coords(location.bboxMinLat, location.bboxMaxLng)
        )

        bbox
    }?.distinct() ?: listOf()
}

fun PopmapDetails.toLevelsBoundingBoxes(): List<List<Coords>> {

    val popmapDetails = this

    return popmapDetails.levels?.map { level ->
        (level.points ?: listOf()).toBoundingBox()
    } ?: listOf()
}

fun GeoCoords.toCoords() = Coords(lat, lng, altitude)

fun List<Point>.toBoundingBox(): List<Coords> {

    val coordsList = this

    return coordsList.filter {point ->
        point.coords != null
    }.map { point ->
        point.coords!!.toCoords()
    }.coordToBoundingBox()
}

fun List<Coords>.coordToBoundingBox(gap: Float = 0.0F): List<Coords> {

    val coordsList = this

    // The start values are the opposite extremes, so the first coordinate replaces them. With an
    // empty list they stay unchanged, giving corners (-90, 180) and (90, -180) when gap is 0.
    var minLat = 90.0
    var minLng = 180.0

    var maxLat = -90.0
    var maxLng = -180.0

    coordsList.map { coords ->

        val lat = coords.lat
        val lng = coords.lng

        minLat = min(minLat, lat)
        minLng = min(minLng, lng)

        maxLat = max(maxLat, lat)
        maxLng = max(maxLng, lng)
    }

    // First corner is (maxLat, minLng), second is (minLat, maxLng), both widened by gap
    val boundingBox = listOf(
        Coords(maxLat + gap, minLng - gap),
        Coords(minLat - gap, maxLng + gap)
    )

    return boundingBox
}

fun List<Coords>.boundingBoxcontains(coords: Coords): Boolean {

    val boundingBox = this

    val maxCoords = boundingBox[1]
    val minCoords = boundingBox[0]

    // Index 1 holds (minLat, maxLng) and index 0 holds (maxLat, minLng), so this tests minLat <
    // lat < maxLat and minLng < lng < maxLng. The strict comparisons leave points on an edge
    // outside, and a list with fewer than two elements throws on indexing.
    return coords.lat > maxCoords.lat && coords.lng < maxCoords.lng &&
            coords.lat < minCoords.lat && coords.lng > minCoords.lng
}
