package kt.belrenix.autoplay.locationmanagers

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Observable

/**
 * GPS locations from the platform, the fallback when Play services can't give them. A device
 * without a GPS provider errors the stream.
 */
class AndroidLocationManager(private val locationManager: LocationManager) {

    @SuppressLint("MissingPermission")
    fun requestLocationUpdatesObservable(attributes: RxLocationAttributes): Observable<Location> =
        Observable.create { emitter ->
            val listener = LocationListener { emitter.onNext(it) }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, attributes.intervalMs, attributes.minDistanceMeters, listener, Looper.getMainLooper()
            )
            emitter.setCancellable { locationManager.removeUpdates(listener) }
        }
}
