/*
 * Reads the device location through the platform LocationManager, either as a cached last fix or
 * as a live RxJava stream. lastLocation is the shared lookup behind the bearing and
 * recent-location helpers. It tries the GPS fix first, then the passive one, and can drop fixes
 * older than an age limit. getLocationMaybe and getLocationObservable each register one listener
 * on whichever of the GPS and network providers are enabled, running on the main looper. Both pass
 * on only fixes whose reported accuracy is within minAccMeters and turn provider loss into errors;
 * the Maybe ends on its first fix, while the Observable keeps emitting until it times out, fails
 * or is disposed.
 */
package io.belrenix.pop_app_android.apputils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.Calendar
import java.util.concurrent.TimeUnit

object LocationHelper {
    @JvmStatic
    fun getLastKnownBearing(context: Context) : Float {
        // Uses a five-minute age limit; with no fresh fix the result is 0f, the same value as a
        // due-north bearing.
        val lastLocation = lastLocation(context, TimeUnit.MINUTES.toMillis(5))
        return lastLocation?.bearing ?: 0f
    }

    // Pass 0 for no timeout filtering
    fun lastLocation(context: Context, locationTimeoutMs:Long = 0) : Location? {

        // With no location service available, the caller gets null, the same as having no fix.
        val locationManager = (context.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager?) ?: return null

        // Only fine-location permission is checked; returning early keeps getLastKnownLocation
        // from being called without it, where the platform throws SecurityException.
        if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null
        }

        var lastLocation: Location? =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

        // The passive provider's cached fix is the fallback when GPS has none.
        if (lastLocation == null) {
            lastLocation =
                    locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        }

        // The age test is strict: with a limit of 300000 ms, a fix 120000 ms old is returned,
        // while one exactly 300000 ms or 400000 ms old gives null.
        if (lastLocation != null && locationTimeoutMs != 0L) {
            // Both values are epoch milliseconds, so the difference is the fix's age by the wall
            // clock.
            val nowTimeMs = Calendar.getInstance().timeInMillis
            val lastLocationTimeMs = lastLocation.time

            if (nowTimeMs - lastLocationTimeMs < locationTimeoutMs) {
                return lastLocation
            } else {
                return null
            }
        }

        return lastLocation
    }

    /**
     * Same lookup as getLastKnownBearing, but it returns the whole fix.
     */
    fun getMostRecentLocation(context : Context) : Location? {
        return lastLocation(context, TimeUnit.MINUTES.toMillis(5))
    }

    @Deprecated("Can be removed by getLocationObservable")
    fun getLocationMaybe(context : Context,
                         minAccMeters : Float = 100.0f,
                         timeoutSeconds : Long = 100) : Maybe<Location?> {

        // These checks run when the method is called, not at subscription, and both failures
        // surface as GpsPermissionException, even when the cause is disabled providers.
        try {
            if (!hasLocationPermission(context)) {
                return Maybe.error(GpsPermissionException("Gps provider is unavailable"))
            }

            val isGpsProviderEnabled = isGpsProviderEnabled(context)
            val isNetworkProviderEnabled = isNetworkProviderEnabled(context)

            if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                return Maybe.error(GpsPermissionException("Gps provider is unavailable"))
            }

            val locationManager = context.getSystemService(
                    Context.LOCATION_SERVICE) as LocationManager
            // Held in a var so the listener can unregister itself and doFinally can reach it; it
            // stays null until a subscription runs the create block.
            var locRxListener : LocationListener? = null

            // The create block runs once per subscription. The timeout fails the Maybe with a
            // TimeoutException if no fix qualifies in time, and doFinally removes the listener on
            // success, error or dispose.
            return Maybe.create<Location?> { emitter ->
                locRxListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // With the default 100 m, a 35 m fix is emitted; a 150 m fix, or one
                        // without accuracy, is ignored and the listener keeps waiting.
                        if (!location.hasAccuracy() || location.accuracy > minAccMeters) {
                            return
                        }

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(location)
                        }
                        // Unregisters after the first accepted fix so later fixes never reach the
                        // emitter; the following onComplete is a no-op, because onSuccess already
                        // ended the Maybe.
                        locRxListener?.let { locationManager.removeUpdates(it) }
                        emitter.onComplete()
                    }

                    override fun onProviderDisabled(provider: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("Gps provider disabled by user"))
                        }
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    // Any status other than AVAILABLE fails the request, even if the other
                    // provider is still delivering.
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                        if (status != LocationProvider.AVAILABLE) {
                            if (!emitter.isDisposed) {
                                emitter.onError(IllegalStateException("Gps provider became unavailable"))
                            }
                        }
                    }
                }

                // The same listener serves both providers; the first accurate fix from either one
                // wins. Zero time and distance thresholds ask for updates as often as the provider
                // sends them.
                if (isGpsProviderEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            0,
                            0f,
                            locRxListener as LocationListener,
                            Looper.getMainLooper())
                }

                if (isNetworkProviderEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0,
                            0f,
                            locRxListener as LocationListener,
                            Looper.getMainLooper())
                }
            }
                    .timeout(timeoutSeconds, TimeUnit.SECONDS)
                    .doFinally { locRxListener?.let {locationManager.removeUpdates(it) } }
        } catch (e : Exception) {
            // Only setup before the Maybe is returned is covered here; failures inside the create
            // block happen at subscription and go to the emitter instead.
            e.printStackTrace()

            val maybeError : Maybe<Location?> = Maybe.error(GpsPermissionException("Gps provider is unavailable"))
            return maybeError
        }
    }

    fun getLocationObservable(context : Context, minAccMeters : Float = 100.0f,
                              timeoutSeconds : Long = 100) : Observable<Location?> {

        // Bound to a single emitter, it forwards every fix that meets the accuracy limit and never
        // completes the stream itself.
        class RxLocationListener(
                val emitter: ObservableEmitter<Location?>) : LocationListener {

            override fun onLocationChanged(location: Location) {
                if (!location.hasAccuracy() || location.accuracy > minAccMeters) {
                    return
                }

                if (!emitter.isDisposed) {
                    emitter.onNext(location)
                }
            }

            override fun onProviderDisabled(provider: String) {
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("Gps provider disabled by user"))
                }
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                if (status != LocationProvider.AVAILABLE) {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("Gps provider became unavailable"))
                    }
                }
            }
        }

        val locationObservable =
                Observable.create<Location?> { emitter: ObservableEmitter<Location?> ->

                    val locationManager = context.getSystemService(
                            Context.LOCATION_SERVICE) as LocationManager
                    // Each subscription gets its own listener, so disposing one subscriber removes
                    // only its own registration.
                    val locRxListener = RxLocationListener(emitter)

                    // Provider state and permission are read at subscription time here, unlike
                    // getLocationMaybe, which reads them when called.
                    val isGpsProviderEnabled = isGpsProviderEnabled(context)
                    val isNetworkProviderEnabled = isNetworkProviderEnabled(context)

                    if (!hasLocationPermission(context)) {
                        if (!emitter.isDisposed) {
                            emitter.onError(GpsPermissionException("Gps provider is unavailable"))
                        }
                    }

                    try {
                        if (isGpsProviderEnabled) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    0,
                                    0f,
                                    locRxListener,
                                    Looper.getMainLooper())
                        }

                        if (isNetworkProviderEnabled) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    0,
                                    0f,
                                    locRxListener,
                                    Looper.getMainLooper())
                        }
                    } catch (e : Exception) {
                        // tryOnError delivers the failure unless the stream has already ended;
                        // otherwise the exception is only logged.
                        if (!emitter.tryOnError(e)) {
                            Log.e("LocationHelper", e.toString())
                        }
                    }

                    if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("Gps provider disabled"))
                        }
                    }

                    // RxJava runs this cancellable both on dispose and after onError, so updates
                    // are removed whichever way the stream ends.
                    emitter.setCancellable {
                        locationManager.removeUpdates(locRxListener)
                    }
                }

        // Observable.timeout restarts after each item: the stream fails with TimeoutException when
        // timeoutSeconds pass with no accurate fix since subscription or since the last one.
        return locationObservable
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
    }

    /**
     * Being an IllegalStateException, it is also caught by handlers for that type; the
     * Observable's no-provider case raises a plain IllegalStateException instead.
     */
    class GpsPermissionException(message : String) : IllegalStateException(message)

    /**
     * Unlike lastLocation, this casts the service without a null check.
     */
    fun isGpsProviderEnabled(context: Context) : Boolean {
        val locationManager = (context.getSystemService(Context.LOCATION_SERVICE))
                as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkProviderEnabled(context: Context) : Boolean {
        val locationManager = (context.getSystemService(Context.LOCATION_SERVICE))
                as LocationManager

        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun hasLocationPermission(context: Context) : Boolean {
        val permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)

        return permission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun validateGpsCoordinates(lat: Double, lng: Double): Boolean {

        // Both values must be zero to be rejected; (0.0, 10.0) passes this test.
        if (lng == 0.0 && lat == 0.0) {
            // (0, 0) is treated as an unset location
            return false
        }

        // The bounds are inclusive: (90, 180) is valid, (90.5, 10) is not.
        if (lat < -90 || lat > 90
                || lng < -180 || lng > 180) {
            return false
        }

        return true
    }
}
