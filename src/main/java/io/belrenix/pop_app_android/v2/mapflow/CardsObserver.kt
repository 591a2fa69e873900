/*
 * Feeds MapActivity's details card pager from each MapCardsState and routes the pager's callbacks
 * to mapViewModel. Swiping selects the card's marker, and the card buttons start navigation, join
 * a walk stop at a picked time, open the card, or play its audio or video. Every state change sets
 * the items and all five listeners again.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.widget.ImageView
import androidx.lifecycle.Observer
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.VideoItem
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapCardsState
import io.belrenix.pop_app_android.views.custom.CustomToggle

/**
 * Cards observer
 *
 * @property activity MapActivity
 */
class CardsObserver(val activity: MapActivity) : Observer<MapCardsState> {
    override fun onChanged(cardListState: MapCardsState) {
        activity.apply {
            val cardPagerView =
                findViewById<MapCardPagerV2>(R.id.PMA_DetailsCardView)

            // Only the current level's cards are shown: levelPosition picks them out of the state.
            // A null state, or no entry for that level, leaves the pager empty.
            val list: List<MapCard> = if (cardListState == null) listOf() else
                (cardListState.list[cardListState.levelPosition] ?: listOf())

            cardPagerView.setItems(list)
            // The pager reports the page index, and the view model selects the marker of that
            // card, so the map follows the visible card.
            cardPagerView.setOnPageSelectedListener(fun(it: Int) {
                mapViewModel.selectMarkerByCard(it)
            })

            cardPagerView.setNavigateClickedListener(fun(it: MapCard) {
                mapViewModel.launchNavigation(it)
            })

            cardPagerView.setJoinWalkStopTourClickedListener(fun(card: MapCard, time: DetailsStopTimeItem) {
                mapViewModel.joinWalkStopTour(card, time)
            })

            cardPagerView.setOnClickItemListener(fun(card: MapCard, imageView: ImageView) {
                mapViewModel.clickOnCard(card)
            })

            // A card with audio plays its audio even if it also has a video, and a card with
            // neither does nothing.
            cardPagerView.setOnPlayClickedListener(fun (toggle: CustomToggle, mapCard: MapCard, playing: Boolean) {
                if (mapCard.hasAudio) {
                    mapViewModel.playPause(mapCard, playing)
                    mapViewModel.actionForReview() // notify review logic that we active
                } else if (mapCard.hasVideo) {
                    // The video plays in a fullscreen activity, not in the card, so the toggle is
                    // switched back off instead of staying on.
                    toggle.setChecked(false, false) // reset toggle
                    // poiEvent supplies the current map and level. Their ids and names go to the
                    // player with the card and its first video.
                    mapViewModel.poiEvent { map, level ->
                        // launch fullscreen videoplayer
                        VideoFullscreenActivity.startActivity(
                            this@CardsObserver.activity,
                            (mapCard.videos[0] as VideoItem).videoPath,
                            "card",
                            map.mapId,
                            map.mapName,
                            level.levelId,
                            level.levelName,
                            mapCard.id,
                            mapCard.name,
                            (mapCard.videos[0] as VideoItem).videoId,
                            null
                        )
                    }
                    mapViewModel.actionForReview() // notify review logic that we active
                }
            })
        }
    }
}
