/*
 * Reports whether Wi-Fi is switched on, read from the application context's WifiManager, not
 * whether it is connected.
 */
package com.dallarel.webrtc_listener_library.vow.utils

import android.content.Context
import android.net.wifi.WifiManager

object AndroidUtils {

    fun isWiFiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
}
