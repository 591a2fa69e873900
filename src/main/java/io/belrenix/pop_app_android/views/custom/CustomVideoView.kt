package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that tells its listener when playback starts or pauses, by the user's controls or
 * by code.
 */
class CustomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    interface PlayPauseListener {
        fun onVideoPlay()
        fun onVideoPause()
    }

    private var playPauseListener: PlayPauseListener? = null

    fun setPlayPauseListener(listener: PlayPauseListener?) {
        playPauseListener = listener
    }

    override fun start() {
        super.start()
        playPauseListener?.onVideoPlay()
    }

    override fun pause() {
        super.pause()
        playPauseListener?.onVideoPause()
    }
}
