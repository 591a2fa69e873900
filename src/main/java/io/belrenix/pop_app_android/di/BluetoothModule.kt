package io.belrenix.pop_app_android.di

import android.bluetooth.BluetoothAdapter
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.altbeacon.beacon.BeaconManager

@Module
object BluetoothModule {

    /** The application's one beacon manager, shared by the autoplay service's interactor. */
    @Provides
    @Singleton
    fun providesBeaconManager(context: Context): BeaconManager =
        BeaconManager.getInstanceForApplication(context)

    /** Null on a device without Bluetooth. */
    @Suppress("DEPRECATION")
    @Provides
    @Singleton
    fun providesBluetoothAdapter(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
}
