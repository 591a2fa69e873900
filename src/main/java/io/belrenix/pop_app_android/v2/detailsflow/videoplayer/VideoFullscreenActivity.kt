/*
 * Plays one video fullscreen from a path carried in the launching intent, and reports play, pause
 * and completion to analytics through the view model. The companion's startActivity packs the
 * path, source and optional map, level, point and video details into extras, and lazy properties
 * read them back on first use. onCreate injects dependencies, then sets up the custom video view
 * and starts playback. The view's play and pause callbacks and the completion callback all go
 * through one helper, which logs only when every id and name is present. Completion also closes
 * the screen.
 */
package io.belrenix.pop_app_android.v2.detailsflow.videoplayer

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.MediaController

import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.views.custom.CustomVideoView

class VideoFullscreenActivity: BaseActivity(R.layout.video_player), CustomVideoView.PlayPauseListener,
    MediaPlayer.OnCompletionListener {

    companion object {
        const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        const val ARG_POPMAP_ID = "ARG_POPMAP_ID"
        const val ARG_POPMAP_NAME = "ARG_POPMAP_NAME"
        const val ARG_LEVEL_ID = "ARG_LEVEL_ID"
        const val ARG_LEVEL_NAME = "ARG_LEVEL_NAME"
        const val ARG_POI_ID = "ARG_POI_ID"
        const val ARG_POI_NAME = "ARG_POI_NAME"
        const val ARG_VIDEO_ID = "ARG_VIDEO_ID"
        const val ARG_SOURCE = "ARG_SOURCE"

        /**
         * Int ids are added only when non-null, so the receiver can use hasExtra to tell a missing
         * id from 0. String extras are always added, even when null.
         */
        fun startActivity(
            context: Context,
            videoPath: String,
            source: String?,
            popmapId: Int?,
            popmapName: String?,
            levelId: Int?,
            levelName: String?,
            poiId: Int?,
            poiName: String?,
            videoId: Int?,
            options: Bundle?
        ) {
            with(Intent(context, VideoFullscreenActivity::class.java)) {
                putExtra(ARG_VIDEO_PATH, videoPath)
                popmapId?.let { putExtra(ARG_POPMAP_ID, it) }
                putExtra(ARG_POPMAP_NAME, popmapName)
                levelId?.let { putExtra(ARG_LEVEL_ID, it) }
                putExtra(ARG_LEVEL_NAME, levelName)
                poiId?.let { putExtra(ARG_POI_ID, it) }
                putExtra(ARG_POI_NAME, poiName)
                videoId?.let { putExtra(ARG_VIDEO_ID, it) }
                putExtra(ARG_SOURCE, source)
                context.startActivity(this, options)
            }
        }
    }

    override fun getViewModel(): BaseViewModel = videoViewModel

    /**
     * Built on first access with viewModelFactory, so it must not be read before onCreate has run
     * injection.
     */
    protected val videoViewModel: VideoFullscreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(VideoFullscreenViewModel::class.java)
    }

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val videoView: CustomVideoView
        get() = findViewById(R.id.videoView)

    /**
     * Required extra: the !! throws on first read if the launcher passed none.
     */
    val mVideoPath: String by lazy {
        intent.getStringExtra(ARG_VIDEO_PATH)!!
    }

    /**
     * Required when an event is logged: startActivity accepts a null source, but reading this
     * property then throws.
     */
    val mSource: String by lazy {
        intent.getStringExtra(ARG_SOURCE)!!
    }

    /**
     * Null only when the extra is absent, so an id sent as 0 stays 0. The same rule holds for the
     * other optional ids and names below.
     */
    val mPopmapId: Int? by lazy {
        if (intent.hasExtra(ARG_POPMAP_ID)) intent.getIntExtra(ARG_POPMAP_ID, 0) else null
    }

    val mPopmapName: String? by lazy {
        if (intent.hasExtra(ARG_POPMAP_NAME)) intent.getStringExtra(ARG_POPMAP_NAME) else null
    }

    val mLevelId: Int? by lazy {
        if (intent.hasExtra(ARG_LEVEL_ID)) intent.getIntExtra(ARG_LEVEL_ID, 0) else null
    }

    val mLevelName: String? by lazy {
        if (intent.hasExtra(ARG_LEVEL_NAME)) intent.getStringExtra(ARG_LEVEL_NAME) else null
    }

    val mPoiId: Int? by lazy {
        if (intent.hasExtra(ARG_POI_ID)) intent.getIntExtra(ARG_POI_ID, 0) else null
    }

    val mPoiName: String? by lazy {
        if (intent.hasExtra(ARG_POI_NAME)) intent.getStringExtra(ARG_POI_NAME) else null
    }

    val mVideoId: Int? by lazy {
        if (intent.hasExtra(ARG_VIDEO_ID)) intent.getIntExtra(ARG_VIDEO_ID, 0) else null
    }

    /**
     * Injection comes before super.onCreate so the view model factory is ready. Playback starts at
     * once, and the MediaController provides the user's play, pause and seek controls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        videoView.setVideoPath(mVideoPath)
        videoView.setMediaController(MediaController(this))
        videoView.setOnCompletionListener(this)
        videoView.start()
        videoView.setPlayPauseListener(this)
    }

    override fun onVideoPlay() {
        videoFirebaseEvent("play")
    }

    override fun onVideoPause() {
        videoFirebaseEvent("pause")
    }

    /**
     * Logs first, while currentPosition can still be read, then closes the screen.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        videoFirebaseEvent("complete")
        finish()
    }

    private fun videoFirebaseEvent(operation: String) {
        // If any one of these seven values is missing, the event is dropped silently. For example,
        // a launch with videoId null logs no play, pause or complete events.
        if (mPopmapId != null &&
            mPopmapName != null &&
            mLevelId != null &&
            mLevelName != null &&
            mPoiId != null &&
            mPoiName != null &&
            mVideoId != null
        ) {
            // The !! are needed because lazy properties are not smart-cast. They cannot fail here,
            // because a lazy value never changes after its first read.
            videoViewModel.pointVideoFirebaseEvent(
                operation,
                mSource,
                videoView.currentPosition,
                mPopmapId!!,
                mPopmapName!!,
                mLevelId!!,
                mLevelName!!,
                mPoiId!!,
                mPoiName!!,
                mVideoId!!
            )
        }
    }
}
