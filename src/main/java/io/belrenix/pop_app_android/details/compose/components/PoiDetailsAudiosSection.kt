/*
 * Renders an audio list for a details item: a heading, then one clickable row per entry in
 * detailsItem.audios, each with a play or pause button, the title and, for the selected track
 * only, its duration. Selection lives in the caller's currentItemIndex state, which each row
 * writes before calling play. Every row reads that same index, so a change redraws all rows.
 */
package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.player.musicservice.players.Track

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.commoncompose.compose.components.toTimeString
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.DetailsItem

/**
 * Each audio at position i is paired with listOfTrack[i], so listOfTrack must hold at least as
 * many tracks as there are audios, in the same order; a shorter list throws on access.
 */
@Composable
fun PoiDetailsAudiosSection(
    detailsItem: DetailsItem,
    currentItemIndex: MutableState<Int>,
    play: (track: Track, shouldPlay: Boolean) -> Unit,
    listOfTrack: List<Track>,
    isPlaying: Boolean,
    isPreparing: Boolean,
    playerState: AudioPlayerState?
) {
    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(R.string.Label_Available_audios),
        style = SyveFenTheme.typography.FBT_R18
    )
    Spacer(modifier = Modifier.height(24.dp))

    // Tapping the row selects index i and always passes shouldPlay = true. The button inside the
    // row passes the inverse of isPlaying.
    detailsItem.audios.forEachIndexed { i, audio ->
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        currentItemIndex.value = i
                        play(
                            listOfTrack[currentItemIndex.value],
                            true
                        )
                    }
                )
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ){
            // Takes 80% of the width, which leaves the rest of the row for the duration text.
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth(0.8f),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Shows the pause icon only while isPlaying is true and the selected track's aUrl
                // equals this audio's audioUrl. For example, with index 1 playing, row 1 shows
                // pause and every other row shows play. The preparing state is limited to the
                // matching row in the same way.
                PgButton(
                    onClick = {
                        currentItemIndex.value = i
                        play(
                            listOfTrack[currentItemIndex.value],
                            !isPlaying
                        )
                    },
                    preIcon = if (!isPlaying || listOfTrack[currentItemIndex.value].aUrl != audio.audioUrl) R.drawable.ic_play_arrow_white_24dp else R.drawable.ic_pause_white_24dp,
                    category = ButtonCategory.ICON_ONLY_SMALL,
                    isPreparing = listOfTrack[currentItemIndex.value].aUrl == audio.audioUrl && isPreparing,
                    colorSchema = ButtonColorSchema(
                        iconColor = white,
                        disabledContainerColor = primary100,
                        textColor = white,
                        backgroundColor = primary100,
                    ),
                    shape = CircleShape
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = audio.audioTitle,
                    style = SyveFenTheme.typography.FBT_R16
                )
            }

            // The selected row is found by URL equality, not by comparing i. Rows that share a URL
            // would therefore all count as selected.
            if (listOfTrack[currentItemIndex.value].aUrl == audio.audioUrl) {
                // Shows an empty string until playerState and its duration are both non-null.
                Text(
                    text = playerState?.duration?.toTimeString() ?: "",
                    style = SyveFenTheme.typography.FBT_R16
                )
            }
        }
    }
}
