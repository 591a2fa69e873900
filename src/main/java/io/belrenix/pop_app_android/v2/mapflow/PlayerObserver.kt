/*
 * Syncs the swipeable audio player and the details card pager with each AudioPlayerState. The
 * player view is redrawn, and the card with the state's id gets its playing and preparing flags.
 * Tapping the player selects that marker, and its button goes to playPause.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.swipeableplayer.SwipeablePlayerView
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AudioPlayerState

class PlayerObserver(private val activity: MapActivity) : Observer<AudioPlayerState> {
    override fun onChanged(state: AudioPlayerState) {
        with(activity.findViewById<SwipeablePlayerView>(R.id.PMA_Right_SwipeView)) {
            addClickListener{ activity.mapViewModel.selectMarker(state.id)}
            addPlayPauseListener {activity.mapViewModel.playPause(it)}
        }
        activity.findViewById<SwipeablePlayerView>(R.id.PMA_Right_SwipeView).updatePlayer(state)
        activity.findViewById<MapCardPagerV2>(R.id.PMA_DetailsCardView).updatePlayState(state.id, state.isPlaying, state.isPreparing)
    }
}
