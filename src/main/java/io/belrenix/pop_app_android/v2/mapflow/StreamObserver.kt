/*
 * Does the same wiring as for a track, but for a stream. The player view and the card with the
 * state's id follow each state, a tap selects that marker, and play/pause goes to playPauseStream,
 * which takes no argument.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.swipeableplayer.SwipeablePlayerView
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AudioPlayerState

class StreamObserver(private val activity: MapActivity) : Observer<AudioPlayerState> {
    override fun onChanged(state: AudioPlayerState) {
        with(activity.findViewById<SwipeablePlayerView>(R.id.PMA_Right_SwipeView)) {
            addClickListener{ activity.mapViewModel.selectMarker(state.id)}
            addPlayPauseListener {activity.mapViewModel.playPauseStream()}
        }
        activity.findViewById<SwipeablePlayerView>(R.id.PMA_Right_SwipeView).updatePlayer(state)
        activity.findViewById<MapCardPagerV2>(R.id.PMA_DetailsCardView).updatePlayState(state.id, state.isPlaying, state.isPreparing)
    }
}
