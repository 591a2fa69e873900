/*
 * Draws a clickable museum map card. A rounded card shows a cover image sized from the caller's
 * height, with the title underneath, and a small text label showing the map state is laid over the
 * card's top-end corner. MuseumMapCard hands the picture to MuseumMapCardImage, which loads the
 * given string asynchronously and shows separate content while it loads or when it fails. A
 * preview renders the card with a fixed height and no image.
 */
package io.belrenix.pop_app_android.home.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage

import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.loadingOverlayBackgroundColor
import io.belrenix.pop_app_android.common.compose.theme.color.primary100

@Composable
fun MuseumMapCard(
    maxHeight: Dp,
    title: String,
    cardImgString: String? = null,
    mapState: String,
    onCardClick: () -> Unit,
) {
    // Clipping to the cards' 16 dp radius before clickable keeps the click ripple inside the
    // rounded corners. Because this is a Box, the state label can stack on top of the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = 16.dp))
            .clickable(onClick = onCardClick),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardColors(
                containerColor = primary100,
                contentColor = Color.White,
                disabledContainerColor = primary100,
                disabledContentColor = Color.White
            )
        ) {

            // The image area is 30% of maxHeight, so the preview's 1000 dp gives 300 dp. The title
            // then follows below it inside the outer card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight * 0.3f),
                shape = RoundedCornerShape(16.dp)
            ) {
                // The image fills this inner card, so the card's computed height is what bounds
                // the picture.
                MuseumMapCardImage(cardImgString)
            }

            Text(
                modifier = Modifier
                    .padding(8.dp),
                text = title,
                style = SyveFenTheme.typography.FBT_SM24
            )
        }

        // Overlay in the top-end corner of the card.
        Box(
            modifier = Modifier.background(Color.Transparent)
                .align(Alignment.TopEnd)
                .padding(16.dp.times(1))
        ) {
            // Label showing the map state.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(loadingOverlayBackgroundColor)
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                // The mapState text is shown as passed in, for example "Downloaded" in the
                // preview.
                Text(
                    text = mapState,
                    color = Color.White,
                    style = SyveFenTheme.typography.FBT_M14,
                )
            }
        }

    }
}

@Preview
@Composable
fun MuseumMapCardPreview() {
    SyveFenTheme {
        // Arguments are positional here, and the trailing lambda becomes onCardClick, which does
        // nothing in the preview.
        MuseumMapCard(
            defaultBoxHeight,
            "Art Gallery of New South Wales",
            null,
            "Downloaded"
        ) { }
    }
}

/**
 * The height the previews give the card's list box.
 */
private val defaultBoxHeight = 1000.dp

/**
 * The card's cover picture, cropped to fill its box: a shimmer while it loads, a plain primary100
 * block when it cannot be loaded (or there is none).
 */
@Composable
fun MuseumMapCardImage(cardImgString: String?) {
    // ContentScale.Crop keeps the picture's aspect ratio and trims the overflow, so the image
    // covers the whole area fixed by the caller.
    SubcomposeAsyncImage(
        model = cardImgString,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        loading = museumMapCardLambda1,
        error = museumMapCardLambda2,
        contentScale = ContentScale.Crop
    )
}
