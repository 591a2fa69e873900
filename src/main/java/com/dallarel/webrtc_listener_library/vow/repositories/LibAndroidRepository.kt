/*
 * Wraps Android system services to report device state: network transport, Wi-Fi and cellular
 * signal, headset presence, call state and a proximity wake lock. Headset changes flow from a
 * broadcast receiver into a shared BehaviorSubject that callers observe. Call state comes from a
 * PhoneStateListener whose signal callback also updates the cellularStrength field read by
 * getCellularLevel. Receivers and listeners are registered and unregistered as the returned
 * Observables are subscribed and disposed. registerProximityWakeLock must run before
 * unregisterProximityWakeLock has a lock to release.
 */
package com.dallarel.webrtc_listener_library.vow.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.util.Log

import com.dallarel.webrtc_listener_library.vow.utils.AndroidUtils
import com.alrivio.common.registerReceiverCompat

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LibAndroidRepository(val context: Context) {

    private var headsetBroadcastReceiver: HeadsetBroadcastReceiver? = null
    private var headSetRegistered = false
    /**
     * Holds the latest headset state, so a new subscriber gets the current value at once.
     */
    private val headSetConnectivitySubject = BehaviorSubject.create<Boolean>()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var proximityWakeLock: PowerManager.WakeLock? = null
    /**
     * Stays null until the telephony listener gets its first signal reading.
     */
    internal var cellularStrength: String? = null

    fun isConnectedToMobileNetwork(): Boolean {
        // True only when there is an active network and it uses a cellular transport; no active
        // network gives false.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) is ConnectivityManager
                && (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .getNetworkCapabilities((context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }

    /**
     * The receiver is created and registered once; later calls reuse it and return another view of
     * the shared subject.
     */
    fun registerHeadsetChanges(): Observable<Boolean> {
        if (!headSetRegistered) {//the value is false now
            headsetBroadcastReceiver = HeadsetBroadcastReceiver(context)
            context.registerReceiverCompat(headsetBroadcastReceiver!!, IntentFilter(Intent.ACTION_HEADSET_PLUG))
            headSetRegistered = true
        }
        // Disposing any returned Observable unregisters the receiver and resets the flag, so the
        // next call registers a fresh one.
        return headSetConnectivitySubject.distinctUntilChanged().doOnDispose {
            unregisterHeadsetChanges()
        }
    }

    private fun unregisterHeadsetChanges() {
        if (headSetRegistered) {
            try {
                context.unregisterReceiver(headsetBroadcastReceiver)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            headSetRegistered = false
        }
    }

    inner class HeadsetBroadcastReceiver(val context: Context) : BroadcastReceiver() {

        private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        /**
         * Publishes the current state on creation, so subscribers get a value before any plug
         * broadcast arrives.
         */
        init {
            update()
        }

        override fun onReceive(context: Context, intent: Intent) {
            update()
        }

        fun update() {
            headSetConnectivitySubject.onNext(checkEarphoneAttached())
        }

        /**
         * Reports true on the first wired headphone, wired headset or USB headset output; an empty
         * device list gives false.
         */
        private fun checkEarphoneAttached(): Boolean {
            var result = false
            val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (alone in audioDevices) {
                if (alone.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || alone.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || alone.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    result = true
                    break
                }
            }
            return result
        }
    }

    fun getWiFiLevel(context: Context): String {
        // Returns the signal strength in dBm as text, for example "-55".
        return (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.rssi.toString()
    }

    fun getCellularLevel(): String? {
        return cellularStrength
    }

    fun isConnectedToWifi(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    fun registerProximityWakeLock(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // A proximity wake lock turns the screen off while something is near the sensor, such as a
        // phone held to the ear.
        val newWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "tag:proximity_sensors")
        newWakeLock.acquire()
        proximityWakeLock = newWakeLock
    }

    fun unregisterProximityWakeLock() {
        // Releases only a held lock; the reference is kept, so a repeat call does nothing.
        proximityWakeLock?.let {
            if (it.isHeld) it.release()
        }
    }

    /**
     * Emits Wi-Fi enabled changes to the emitter, starting from the state read at creation and
     * skipping repeated values.
     */
    private inner class WifiReceiver(private val emitter: Emitter<Boolean>) : BroadcastReceiver() {

        /**
         * Last emitted WiFi enabled state
         */
        private var lastValue = AndroidUtils.isWiFiEnabled(context)
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {

                /**
                 * True when the broadcast reports WiFi as enabled.
                 */
                val value = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                // Any other action, or a missing state extra read as -1, counts as not enabled.
                val isWifiConnected = WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action && WifiManager.WIFI_STATE_ENABLED == value
                if (lastValue != isWifiConnected) {
                    emitter.onNext(isWifiConnected)
                    this.lastValue = isWifiConnected
                }
            }
        }
    }

    fun registerTelephonyEvents(): Observable<Boolean> {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var phoneStateListener: PhoneStateListener? = null
        // The listener is registered when a subscriber arrives, and each subscription creates its
        // own.
        return Observable.create<Boolean> { emitter ->
            phoneStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    super.onCallStateChanged(state, incomingNumber)
                    Log.e("PhoneState changed", "New state: $state")
                    // Off-hook, meaning a call is active, emits true; ringing and idle emit false.
                    when (state) {
                        TelephonyManager.CALL_STATE_OFFHOOK -> emitter.onNext(true)
                        TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE -> emitter.onNext(false)
                    }
                }

                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    super.onSignalStrengthsChanged(signalStrength)
                    // GSM strength runs 0 to 31, with 99 meaning unknown: 25 maps to Good, 31 to
                    // Excellent, and 99 matches no branch, leaving the previous value.
                    val signalValue = signalStrength.gsmSignalStrength
                    when {
                        signalValue > 30 && signalValue != 99 -> cellularStrength = "Excellent"
                        21 <= signalValue && signalValue <= 30 -> cellularStrength = "Good"
                        4 <= signalValue && signalValue <= 20 -> cellularStrength = "Weak"
                        signalValue <= 3 -> cellularStrength = "Very weak"
                    }
                }
            }
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                            or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }.doOnDispose {
            // Stops all callbacks for this listener once the subscriber disposes.
            phoneStateListener?.let { telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE) }
        }
    }

    /**
     * Reads the call state once; only off-hook counts, so a ringing phone gives false.
     */
    fun isUserOnCall(): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.callState == TelephonyManager.CALL_STATE_OFFHOOK
    }
}
