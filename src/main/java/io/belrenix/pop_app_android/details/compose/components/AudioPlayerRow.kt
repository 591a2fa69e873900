package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.player.musicservice.players.Track

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.white

import kt.belrenix.common.models.AudioItem

/**
 * One audio in the open player's track list. A tap makes it the current track and plays it; the
 * current track's row is marked by the play icon and full white text, the others are faded. A row
 * without a track (the list is shorter than the item's audios) can't be tapped.
 */
@Composable
fun AudioPlayerRow(
    index: Int,
    currentTrackIndex: MutableState<Int>,
    track: Track?,
    play: (Track, Boolean) -> Unit,
    audioProperties: AudioItem,
) {
    val isCurrent = currentTrackIndex.value == index
    val color = if (isCurrent) white else white.copy(alpha = 0.6f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = track != null) {
                track?.let {
                    currentTrackIndex.value = index
                    play(it, true)
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_play_arrow_white_24dp),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (isCurrent) white else white.copy(alpha = 0f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = audioProperties.audioTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SyveFenTheme.typography.FBT_R16.copy(color = color),
        )
    }
}
