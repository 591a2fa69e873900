/*
 * Backs a details screen for a map point. It reads the point's uid, id and marker kind from saved
 * navigation state, loads the matching DetailsItem through the interactor off the main thread, and
 * publishes it in detailsLiveData. When the item has audio, it registers a playback callback and
 * connects the media helper. Each playback state is turned into playerState, and while audio plays
 * the position is polled every second unless the user is dragging the slider. Clearing the model
 * cancels polling and disconnects.
 */
package io.belrenix.pop_app_android.details

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.AudioTrackState
import com.player.musicservice.players.Track
import com.player.musicservice.players.toAudioTrackState

import dagger.hilt.android.lifecycle.HiltViewModel

import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.interactors.DetailsInteractor
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import io.belrenix.pop_app_android.map.viewstates.createAudioPlayerState
import io.belrenix.pop_app_android.navigation.entities.NavManager

import java.time.Duration

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.time.delay

import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MarkerEnum

import timber.log.Timber

@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val media: MediaBrowserHelper,
    private val interactor: DetailsInteractor,
    private val navManager: NavManager,
    savedStateHandle: SavedStateHandle,
) : SimpleViewModel<DetailsViewState, DetailsAction>() {

    /**
     * Set through setSliding; while true, the polling loop skips its position updates so they do
     * not overwrite the slider under the user's drag.
     */
    private var isSliding: Boolean = false
    /**
     * Holds the single polling coroutine; it is replaced on every playback state change.
     */
    private var sliderJob: Job? = null

    val detailsLiveData: MutableLiveData<DetailsItem> = MutableLiveData()
    val playerState: MutableLiveData<AudioPlayerState> = MutableLiveData()
    /**
     * Navigation arguments; if any of the three is missing, the screen navigates up instead of
     * loading.
     */
    private val id: Int? = savedStateHandle["poi_id"]
    private val markerEnum: MarkerEnum? = savedStateHandle["poi_marker"]
    private val uid: String? = savedStateHandle["popmap_uid"]

    init {
        if (uid == null || id == null || markerEnum == null) {
            navManager.navigateUp()
        } else {
            loadData(uid, id, markerEnum)
        }
    }

    override fun onInitialState() {}

    override fun onCleared() {
        // Polling is stopped before the media helper is disconnected.
        sliderJob?.cancel()
        disconnectMedia()
        super.onCleared()
    }

    fun backPress() {
        navManager.navigateUp()
    }

    /**
     * If no player state exists yet, the copy is null and playerState stays empty.
     */
    fun updatePlayerStateProgress(value: Int) {
        val copyState = playerState.value?.copy(progress = value)
        playerState.value = copyState
    }

    fun setSliding(sliding: Boolean) {
        isSliding = sliding
    }

    /**
     * Play/pause commands are ignored until a details item has loaded.
     */
    fun playPause(track: Track, play: Boolean) {
        if (detailsLiveData.value != null) {
            media.playPause(track, play)
        }
    }

    fun seekTo(pos: Int) {
        media.seekTo(pos)
    }

    /**
     * HOME_POINT and HEADER_POINT are looked up by uid alone; any other marker kind loads nothing
     * and leaves detailsLiveData empty.
     */
    fun loadData(uid: String, id: Int, markerEnum: MarkerEnum) {
        when (markerEnum) {
            MarkerEnum.POINT -> loadDetails { interactor.getPoint(uid, id) }
            MarkerEnum.STAR_POINT -> loadDetails { interactor.getStarPoint(uid, id) }
            MarkerEnum.USER_POINT -> loadDetails { interactor.getUserPoint(uid, id) }
            MarkerEnum.HOME_POINT -> loadDetails { interactor.getHome(uid) }
            MarkerEnum.HEADER_POINT -> loadDetails { interactor.getHeader(uid) }
            else -> {}
        }
    }

    /**
     * Runs the supplied request on the IO dispatcher, then resumes in viewModelScope to set
     * LiveData values. A Left result is only logged, so the screen keeps no details.
     */
    private fun loadDetails(function: suspend () -> Either<PgError, DetailsItem>) {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                function()
            }
            if (request.isRight()) {
                val detailsItem = (request as Either.Right).value
                if (detailsItem.hasAudio) {
                    // Media is connected before the item is published, and only for items with
                    // audio.
                    connectMedia()
                }
                detailsLiveData.value = detailsItem
            }
            if (request.isLeft()) {
                val error = (request as Either.Left).value
                // Logs the uid and id read from saved state, not the arguments passed to loadData.
                Timber.i("loadPoint $uid $id %s", error.message)
            }
        }
    }

    private fun connectMedia() {
        // The callback is registered before connect() is called; each reported state refreshes
        // playerState and restarts or stops polling.
        media.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
                super.onPlaybackStateChanged(playbackState)
                val state = playbackState.toAudioTrackState()
                updatePlayer(state)
                updateSliderJob(state)
            }
        })
        media.connect()
    }

    private fun updatePlayer(audioTrackState: AudioTrackState) {
        // The first state builds a fresh AudioPlayerState; later states copy the existing one,
        // keeping any fields that AudioTrackState does not set.
        val copyState =
            playerState.value?.copy(
                id = audioTrackState.id,
                title = audioTrackState.title,
                isPlaying = audioTrackState.isPlaying,
                isPreparing = audioTrackState.isPreparing,
                duration = audioTrackState.duration,
                progress = audioTrackState.progress
            ) ?: createAudioPlayerState(audioTrackState)

        playerState.value = copyState
    }

    private fun updateSliderJob(audioTrackState: AudioTrackState) {
        // Cancelling first keeps at most one poller running; a paused or stopped state leaves
        // none.
        sliderJob?.cancel()
        if (audioTrackState.isPlaying) {
            // Polls the playback position once a second while not sliding; cancelled on the next state change
            sliderJob = viewModelScope.launch {
                while (audioTrackState.progress <=audioTrackState.duration) {
                    delay(Duration.ofMillis(1000))
                    if (!isSliding) {
                        // If the helper reports no current playback state, that tick is skipped.
                        media.getCurrentPlaybackState()?.let {
                            updatePlayer(it.toAudioTrackState())
                        }
                    }
                }
            }
        }
    }

    private fun disconnectMedia() {
        media.disconnect()
    }
}
