/*
 * Holds a global Unity-ready flag and a helper that extracts a URL's last path segment.
 */
package com.valdalor.integration.unity

import android.net.Uri

object UnityUtils {
    /**
     * For example, "files/maps/level.json" gives "level.json". When there is no last segment, it
     * throws IllegalStateException naming from and the URL.
     */
    @JvmStatic
    fun getNameFromPath(from: String, urlString: String): String {
        return Uri.parse(urlString)?.lastPathSegment
            ?: error("[UnityAdapter] Illegal path $from: $urlString")
    }

    /**
     * Starts false, and nothing in this object changes it.
     */
    var isUnityReady: Boolean = false
}
