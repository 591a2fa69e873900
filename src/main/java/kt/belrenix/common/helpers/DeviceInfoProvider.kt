package kt.belrenix.common.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.provider.Settings

/**
 * What the kiosk's status panel shows about the device: app version, Wi-Fi, battery, volume of
 * the media stream and a device id.
 */
object DeviceInfoProvider {

    fun getAppVerstionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The network name and its signal on a scale of 0 to 4, or "" when Wi-Fi is not connected. */
    @Suppress("DEPRECATION")
    fun getWifiInfo(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo ?: return ""
        if (!wifi.isWifiEnabled || info.networkId == -1) return ""
        return "${info.ssid.trim('"')} ${WifiManager.calculateSignalLevel(info.rssi, 5)}/4"
    }

    fun getBatteryPercentage(context: Context): String {
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return "${battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"
    }

    /** The media stream's volume and its maximum. */
    fun getVolume(context: Context): Pair<Int, Int> {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) to audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun changeVolume(context: Context, newVolume: Int) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
    }

    fun isPlugged(context: Context): Boolean {
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return (status?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
    }

    /** Apps may not read the IMEI since Android 10, so the device's Android id stands for it. */
    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
