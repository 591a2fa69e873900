/*
 * Shows the map's grouped points of interest in a bottom sheet by placing MapPoiList inside
 * BottomSheetFixed. The caller owns the sheet state, the data and every callback, and each is
 * handed on unchanged, so item clicks, header open, play/pause and map-level changes are all
 * handled outside. The sheet peeks at a fixed height, and its content is capped at 85% of the
 * available height.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.components.bottomsheet.BottomSheetFixed
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.CustomSyveFenColors as customSyveFenColors
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.PoiGroup
import kt.belrenix.common.models.PoiItem

/**
 * Height of the sheet that stays visible while it is collapsed.
 */
val FILTER_SHEET_PEEK_HEIGHT = 80.dp

@Composable
fun MapPoiListBottomSheet(
    sheetState: BottomSheetScaffoldState,
    modifier: Modifier = Modifier,
    headerItem: HeaderItem,
    pois: List<PoiGroup>,
    mapLevel: MapLevel,
    brandingColor: Color = primary100,
    onPoiClickItem: (PoiItem) -> Unit,
    changeMapLevel: () -> Unit,
    playerState: AudioPlayerState?,
    onOpenHeader: () -> Unit,
    onPlayPauseHeader: (shouldAutoplay: Boolean) -> Unit
) {
    // Read once from the theme and used as the sheet's background.
    val baseBackground = customSyveFenColors.baseBackground
    // The empty trailing lambda gives the scaffold no body content behind the sheet.
    BottomSheetFixed(
        sheetContent = {
            Column(
                modifier = modifier.fillMaxHeight(0.85f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Adds 24dp of top space before the list, because the drag handle slot is left
                // empty.
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
                // The header callbacks are renamed here: onOpenHeader becomes onClick and
                // onPlayPauseHeader becomes onPlay.
                MapPoiList(
                    brandingColor = brandingColor,
                    header = headerItem,
                    pois = pois,
                    mapLevel = mapLevel,
                    isFullScreen = false,
                    changeMapLevel = changeMapLevel,
                    onPoiClick = onPoiClickItem,
                    playerState = playerState,
                    onClick = onOpenHeader,
                    onPlay = onPlayPauseHeader
                )
            }
        },
        sheetState = sheetState,
        sheetPeekHeight = FILTER_SHEET_PEEK_HEIGHT,
        sheetBackgroundColor = baseBackground,
        // No drag handle is shown above the sheet content
        dragHandleContent = {}
    ) {}
}
