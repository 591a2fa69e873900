/*
 * Shows a fixed bottom sheet whose body is chosen by a sheet type: either a list of map levels to
 * pick from, or a list of points of interest with a player header. The caller owns the scaffold
 * state and the sheet type, and it receives every choice through callbacks. The drag handle is an
 * arrow image. Its rotation is animated from the sheet's current value, so the arrow follows each
 * change of sheet state. Any type not handled here leaves an empty column.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.bottomsheet.BottomSheetFixed
import io.belrenix.pop_app_android.common.compose.theme.color.CustomSyveFenColors as customSyveFenColors
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.map.components.maplist.ChooseLevelList
import io.belrenix.pop_app_android.map.components.maplist.MapPoiList
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.PoiItem

/**
 * The level parameter is only read by the points-of-interest list. When openChangeMapLevel is
 * null, pressing that list's change button does nothing.
 */
@Composable
internal fun BottomSheetFilters(
    sheetState: BottomSheetScaffoldState,
    sheetType: BottomSheetType,
    state: AudioPlayerState?,
    poisContent: PoiSheetContent,
    level: MapLevel? = null,
    mapLevelList: List<MapLevel>,
    brandingColor: Color = primary100,
    onSelectMapLevel: (MapLevel) -> Unit,
    onSelectItem: (PoiItem) -> Unit,
    onOpenHeader: () -> Unit,
    onPlayPauseHeader: (Boolean) -> Unit,
    openChangeMapLevel: (() -> Unit)? = null,
) {
    // The arrow points up while the sheet is collapsed and down when it is open
    val rotationAngle by animateFloatAsState(
        targetValue = when (sheetState.bottomSheetState.currentValue) {
            SheetValue.PartiallyExpanded -> 180f
            SheetValue.Expanded -> 0f
            // Hidden uses the same angle as Expanded, so going from expanded to hidden does not
            // animate the arrow.
            SheetValue.Hidden -> 0f
        },
        label = "",
    )

    // The scaffold content is empty, so only the sheet and its handle draw here. The peak height
    // is passed on to the fixed sheet as given.
    BottomSheetFixed(
        sheetContent = {
            val fraction = if (sheetType == BottomSheetType.LEVELS) 0.6f else 0.85f
            Column(
                modifier = Modifier
                    .fillMaxHeight(fraction)
            ) {
                // The column height is 0.6 of the available height for LEVELS and 0.85 for every
                // other type. For example, with 800dp available, that gives 480dp for LEVELS and
                // 680dp otherwise.
                when (sheetType) {
                    BottomSheetType.LEVELS -> {
                        ChooseLevelList(
                            brandingColor = brandingColor,
                            levels = mapLevelList,
                            onLevelClick = {
                                onSelectMapLevel(it)
                            },
                        )
                    }

                    // This branch shows the same list with the same callback as LEVELS. The two
                    // types differ only in the 0.6 versus 0.85 height fraction.
                    BottomSheetType.CHOOSE_MAP_LEVEL -> {
                        ChooseLevelList(
                            brandingColor = brandingColor,
                            levels = mapLevelList,
                            onLevelClick = { onSelectMapLevel(it) },
                        )
                    }

                    BottomSheetType.POI_GROUP -> {
                        // The change button appears only when there are at least two levels. For
                        // example, with one level, 1 > 1 is false and the button is hidden. The
                        // player state and header callbacks pass straight through to the list.
                        MapPoiList(
                            brandingColor = brandingColor,
                            header = poisContent.header,
                            pois = poisContent.pois,
                            mapLevel = level,
                            isFullScreen = false,
                            showChangeButton = mapLevelList.size > 1,
                            changeMapLevel = {
                                openChangeMapLevel?.invoke()
                            },
                            onPoiClick = onSelectItem,
                            playerState = state,
                            onClick = onOpenHeader,
                            onPlay = onPlayPauseHeader,
                        )

                    }

                    else -> {}
                }
            }
        },
        sheetState = sheetState,
        sheetPeekHeight = (-1).dp,
        sheetBackgroundColor = customSyveFenColors.baseBackground,
        scaffoldContent = {},
        dragHandleContent = {
            Image(
                painter = painterResource(id = R.drawable.v2_ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // The angle is read inside the graphicsLayer block, so the animation
                        // changes only how the arrow is drawn. The 36dp size and padding stay
                        // fixed.
                        rotationZ = rotationAngle
                    }
                    .size(36.dp)
                    .padding(top = 8.dp)
            )
        },
    )
}
