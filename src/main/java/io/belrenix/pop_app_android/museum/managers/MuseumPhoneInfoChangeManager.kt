/*
 * Turns battery and charger broadcasts into a Flow of MuseumPhoneInfo snapshots. Each collection
 * of observePhoneInfo registers its own PhoneInfoReceiver. On every broadcast, that receiver
 * launches a coroutine in the caller's scope. The coroutine reads all values from
 * AppResourceRepository and sends one snapshot into the flow's channel. When collection ends,
 * awaitClose unregisters that receiver, while the phoneInfoReceiver field keeps pointing at the
 * most recently created one.
 */
package io.belrenix.pop_app_android.museum.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.belrenix.pop_app_android.museum.uimodel.MuseumPhoneInfo
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

@Singleton
class MuseumPhoneInfoChangeManager @Inject constructor(private val context: Context, internal val appSettingsRepository: AppResourceRepository) {

    /**
     * Overwritten on each new collection and never cleared on unregister, so it can refer to a
     * receiver that is no longer registered.
     */
    internal var phoneInfoReceiver: BroadcastReceiver? = null


    private fun registerReceiver(batInfoReceiver: BroadcastReceiver) {
        context.apply {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once. The flow therefore gets a first snapshot without waiting for
            // any change.
            registerReceiver(batInfoReceiver, IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            })
        }
    }

    internal fun unregisterReceiver(batInfoReceiver: BroadcastReceiver) {
        runCatching {
            /** Unregistering may throw, e.g. for a receiver that is not registered; failures are ignored. */
            context.unregisterReceiver(batInfoReceiver)
        }
    }

    fun observePhoneInfo(scope: CoroutineScope): Flow<MuseumPhoneInfo> {
        return callbackFlow {
            if (!appSettingsRepository.isSyveFenMuseum) {
                close()
            }
            val receiver = PhoneInfoReceiver(scope, this).also { phoneInfoReceiver = it }

            registerReceiver(receiver)
            // This flow's own receiver: a later flow (the kiosk's home made again) holds the field.
            awaitClose { unregisterReceiver(receiver) }
        }
    }

    internal inner class PhoneInfoReceiver(val scope: CoroutineScope, val collector: ProducerScope<MuseumPhoneInfo>) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // onReceive cannot suspend, so the repository reads and the suspending send run in a
            // coroutine launched on the caller's scope, one coroutine per broadcast. Send suspends
            // until the channel accepts the snapshot.
            scope.launch {
                val phoneInfo = MuseumPhoneInfo(
                    imei = appSettingsRepository.getImei(),
                    appVersion = appSettingsRepository.getAppVersion(),
                    wifiInfo = appSettingsRepository.getWifiInfo(),
                    battaryInfo = appSettingsRepository.getBatteryPercentage(),
                    volumeInfo = appSettingsRepository.getVolume(),
                    isCharging = appSettingsRepository.isPlugged()
                )
                collector.send(phoneInfo)
            }
        }
    }
}
