/*
 * Builds the map screen from the view model's LiveData. When navigation mode is off, it collects
 * search, level, card, marker, player and UI config state, then decides three things: which bottom
 * sheet to show, whether the marker card pager slides in, and whether the bottom bar is drawn. The
 * UI config flags pick the sheet type. An effect keyed on that type expands or hides the sheet,
 * and any move of the sheet to Hidden clears those flags through updateUiState, which keeps the
 * sheet and the config in step. Back presses hide an expanded sheet first and otherwise go to the
 * view model.
 */
package io.belrenix.pop_app_android.map

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.map
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.commoncompose.compose.components.toTimeString
import io.belrenix.pop_app_android.map.components.BottomSheetFilters
import io.belrenix.pop_app_android.map.components.BottomSheetType
import io.belrenix.pop_app_android.map.components.BottomSheetType.CHOOSE_MAP_LEVEL
import io.belrenix.pop_app_android.map.components.BottomSheetType.LEVELS
import io.belrenix.pop_app_android.map.components.BottomSheetType.NONE
import io.belrenix.pop_app_android.map.components.BottomSheetType.POI_GROUP
import io.belrenix.pop_app_android.map.components.MapBottomBar
import io.belrenix.pop_app_android.map.components.MapTopBar
import io.belrenix.pop_app_android.map.components.PoiSheetContent
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import kotlinx.coroutines.launch
import kt.belrenix.common.models.PoiGroup

/**
 * Every callback the screen offers is routed to mapViewModel, and all shown state is read back
 * from its LiveData, so this composable holds only the sheet state and a coroutine scope.
 */
@Composable
fun MapContent(
    mapViewModel: MapViewModel,
) {
    // Starts at primary100 until the LiveData emits, which gives the later non-null assertions a
    // value on first composition.
    val brandingColor by mapViewModel.brandingColor.observeAsState(
        initial = primary100
    )
    val isNavigationMode by mapViewModel.isNavigationMode.observeAsState(false)
    // In navigation mode none of the state below is observed and the composable emits nothing.
    if (!isNavigationMode) {
        val searchText by mapViewModel.searchState.observeAsState("")
        val mapLevels by mapViewModel.mapState.map(MapLevelsListSelector).observeAsState(emptyList())
        val selectedMapLevel by mapViewModel.mapState.map(SelectedMapLevelSelector).observeAsState()
        val guideCards by mapViewModel.dynamicMapState.map(GuideCardsSelector).observeAsState(
            emptyList()
        )
        val mapCards by mapViewModel.mapState.map(LevelCardsSelector).observeAsState(emptyList())
        val markerState by mapViewModel.markerSelectionState.observeAsState()
        // Shows the card only for a real selection. For example, markerId 0 with a type gives
        // true, markerId -1 gives false, a null type gives false, and a null state falls back to
        // false.
        val showMarkerCard = markerState?.let {
            it.markerId > -1 && it.type != null
        } ?: false
        val isShowingBackArrow by mapViewModel.backStackState.map { it.isNotEmpty() }
            .observeAsState(false)
        val uiConfig by mapViewModel.mapState.map(UiConfigStateSelector).observeAsState()
        val playerState by mapViewModel.playerState.observeAsState()
        val header by mapViewModel.mapState.map { it.header }.observeAsState()
        val pois: List<PoiGroup> by mapViewModel.mapState.map(PoisSelector).observeAsState(emptyList())
        val prepared by mapViewModel.isNavigationPrepares
            .observeAsState(false)
        // The order of checks decides ties: if shouldEnablePois and showChooseLevel are both true,
        // the result is POI_GROUP. A null uiConfig, before the first emission, gives NONE.
        val bottomSheetType: BottomSheetType = when {
            uiConfig?.shouldEnablePois == true -> POI_GROUP
            uiConfig?.shouldEnableItineraries == true -> LEVELS
            uiConfig?.showChooseLevel == true -> CHOOSE_MAP_LEVEL
            else -> NONE
        }
        val scope = rememberCoroutineScope()
        // The sheet starts Hidden. skipHiddenState is false so that hide() and swipe-down can
        // return it to Hidden.
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.Hidden,
                confirmValueChange = {
                    if (it == SheetValue.Hidden) {
                        // Runs on every change toward Hidden, whether from a gesture, the back
                        // handler or a hide() call. It clears all four flags, so bottomSheetType
                        // becomes NONE on the next recomposition and the sheet is not reopened by
                        // stale config. The change itself is always accepted.
                        mapViewModel.updateUiState(
                            shouldEnablePois = false,
                            shouldEnableNumPad = false,
                            showChooseLevel = false,
                            shouldEnableItineraries = false
                        )
                    }
                    return@rememberStandardBottomSheetState true
                },
                skipHiddenState = false,
            )
        )
        // Keyed on the type's num, so the effect restarts only when that value changes, not on
        // every recomposition. Each restart either opens the sheet for the new type or hides it
        // for NONE.
        LaunchedEffect(bottomSheetType.num) {
            if (bottomSheetType != NONE) {
                bottomSheetScaffoldState.bottomSheetState.expand()
            } else {
                bottomSheetScaffoldState.bottomSheetState.hide()
            }
        }
        // Hardware back press handling
        BackHandler {
            // Only the Expanded state is handled here. A partially expanded or hidden sheet lets
            // the press reach backPress. Hiding also clears the UI flags through
            // confirmValueChange.
            if (bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                // hide() suspends while it animates, so it needs a coroutine and cannot run
                // directly in the back callback.
                scope.launch {
                    bottomSheetScaffoldState.bottomSheetState.hide()
                }
            } else {
                mapViewModel.backPress()
            }
        }
        // Fills the screen below the status bar. The children align themselves within this box:
        // the top bar at the top, and the bottom bar and cards at the bottom end.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .pgPadding(
                    addStatusBarPadding = true,
                    all = 0.dp
                )
        ) {
            // Captured here because inside AnimatedVisibility `this` becomes the animation scope,
            // while MapCardPagerContent needs the box scope.
            val boxWithConstraints = this
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.align(Alignment.TopCenter)
            ) {
                // Top bar with search and audio player state
                MapTopBar(
                    showPlayer = playerState?.isPlaying ?: false,
                    searchBarQuery = searchText!!,
                    audioName = playerState?.title ?: "",
                    audioDuration = playerState?.progress?.toTimeString() ?: "",
                    brandingColor = brandingColor!!,
                    onPlayButtonClick = { mapViewModel.playPause(false) },
                    onSearchQueryChange = mapViewModel::changeSearchState,
                    onBackOrClose = mapViewModel::backPress,
                )

            }
            // Waits for the first UI config and steps aside while the marker card is shown,
            // because both sit at the bottom end.
            if (uiConfig != null && !showMarkerCard) {
                MapBottomBar(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 24.dp)
                        .align(alignment = Alignment.BottomEnd),
                    uiConfig = uiConfig!!,
                    showPreparing = prepared!!,
                    brandingColor = brandingColor!!,
                    onLocationClick = PositionMeClickFunction(mapViewModel),
                    onNumPadClick = ShowNumPadFunction(mapViewModel),
                    onItinerariesClick = ShowItinerariesFunction(mapViewModel),
                    onMapListClick = ShowPoisFunction(mapViewModel),
                    onAutoplayClick = ChangeAutoplayStateFunction(mapViewModel),
                    onHeadSetClick = ChangeHeadSetStateFunction(mapViewModel),
                    onVoxClick = ChangeDallaRelStateFunction(mapViewModel),
                )
            }
            // The lambdas return the full height, so the card enters from just below its final
            // position and exits the same way, each over 500 ms.
            AnimatedVisibility(
                visible = showMarkerCard,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = slideInVertically(tween(500)) { it },
                exit = slideOutVertically(tween(500)) { it }
            ) {
                // Each value is wrapped in State so the pager reads the latest value through its
                // reference, even while this block is kept for the exit animation.
                boxWithConstraints.MapCardPagerContent(
                    mapViewModel = mapViewModel,
                    levelCards = rememberUpdatedState(mapCards),
                    guideCards = rememberUpdatedState(guideCards),
                    currentMarkerSelection = rememberUpdatedState(markerState),
                    playerState = rememberUpdatedState(playerState),
                    brandingColor = rememberUpdatedState(brandingColor),
                )
            }
            // The sheet is dropped while a marker card is visible, and is composed only when a
            // sheet type is chosen.
            if (!showMarkerCard && bottomSheetType != NONE) {
                BottomSheetFilters(
                    sheetState = bottomSheetScaffoldState,
                    sheetType = bottomSheetType,
                    state = playerState,
                    poisContent = PoiSheetContent(header, pois),
                    level = selectedMapLevel,
                    mapLevelList = mapLevels,
                    brandingColor = brandingColor!!,
                    onSelectItem = { poi ->
                        mapViewModel.selectMarkerWithType(poi.id, poi.type)
                        scope.launch {
                            // The selection is sent to the view model first. The sheet is then
                            // lowered to its partial height instead of hidden, which avoids
                            // triggering confirmValueChange and so keeps the UI flags.
                            bottomSheetScaffoldState.bottomSheetState.partialExpand()
                        }
                    },
                    onSelectMapLevel = { mapLevel ->
                        mapViewModel.selectLevel(mapLevel.levelId)
                        scope.launch {
                            // Same as for a POI: the level change is applied, then the sheet drops
                            // to partial height without clearing the flags.
                            bottomSheetScaffoldState.bottomSheetState.partialExpand()
                        }
                    },
                    onPlayPauseHeader = mapViewModel::playPauseHeader,
                    onOpenHeader = {
                        scope.launch {
                            // The hide runs in its own coroutine, so openHeaderDetails is called
                            // without waiting for the animation to end.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                        mapViewModel.openHeaderDetails()
                    },
                    openChangeMapLevel = mapViewModel::showChooseMapLevel,
                )
            }
        }
    }
}
