/*
 * Embeds the platform VideoView in Compose with a 16:9 box across the full width. The view and its
 * controls are built once in the factory; there is no update block, so a later change of videoPath
 * does not reload the video.
 */
package io.belrenix.pop_app_android.details.compose.components

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays a point's video, from its downloaded file or its url, with the platform's controls.
 */
@Composable
fun VideoPlayer(videoPath: String, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        factory = { context ->
            VideoView(context).apply {
                // Anchoring the controls to the video view places them over the video. No start()
                // is called here, so playback begins from those controls.
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setVideoURI(Uri.parse(videoPath))
            }
        }
    )
}
