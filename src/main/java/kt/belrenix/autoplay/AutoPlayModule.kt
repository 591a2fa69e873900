/*
 * A Hilt module in the singleton component that provides the beacon manager, the Bluetooth
 * adapter, the mean calculator and the two location managers. None of the providers has a scope
 * annotation, so each injection runs its provider again.
 */
package kt.belrenix.autoplay

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kt.belrenix.autoplay.locationmanagers.AndroidLocationManager
import kt.belrenix.autoplay.locationmanagers.FusedLocationManager
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser

@Module
@InstallIn(SingletonComponent::class)
class AutoPlayModule {

    private companion object {
        /** Tour beacons are iBeacons: uuid, major, minor, then the calibrated power. */
        const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
    }

    /** The application's one manager, taught the iBeacon layout once. */
    @Provides
    fun beaconManager(context: Context): BeaconManager =
        BeaconManager.getInstanceForApplication(context).apply {
            // The shared manager can be provided many times. The check keeps repeated calls from
            // appending duplicate parsers.
            if (beaconParsers.none { it.layout == IBEACON_LAYOUT }) beaconParsers.add(BeaconParser().setBeaconLayout(IBEACON_LAYOUT))
        }

    /** Null on a device without Bluetooth. */
    @Suppress("DEPRECATION")
    @Provides
    fun bluetoothAdapter(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    @Provides
    fun circularMeanCalculator(): CircularMeanCalculator = CircularMeanCalculator()

    /**
     * Each injection wraps a new fused location client built from the given context.
     */
    @Provides
    fun fusedClient(context: Context): FusedLocationManager =
        FusedLocationManager(LocationServices.getFusedLocationProviderClient(context))

    /**
     * The system location service is cast to LocationManager and wrapped.
     */
    @Provides
    fun androidClient(context: Context): AndroidLocationManager =
        AndroidLocationManager(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
