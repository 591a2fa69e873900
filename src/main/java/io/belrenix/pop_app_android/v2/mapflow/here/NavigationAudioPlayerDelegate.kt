/*
 * Serves as the guidance audio player by showing each spoken text as a short toast and ignoring
 * audio file lists.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import android.widget.Toast
import com.here.android.mpa.guidance.AudioPlayerDelegate
import com.here.android.mpa.routing.Route

internal class NavigationAudioPlayerDelegate(
    private val fragment: HereOutdoorMapFragment,
    private val route: Route)
    : AudioPlayerDelegate {
    override fun playText(text: String): Boolean {
        // Toast needs a Looper thread, so the call is posted to the UI thread.
        fragment.requireActivity().runOnUiThread {
            Toast.makeText(fragment.requireActivity(),
                "TTS output: $text",
                Toast.LENGTH_SHORT).show()
        }
        return false
    }

    override fun playFiles(fileList: Array<out String>): Boolean {
        return false
    }
}
