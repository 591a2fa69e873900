/*
 * Builds a full-screen view of points of interest: a search bar stacked above the shared POI list
 * inside one column. The main composable holds no state of its own. It lays out the two children
 * and forwards every input: the query text and its change handler go to the search bar, and the
 * data and remaining callbacks go to the list. The preview composable renders the screen with
 * sample values so it can be seen without a running map.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.PoiGroup
import kt.belrenix.common.models.PoiItem

/**
 * Full-screen map list: the search bar sits above MapPoiList with isFullScreen set to true.
 * Callbacks pass straight through under MapPoiList's names: onPoiClickItem becomes onPoiClick,
 * onOpenHeader onClick and onPlayPauseHeader onPlay. A null state is handed on unchanged.
 */
@Composable
fun MapPoiListFullScreen(
    modifier: Modifier = Modifier,
    headerItem: HeaderItem,
    pois: List<PoiGroup>,
    mapLevel: MapLevel,
    searchQuery: String,
    brandingColor: Color = primary100,
    close: () -> Unit,
    onPoiClickItem: (PoiItem) -> Unit,
    changeMapLevel: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    state: AudioPlayerState?,
    onOpenHeader: () -> Unit,
    onPlayPauseHeader: (Boolean) -> Unit
){
    // The column fills the space it is given. pgPadding is called with double = true and a 12 dp
    // top inset, while start, end and bottom are zero, so both children run to the side edges.
    // With top arrangement and start alignment, children stack in call order, so the search bar
    // must stay first to appear above the list.
    Column(modifier = modifier
        .fillMaxSize()
        .pgPadding(
            double = true,
            start = 0.dp,
            top = 12.dp,
            end = 0.dp,
            bottom = 0.dp
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

        // header
        TopMapBarSearch(
            brandingColor = brandingColor,
            searchBarQuery = searchQuery,
            placeHolderText = "Filter spots and starpoints",
            onSearchQueryChange = onSearchQueryChange,
            onBackOrClose = close
        )

        // poi list view
        MapPoiList(
            pois = pois,
            isFullScreen = true,
            brandingColor = brandingColor,
            mapLevel = mapLevel,
            header = headerItem,
            changeMapLevel = changeMapLevel,
            onPoiClick = onPoiClickItem,
            playerState = state,
            onClick = onOpenHeader,
            onPlay = onPlayPauseHeader
        )

    }
}

/**
 * Shows the screen in the IDE preview inside SyveFenTheme, on the fixed background colour set in
 * the annotation.
 */
@Preview(showBackground = true, backgroundColor = 0xFF171717)
@Composable
fun PreviewMapListPoiFullScreen(modifier: Modifier = Modifier) = SyveFenTheme{
    // Every callback is a no-op, so the preview is static. It uses the city map level and a
    // non-empty query so the search bar renders filled in, with the shared sample header, POI
    // groups and player state.
    MapPoiListFullScreen(
        brandingColor = primary100,
        headerItem = sampleHeaderItem,
        pois = sampleMapListPoi,
        mapLevel = MapLevel.City,
        searchQuery = "Test Query",
        close = {},
        changeMapLevel = {},
        onSearchQueryChange = {},
        onPlayPauseHeader = {},
        onOpenHeader = {},
        onPoiClickItem = { _ -> },
        state = previewState
    )
}
