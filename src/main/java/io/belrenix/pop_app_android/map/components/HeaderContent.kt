/*
 * Renders one header card on the map: a clickable rounded image with the header's title laid over
 * its bottom edge and, when the header has audio, a play/pause button. The caller passes in the
 * shared AudioPlayerState. The card matches that state to this header by id to choose the icon and
 * the preparing flag. It reports the wanted playing state back through onPlay and does not control
 * playback itself.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.pg_bana_shade
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import kt.belrenix.common.models.HeaderItem

/**
 * Keeps no state of its own, so the playback flags are derived again from header and state on
 * every recomposition.
 */
@Composable
fun HeaderContent(
    header: HeaderItem,
    state: AudioPlayerState?,
    onClick: (() -> Unit)?,
    onPlay: ((Boolean) -> Unit)
) {
    // Playback flags only apply when the player is on this header's item
    val (isPlaying, isPreparing) = if (state != null && (header.headerId == state.id)) {
        // The flags are read from the state only when its id equals this header's headerId.
        state.isPlaying to state.isPreparing
    } else {
        // With no state, or a state for another id, the card shows the play arrow and no preparing
        // indicator, even if that other item is playing right now.
        false to false
    }

    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is fixed at 162dp and the image fills it. The clip and the card shape keep
        // the image and the click ripple inside the 24dp corners. The card stays clickable when
        // onClick is null, and a tap then does nothing.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(162.dp)
                .background(Color.Transparent, RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .clickable { onClick?.invoke() },
            shape = RoundedCornerShape(24.dp),
        ) {
            // The Box stacks its children, so the title row drawn after the image sits on top of
            // it.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // While the image loads, a progress indicator shows. A failed load shows a
                // pg_bana_shade box. Crop fills the card and trims whatever overflows.
                SubcomposeAsyncImage(
                    model = header.imgPath,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .fillMaxSize(),
                    loading = { CircularProgressIndicator(modifier = Modifier.padding(40.dp)) },
                    error = {
                        Box(
                            modifier = Modifier
                                .background(pg_bana_shade)
                                .padding(40.dp),
                        )
                    },
                    contentScale = ContentScale.Crop,
                )

                // BottomStart alignment with 24dp padding pins the title and button to the card's
                // lower edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(
                            Alignment.BottomStart,
                        )
                        .padding(24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight 1f gives the title the width left over after the button, so a long
                    // title wraps to two lines and ends in an ellipsis instead of pushing the
                    // button out.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = header.title,
                        style = SyveFenTheme.typography.FBT_SM32.copy(color = white),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // The button appears only for headers with an audioItem.
                    if (header.audioItem != null) {
                        // Example: if this header is playing, a tap sends false, which asks the
                        // caller to pause. If the state belongs to another header, a tap sends
                        // true.
                        PgButton(
                            modifier = Modifier
                                .align(Alignment.Bottom)
                                .clip(RoundedCornerShape(32.dp)),
                            category = ButtonCategory.ICON_ONLY_MEDIUM,
                            preIcon =
                            if (isPlaying) R.drawable.ic_pause_white_24dp
                            else R.drawable.ic_play_arrow_white_24dp,
                            onClick = { onPlay.invoke(!isPlaying) },
                            isPreparing = isPreparing,
                        )
                    }
                }
            }
        }
    }
}
