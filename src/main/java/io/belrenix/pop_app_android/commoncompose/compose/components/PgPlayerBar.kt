/*
 * Draws an audio progress bar from an AudioPlayerState: a slider when the duration is positive,
 * with elapsed and total time labels underneath. Dragging the slider reports each position through
 * onSliderProgress while setSliding marks the drag as active. Releasing it clears that flag and
 * hands a seek position to onSeekBarChange. Both labels are formatted by toTimeString, which reads
 * its integer as milliseconds.
 */
package io.belrenix.pop_app_android.commoncompose.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary100
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

/**
 * The colour parameters feed the slider and labels, and offset moves only the slider vertically,
 * by 14.dp unless overridden.
 */
@Composable
fun PgPlayerBar(
    modifier: Modifier = Modifier,
    playerState: AudioPlayerState,
    setSliding: (Boolean) -> Unit,
    onSliderProgress: (Int) -> Unit,
    onSeekBarChange: (Int) -> Unit,
    offset: Dp = 14.dp,
    activeTrackColor: Color = primary100,
    inactiveTrackColor: Color = greyLight,
    activeTickColor: Color = primary100,
    thumbColor: Color = primary100,
    timeTextColor: Color = secondary100
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hiding the slider when duration is zero or negative avoids an empty or reversed value
        // range, while the time labels still show.
        if (playerState.duration > 0) {
            // Dragged floats are truncated by toInt, so 1500.9 reports 1500. On release,
            // playerState.progress is sent rather than the last dragged value, so the seek matches
            // the drag only if the caller has written onSliderProgress values back into the state.
            Slider(
                value = playerState.progress.toFloat(),
                onValueChange = {
                    setSliding(true)
                    onSliderProgress(it.toInt())
                },
                modifier = Modifier
                    .offset(y = offset),
                valueRange = 0f..playerState.duration.toFloat(),
                onValueChangeFinished = {
                    setSliding(false)
                    onSeekBarChange(playerState.progress)
                },
                colors = SliderDefaults.colors(
                    thumbColor = thumbColor,
                    activeTrackColor = activeTrackColor,
                    activeTickColor = activeTickColor,
                    inactiveTrackColor = inactiveTrackColor,
                )
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = playerState.progress.toTimeString(),
                style = SyveFenTheme.typography.FBT_R12.copy(color = timeTextColor),
            )
            // The total time uses the elapsed-time colour at 60% alpha.
            Text(
                text = playerState.duration.toTimeString(),
                style = SyveFenTheme.typography.FBT_R12.copy(color = timeTextColor.copy(alpha = 0.6f)),
            )
        }
    }
}

fun Int.toTimeString() : String {
    // Integer division from milliseconds: 125500 gives 2 minutes and (125500 % 60000) / 1000 = 5
    // seconds, so "02:05". Minutes are not wrapped into hours, so 3600000 gives "60:00".
    val minutes = this / 60000
    val seconds = (this % 60000) / 1000
    return String.format("%02d:%02d", minutes, seconds)
}
