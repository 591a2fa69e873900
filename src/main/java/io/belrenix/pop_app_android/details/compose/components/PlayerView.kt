/*
 * Draws an audio player card with a one-line title, a seek bar, a play/pause button and, when the
 * item has more than one audio, a drag handle above a resizable track list. The caller owns
 * playerHeight, and drags on the handle write to it. The same value picks the handle's arrow
 * direction and sets the list's height, so the caller sees every resize. Seek callbacks pass
 * straight through to PgPlayerBar. Play requests look up a Track in list at currentTrackIndex and
 * send it to play.
 */
package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.player.musicservice.players.Track

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary100 as Secondary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary12 as Secondary12
import io.belrenix.pop_app_android.common.compose.theme.color.white as White
import io.belrenix.pop_app_android.commoncompose.compose.components.PgPlayerBar
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.DetailsItem

/**
 * color comes before modifier and the required parameters follow defaulted ones, so callers must
 * pass the later arguments by name. list may be null or shorter than detailsItem.audios. Every
 * lookup into it uses getOrNull, so a missing entry gives null instead of an exception.
 */
@Composable
fun PlayerView(
    color: Color = Primary100,
    modifier: Modifier = Modifier,
    playerState: AudioPlayerState,
    setSliding: (Boolean) -> Unit,
    onSliderProgress: (Int) -> Unit,
    onSeekBarChange: (Int) -> Unit,
    list: List<Track>?,
    currentTrackIndex: MutableState<Int>,
    play: (Track, Boolean) -> Unit,
    isPlaying: Boolean,
    isPreparing: Boolean,
    detailsItem: DetailsItem,
    dragAreaHeight: Dp,
    playerHeight: MutableState<Dp>
) {
    // Dragging resizes the track list between collapsed and dragAreaHeight; the drag gives
    // pixels, which the screen's density turns into dp.
    val density = LocalDensity.current
    // The delta callback is remembered with playerHeight, dragAreaHeight and density as keys. It
    // is rebuilt when any of them changes, so the clamp and the pixel-to-dp conversion always use
    // current values.
    val state = rememberDraggableState(
        remember(playerHeight, dragAreaHeight, density) {
            { delta: Float ->
                playerHeight.value += with(density) { delta.toDp() }
                // The clamp runs after every delta. At 190dp with a 200dp limit, a 20dp upward
                // drag gives 210dp, which is stored as 200dp. Dragging down past the bottom stores
                // 0dp, which collapses the list and flips the arrow to point up.
                playerHeight.value = playerHeight.value.coerceIn(
                    0.dp,
                    dragAreaHeight,
                )
            }
        }
    )

    // The card fills the width behind a 24dp rounded background in color. Its children stack from
    // the top: the optional handle, the player row, then the optional list.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = color,
                shape = RoundedCornerShape(24.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With zero or one audio, neither the handle nor the list is drawn. Nothing here can then
        // change playerHeight, and the card shows only the player row.
        if (detailsItem.audios.size > 1) {
            // The arrow points down whenever the list has any height and points up only at exactly
            // 0dp.
            val arrowImage =  if (playerHeight.value != 0.dp) {
                Icons.Filled.KeyboardArrowDown
            } else {
                Icons.Default.KeyboardArrowUp
            }
            // The arrow icon is the only drag target. reverseDirection makes an upward drag give a
            // positive delta, so dragging up 30 px adds 30 px to the height, capped at
            // dragAreaHeight.
            // startDragImmediately starts the drag without waiting for touch slop.
            Icon(
                imageVector = arrowImage,
                contentDescription = "arrow down",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(28.dp)
                    .fillMaxWidth()
                    .draggable(
                        state = state,
                        orientation = Orientation.Vertical,
                        startDragImmediately = true,
                        reverseDirection = true,
                    ),
                tint = White
            )
        }
        // weight(1f) gives the title and seek bar all the width the button leaves free, while the
        // button keeps its own size.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to one line with an ellipsis. offset shifts it 14dp down when
                // drawn without taking layout space, so it sits closer to the seek bar.
                Text(
                    text = playerState.title,
                    modifier = Modifier
                        .offset(y = 14.dp)
                        .padding(start = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SyveFenTheme.typography.FBT_M16.copy(
                        color = White
                    ),
                )
                PgPlayerBar(
                    playerState = playerState,
                    setSliding = setSliding,
                    onSliderProgress = onSliderProgress,
                    onSeekBarChange = onSeekBarChange,
                    thumbColor = White,
                    activeTrackColor = White,
                    inactiveTrackColor = Secondary12,
                    timeTextColor = White,
                )
            }

            // If list is null or has no entry at currentTrackIndex, the click does nothing.
            // Otherwise play gets that track together with the inverse of isPlaying.
            PgButton(
                onClick = {
                    list?.getOrNull(currentTrackIndex.value)?.let {
                        play(it, !isPlaying)
                    }
                },
                modifier = Modifier.padding(start = 8.dp, end = 24.dp),
                preIcon = R.drawable.ic_pause_white_24dp,
                category = ButtonCategory.ICON_ONLY_LARGE,
                shape = CircleShape,
                colorSchema = ButtonColorSchema(
                    backgroundColor = Secondary100,
                    textColor = White,
                    disabledContainerColor = Secondary100,
                    iconColor = White,
                ),
                isPreparing = isPreparing
            )
        }
        // This uses the same audio-count check as the handle, so the list shows exactly when it
        // can be resized.
        if (detailsItem.audios.size > 1) {
            // Rows come from detailsItem.audios, and each row's Track is taken from list at the
            // same index, so the two lists are paired by position. The column's height is read
            // from playerHeight on every recomposition, so each drag delta resizes it directly.
            LazyColumn(
                content = {
                    itemsIndexed(
                        items = detailsItem.audios,
                        itemContent = { index, audioProperties ->
                            AudioPlayerRow(
                                index = index,
                                currentTrackIndex = currentTrackIndex,
                                track = list?.getOrNull(index),
                                play = play,
                                audioProperties = audioProperties,
                            )
                        }
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(playerHeight.value)
                    .padding(8.dp)
                    .background(
                        color = White.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(24.dp)
                    )
            )
        }
    }
}
