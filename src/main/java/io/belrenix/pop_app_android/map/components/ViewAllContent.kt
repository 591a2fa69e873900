/*
 * Shows one level as a heading with the level's name followed by a scrolling list with one row per
 * card. Tapping a row passes the card's id to onSelectMarker. Each row compares the card with the
 * shared AudioPlayerState. Only the card whose id matches a playing state shows its elapsed time
 * and a pause button, which calls onPlayPauseMapCard with false.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.commoncompose.compose.components.toTimeString
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.MapCard

/** View All list of the cards of one level, under the level's name */
@Composable
fun ViewAllContent(
    levelName: String,
    levelCards: List<MapCard>,
    state: AudioPlayerState?,
    onSelectMarker: (Int) -> Unit,
    onPlayPauseMapCard: (MapCard, Boolean) -> Unit
) {
    // The heading, spacer and list are emitted with no wrapper of their own, so the caller's
    // layout decides how they stack.
    Text(
        modifier = Modifier.padding(horizontal = 24.dp),
        style = SyveFenTheme.typography.FBT_SM20.copy(
            color = secondary100
        ),
        text = levelName
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The 24dp side padding matches the heading so both line up. The vertical content padding lets
    // the first and last rows scroll clear of the edges.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 24.dp),
        contentPadding = PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Rows follow the order of levelCards, and an empty list shows only the heading.
        items(levelCards) { marker ->
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // Only the id is reported, so the caller must look the card up again if it
                        // needs more than that.
                        onSelectMarker(marker.id)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (marker.bitmap != null) {
                    // Unspecified tint keeps the bitmap's own colours instead of recolouring it
                    // like a monochrome icon.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(32.dp),
                        bitmap = marker.bitmap!!.asImageBitmap(),
                        contentDescription = "descriptionIcon",
                        tint = Color.Unspecified,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                } else {
                    // 44dp equals the 32dp icon plus its 12dp gap, so titles in rows without a
                    // bitmap start at the same x as rows with one.
                    Spacer(modifier = Modifier.width(44.dp))
                }

                // Inside the Row this fraction applies to the width left after the icon or spacer;
                // with 300dp left the title gets 210dp and ellipsizes beyond that.
                Text(
                    modifier = Modifier.fillMaxWidth(0.7f),
                    text = marker.title,
                    style = SyveFenTheme.typography.FBT_M16.copy(
                        color = secondary100
                    ),
                    overflow = TextOverflow.Ellipsis,
                )

                // The weighted spacer takes whatever width remains, pushing the time and button to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // A null state makes the safe call yield null, which is not true, so no row shows
                // playback controls until a state exists and both its playing flag and its id
                // match this card.
                if (state?.isPlaying == true && state.id == marker.id) {
                    // Shows the player's progress formatted with toTimeString.
                    Text(
                        text = state.progress.toTimeString(),
                        style = SyveFenTheme.typography.FBT_R12.copy(
                            color = secondary100.copy(alpha = 0.6f)
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    // The false argument asks the caller to pause this card.
                    PgButton(
                        onClick = { onPlayPauseMapCard(marker, false) },
                        preIcon = R.drawable.ic_pause_white_24dp,
                        colorSchema = ButtonColorSchema(
                            textColor = white,
                            backgroundColor = primary100,
                            iconColor = white,
                            disabledContainerColor = primary100
                        ),
                        category = ButtonCategory.ICON_ONLY_SMALL,
                        shape = CircleShape
                    )
                }
            }
        }
    }
}
