/*
 * Converts between Coords, Mapbox LatLng and Android Location, builds marker options and bounds,
 * and measures haversine distances. calculateDistanceToClosest calls getMostRecentLocation, which
 * calls lastLocation with a five-minute age limit, then measures each point with
 * distanceFromCrdToCrd. Location reads yield null when the service, fine-location permission or a
 * fresh enough fix is missing.
 */
package io.belrenix.pop_app_android.map

import android.Manifest
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER

import androidx.core.content.ContextCompat

import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapMarker

fun Coords.toLatLng() = LatLng(lat, lng)

fun LatLng.toCoords() = Coords(latitude, longitude)

fun List<Coords>?.toLatLng() = this?.map { LatLng(it.lat, it.lng) } ?: emptyList()

/**
 * An empty list gives null instead of asking the builder for bounds with no points.
 */
fun List<LatLng>.toLatLngBBoxBounds() = if (isEmpty()) null else LatLngBounds.Builder().includes(this).build()

fun List<Coords>.toLatLngBoundingBoxBounds() = toLatLng().toLatLngBBoxBounds()

/**
 * Markers lacking coords or a bitmap are dropped first, and the !! reads below depend on that
 * filter.
 */
fun List<MapMarker>.toMarkerOptions(context: Context) = filter { marker -> marker.coords != null && marker.bitMap != null }
    .map { marker ->
      MarkerOptions().apply {
        icon = IconFactory.getInstance(context).fromBitmap(marker.bitMap!!)
        // marker type in the title, marker id in the snippet
        title = marker.type.name
        snippet = marker.id.toString()
        position = LatLng(marker.coords!!.lat, marker.coords!!.lng)
      }
    }

fun Location.toCoords() = Coords(latitude, longitude)

fun calculateDistanceToClosest(context: Context, coords: List<Coords>): Float? {

  // Null when no fix under five minutes old exists; otherwise the smallest distance in metres, and
  // coords must then be non-empty for minOf.
  return getMostRecentLocation(context)?.let { loc ->
    coords.minOf { crd -> distanceFromCrdToCrd(crd, loc.toCoords()) }
  }
}

/**
 * A timeout of 0 skips the age check; any other value discards a fix whose age in milliseconds
 * reaches it.
 */
fun lastLocation(context: Context, locationTimeoutMs: Long = 0): Location? {

  // Get Location Manager
  val lm: LocationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager? ?: return null

  // Check if there is location permission already
  return if (ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

    null
  } else {

    // GPS is preferred, and the passive provider is read only when GPS has no cached fix.
    var loc = lm.getLastKnownLocation(GPS_PROVIDER) ?: lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

    loc = if (loc == null) null
    else {

      if (locationTimeoutMs != 0L) {

        val now = Calendar.getInstance().timeInMillis

        // With a 300000 ms limit, a fix 360000 ms old gives null and one 120000 ms old is kept.
        if (now - loc.time >= locationTimeoutMs) {

          null
        } else {

          loc
        }
      } else {

        loc
      }
    }

    loc
  }
}

fun getMostRecentLocation(context: Context) = lastLocation(context, TimeUnit.MINUTES.toMillis(5))

// Haversine distance in metres
fun distanceFromCrdToCrd(fromCrd: Coords, toCrd: Coords): Float {

  val r = 6371e3

  val φ1 = fromCrd.lat

  val λ1 = fromCrd.lng

  val φ2 = toCrd.lat

  val λ2 = toCrd.lng

  val Δφ = Math.toRadians(φ1 - φ2)

  val Δλ = Math.toRadians(λ1 - λ2)

  val a =
    sin(Δφ / 2.0) * sin(Δφ / 2.0) +
      cos(Math.toRadians(φ1)) * cos(Math.toRadians(φ2)) *
      sin(Δλ / 2.0) * sin(Δλ / 2.0)

  // c is the central angle in radians; for points 1° of latitude apart, a ≈ 7.615e-5, c ≈ 0.017453
  // and the result ≈ 111195 m.
  val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))

  return (r * c).toFloat()
}
