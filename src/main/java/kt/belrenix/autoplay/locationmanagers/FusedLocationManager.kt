package kt.belrenix.autoplay.locationmanagers

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable

/**
 * Locations from Google Play services. A device without them fails the request, and the stream
 * errors.
 */
class FusedLocationManager(private val client: FusedLocationProviderClient) {

    /** Callbacks come on the main looper, so the stream may be subscribed on any thread. */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdatesObservable(attributes: RxLocationAttributes): Observable<Location> =
        Observable.create { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.locations.forEach { emitter.onNext(it) }
                }
            }
            val request = LocationRequest.Builder(attributes.priority, attributes.intervalMs)
                .setMinUpdateIntervalMillis(attributes.fastestIntervalMs)
                .setMinUpdateDistanceMeters(attributes.minDistanceMeters)
                .build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener { emitter.tryOnError(it) }
            emitter.setCancellable { client.removeLocationUpdates(callback) }
        }
}
