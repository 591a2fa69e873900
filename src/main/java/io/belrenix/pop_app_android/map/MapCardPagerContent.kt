package io.belrenix.pop_app_android.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.map.components.MapCardPager
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState

import kt.belrenix.common.models.MapCard

/**
 * Content composable that renders the map card pager.
 */
@Composable
internal fun BoxWithConstraintsScope.MapCardPagerContent(
    mapViewModel: MapViewModel,
    levelCards: State<List<MapCard>>,
    guideCards: State<List<MapCard>>,
    currentMarkerSelection: State<MapMarkerSelectionState?>,
    playerState: State<AudioPlayerState?>,
    brandingColor: State<Color?>
) {
    // Aligned to the bottom-end of the enclosing box, with cards stacked 8dp apart and
    // right-aligned.
    Column(
        modifier = Modifier.align(Alignment.BottomEnd), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.End
    ) {
        // Combine level cards and guide cards for the pager
        val allCards = levelCards.value + guideCards.value

        // Find the index of the selected card
        val selectedCardIndex = allCards.indexOfFirst { card ->
            currentMarkerSelection.value?.markerId == card.id && currentMarkerSelection.value?.type == card.type
        }.takeIf { it >= 0 }

        // Use PagerState to track current page
        val pagerState = rememberPagerState(initialPage = selectedCardIndex ?: 0, pageCount = { allCards.size })

        // The page the pager has settled on, so the pages passed during a scroll select nothing
        val currentPageIndex = pagerState.settledPage

        // Pages follow allCards order: level cards first, then guide cards. With 2 level cards,
        // the first guide card is page 2, the same index selectedCardIndex reports.
        MapCardPager(
            mapCards = allCards,
            playerState = playerState.value,
            state = pagerState,
            cardClick = mapViewModel::clickOnCard,
            navigateMe = mapViewModel::calculateNavigation,
            play = mapViewModel::playPause,
            setProgress = mapViewModel::updatePlayerStateProgress,
            setSliding = mapViewModel::setSliding,
            onSeekBarChange = mapViewModel::seekTo,
            modifier = Modifier.padding(bottom = 24.dp),
            color = brandingColor.value!!
        )

        // Sync pager when selectedCardIndex changes
        LaunchedEffect(selectedCardIndex) {
            // A null index means no card matches the selected marker by id and type, so the pager
            // is left where it is.
            selectedCardIndex?.let { index ->
                if (index != currentPageIndex) {
                    // Skipped when the pager already shows the card, so a swipe that changed the
                    // selection is not animated again.
                    pagerState.animateScrollToPage(index)
                }
            }
        }

        // Update selected marker when pager page changes
        LaunchedEffect(currentPageIndex) {
            // getOrNull covers an empty card list, where currentPage 0 has no card.
            allCards.getOrNull(currentPageIndex)?.let { currentCard ->
                if (currentPageIndex != selectedCardIndex) {
                    // Called only when the shown card differs from the selected card. This
                    // keeps a selection-driven scroll from reselecting the same marker. Compared
                    // by page index, so both id and type count.
                    mapViewModel.selectMarkerWithType(
                        currentCard.id, currentCard.type
                    )
                }
            }
        }
    }
}
