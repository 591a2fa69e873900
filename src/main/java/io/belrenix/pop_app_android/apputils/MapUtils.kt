/*
 * Converts between the app's Coords and MapMarker models and the HERE, Mapbox and platform
 * location types, and measures distances between Coords. distanceFromCrdToCrd gives a great-circle
 * distance in metres, while distanceIndoor gives a flat distance in coordinate units. The marker
 * converters skip markers that lack coordinates and build one SDK object per marker.
 * toIndoorAnnotations inflates a pin view per marker and keeps the marker as its tag so
 * toMapMarker can read it back. Argument order matters: GeoJSON Point takes longitude first, while
 * LatLng, GeoCoordinate and Coords take latitude first.
 */
package io.belrenix.pop_app_android.apputils

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.common.Image
import com.here.android.mpa.mapping.MapObject
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import java.util.Objects
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.utils.IndoorAnnotation

object MapUtils {
    /**
     * Haversine formula on a sphere of radius R. For one degree of latitude, dLat is 0.017453 rad,
     * a is about 7.615e-5, c is about 0.017453, and the result is about 111195 m.
     */
    fun distanceFromCrdToCrd(fromCrd: Coords, toCrd: Coords): Float {
        val lat1 = fromCrd.lat
        val lon1 = fromCrd.lng
        val lat2 = toCrd.lat
        val lon2 = toCrd.lng
        val R = 6371000.0 // m
        val dLat = Math.toRadians(lat1 - lat2)
        val dLon = Math.toRadians(lon1 - lon2)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle in radians; multiplying by R
        // turns it into metres.
        val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))
        return (R * c).toFloat()
    }

    fun distanceIndoor(fromCrd: Coords, toCrd: Coords): Double {
        // Plain Euclidean distance, in the same units as the coordinates: (0,0) to (3,4) gives
        // 5.0.
        return sqrt(1 * (fromCrd.lat - toCrd.lat).pow(2.0) + (fromCrd.lng - toCrd.lng).pow(2.0))
    }
}

/**
 * A null list maps to an empty list rather than null, and the same holds for toLatLng below.
 */
fun List<Coords>?.toGeoCoords(): List<GeoCoordinate> = this?.map { GeoCoordinate(it.lat, it.lng) } ?: emptyList()

fun List<Coords>?.toLatLng(): List<LatLng> = this?.map { LatLng(it.lat, it.lng) } ?: emptyList()

fun Coords.toLatLng() = LatLng(lat, lng)

/**
 * The box covers every coordinate in the list.
 */
fun List<Coords>.toGeoBoundingBox(): GeoBoundingBox = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(this.toGeoCoords())

fun List<Coords>.toLatLngBoundingBoxBounds(): LatLngBounds = this.toLatLng().toLatLngBBoxBounds()

fun List<LatLng>.toLatLngBBoxBounds(): LatLngBounds = LatLngBounds.Builder().includes(this).build()

fun Coords.toGeoCoord() = GeoCoordinate(this.lat, this.lng)

/**
 * Markers without coords or a bitmap are dropped first, so the non-null assertions below hold for
 * every marker that remains.
 */
fun List<MapMarker>.toMapObjects(): List<MapObject> = this.filter { it.coords != null && it.bitMap != null }.map { mapMarker ->
    com.here.android.mpa.mapping.MapMarker().apply {
        setCoordinate(GeoCoordinate(mapMarker.coords!!.lat, mapMarker.coords!!.lng))
        setIcon(Image().apply { setBitmap(mapMarker.bitMap!!) })
        // Title carries the marker type name and description carries its id as text, so the source
        // marker can be matched from the HERE object.
        setTitle(mapMarker.type.name)
        setDescription(mapMarker.id.toString())
    }
}

/**
 * Same filter and field mapping as toMapObjects, producing Mapbox options: type name as title, id
 * as snippet.
 */
fun List<MapMarker>.toMarkerOptions(context: Context): List<MarkerOptions> = this.filter { it.coords != null && it.bitMap != null }.map { mapMarker ->
    MarkerOptions().apply {
        icon = IconFactory.getInstance(context).fromBitmap(mapMarker.bitMap!!)
        title = mapMarker.type.name
        snippet = mapMarker.id.toString()
        position = LatLng(mapMarker.coords!!.lat, mapMarker.coords!!.lng)
    }
}

// The marker is stored as the tag of the annotation's view in toIndoorAnnotations.
fun IndoorAnnotation.toMapMarker():MapMarker =  Objects.requireNonNull(this.view?.tag, "null cannot be cast to non-null type io.belrenix.pop_app_android.v2.mapflow.model.MapMarker") as MapMarker

/**
 * Only POINT and LINK_POINT markers with coords become annotations; markers of any other type are
 * skipped.
 */
fun List<MapMarker>.toIndoorAnnotations(context: Context) = this.filter { it.coords != null && (it.type == MarkerEnum.POINT || it.type == MarkerEnum.LINK_POINT) }.map { mapMarker ->
    IndoorAnnotation().apply {
        // Keeping the marker as the root view's tag is what lets toMapMarker recover it from an
        // annotation.
        val constraintLayout =  Objects.requireNonNull(LayoutInflater.from(context).inflate(R.layout.pin_on_map, null), "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout") as ConstraintLayout
        constraintLayout.tag = mapMarker
        val view: View = constraintLayout
        view.apply {
            val popUp: CardView = findViewById<CardView>(R.id.additional_info)
            popUp.apply {
                // A null popup colour falls back to white; a string parseColor can't read throws
                // IllegalArgumentException.
                setCardBackgroundColor(Color.parseColor(mapMarker.linkPopupColor ?: "#FFFFFF"))
            }
            val titleTv: TextView = view.findViewById(R.id.additional_info_title)
            titleTv.text = mapMarker.title
            val descrTv: TextView = view.findViewById(R.id.additional_info_descr)
            descrTv.text = mapMarker.description

            // The red oval gets alpha 0.5 in its colour, and the view is then faded to 0.4, so the
            // two combine.
            val alphaValue = 0.5f
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.OVAL
                setColor(
                    AppColorUtils.adjustAlpha(
                        Color.RED,
                        alphaValue
                    )
                )
            }
            val backgroundView = view.findViewById<RelativeLayout>(R.id.poi_background_view)
            backgroundView.alpha = 0.4f
            backgroundView.background = shape

            findViewById<ImageView>(R.id.image_poi).setImageBitmap(mapMarker.bitMap)
        }
        this.view = view
        this.setCoords(mapMarker.coords!!.lat, mapMarker.coords!!.lng)
        // After the filter, any marker that isn't POINT is a LINK_POINT, so it maps to LINK.
        this.type = if (mapMarker.type == MarkerEnum.POINT) IndoorAnnotation.Type.POINT else IndoorAnnotation.Type.LINK
    }
}

/**
 * Only latitude and longitude are copied; every other Location field keeps its default.
 */
fun Point.toLocation(): Location = Location("").apply {
    latitude = this@toLocation.latitude()
    longitude = this@toLocation.longitude()
}

/**
 * fromLngLat takes longitude first, so the arguments are in reverse order from Location.
 */
fun Location.toPoint(): Point = Point.fromLngLat(
    this.longitude, this.latitude
)

fun LatLng.toPoint(): Point = Point.fromLngLat(
    this.longitude, this.latitude
)

/**
 * Altitude is carried over only when the Point has one.
 */
fun Point.toLatLng(): LatLng = if (this.hasAltitude()) LatLng(
    this.latitude(), this.longitude(),
    this.altitude()
) else LatLng(
    this.latitude(), this.longitude()
)

fun GeoCoordinate.toCoords(): Coords = Coords(this.latitude, this.longitude)

fun LatLng.toCoords(): Coords = Coords(this.latitude, this.longitude)

fun Location.toCoords(): Coords = Coords(this.latitude, this.longitude)
