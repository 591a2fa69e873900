/*
 * Renders the card for one map point: an image loaded from a URL, the point's title and distance,
 * and a control area driven by an AudioPlayerState. While the state says it is playing, the left
 * column shows the player bar wired to the three slider callbacks; otherwise it shows a navigate
 * button that calls navigateMe. A round play/pause button sits in the bottom-right corner of the
 * same box, taking its icon and preparing flag from the same state. The composable keeps no state
 * of its own, so the caller must pass a new AudioPlayerState to switch between the two modes.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.commoncompose.compose.components.PgPlayerBar
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

@Composable
fun PointsContent(
    image: String,
    title: String,
    distance: String,
    playerState: AudioPlayerState,
    navigateMe: () -> Unit,
    setSliding: (sliding: Boolean) -> Unit,
    onSliderProgress: (progress: Int) -> Unit,
    onSeekBarChange: (progress: Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, a spinner shows in place of the image; on failure, a grey box fills the
        // clipped 108dp area. The rounded clip also trims any part of the image that overflows
        // that height after FillWidth scaling.
        SubcomposeAsyncImage(
            model = image,
            contentDescription = "point image",
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp)
                .clip(RoundedCornerShape(16.dp)),
            loading = { CircularProgressIndicator() },
            error = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(greyDescription)
                )
            },
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The column takes only 70% of the width, leaving the right side free so the title and
            // controls do not run under the corner button placed in the same Box.
            Column(
                modifier = Modifier.fillMaxWidth(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = SyveFenTheme.typography.FBT_SM18
                )

                // The two strings are joined with no space and the distance is shown as passed in,
                // so "2.4" renders as "2.4km away".
                Text(
                    text = "$distance" + "km away",
                    style = SyveFenTheme.typography.FBT_R14
                        .copy(
                            color = greyDescription
                        )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only isPlaying picks the control. When it is true, the navigate button is
                // hidden, so navigation is unavailable while audio plays.
                if (playerState.isPlaying) {
                    PgPlayerBar(
                        playerState = playerState,
                        setSliding = setSliding,
                        onSliderProgress = onSliderProgress,
                        onSeekBarChange = onSeekBarChange
                    )
                } else {
                    PgButton(
                        onClick = { navigateMe() },
                        title = stringResource(id = R.string.ButtonTitle_Navigate_Me),
                        preIcon = R.drawable.ic_location,
                        category = ButtonCategory.TEXT_ONLY_MEDIUM
                    )
                }
            }
            // The icon flips between pause and play with isPlaying, and isPreparing is handed to
            // the button for its loading look. Aligning it to BottomEnd places it at the bottom of
            // the Box, whose height is set by the left column.
            PgButton(
                onClick = { },
                preIcon = if (playerState.isPlaying) R.drawable.ic_pause_white_24dp else R.drawable.ic_play_arrow_white_24dp,
                category = ButtonCategory.ICON_ONLY_LARGE,
                shape = CircleShape,
                isPreparing = playerState.isPreparing,
                modifier = Modifier.align(
                    Alignment.BottomEnd
                )
            )
        }
    }
}

@Preview()
@Composable
fun PointsContentPreview() {
    // The white background gives the preview a visible surface behind the card's grey text.
    Box(modifier = Modifier.background(color = white), contentAlignment = Alignment.TopStart) {
        PointsContent(
            image = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fen.wikipedia.org%2Fwiki%2FImage&psig=AOvVaw35tW4Rny7M-5oF9FcweWqk&ust=1709911804898000&source=images&cd=vfe&opi=89978449&ved=0CBMQjRxqFwoTCPiC_f-74oQDFQAAAAAdAAAAABAE",
            title = "Title fake",
            distance = "2.4",
            playerState = AudioPlayerState(1, "Title fake", false, false, 2000, 0),
            navigateMe = { },
            setSliding = { },
            onSliderProgress = { },
            onSeekBarChange = { }
        )
    }
}
