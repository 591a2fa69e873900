/*
 * Draws a tappable download card for a language package as a fixed-height rounded box. The box
 * shows a background color under a cropped map drawable, a tinted icon beside a title, a
 * description cut to three lines, and a round download button in the bottom-right corner. The
 * whole card and the button both call the same onDownload callback. cardColor tints the icon and
 * fills the button, while cardBackgroundColor fills the space behind the drawable. Preview
 * functions show the card in the sage and lavender palettes.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.lavender
import io.belrenix.pop_app_android.common.compose.theme.color.lavenderLight
import io.belrenix.pop_app_android.common.compose.theme.color.sage
import io.belrenix.pop_app_android.common.compose.theme.color.sageLight
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * The card holds no state of its own, so each recomposition draws exactly the texts, colors and
 * callback it is given.
 */
@Composable
fun DownloadCard(
    onDownload: () -> Unit,
    mainText: String,
    secondaryText: String,
    cardColor: Color,
    cardBackgroundColor: Color,
) {
    // Modifiers apply from outer to inner, so clip comes first to keep the background, the painted
    // drawable and the click ripple inside the 16dp rounded corners. With ContentScale.Crop, the
    // map drawable is scaled to cover the full 140dp box and its overflow is cut off.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(cardBackgroundColor, RoundedCornerShape(16.dp))
            .paint(
                painter = painterResource(id = R.drawable.ic_map_card),
                contentScale = ContentScale.Crop,
            )
            .clickable(onClick = onDownload),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(24.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Taking 75% of the padded row width leaves the right quarter free for the download
            // button, which is drawn over this area.
            Column(
                modifier = Modifier
                    .fillMaxWidth(.75f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A null contentDescription makes screen readers skip this icon as decoration.
                    // The cardColor tint matches it to the button fill.
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_tours_profile,
                        ),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(cardColor),
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Copying the theme style with lineHeight 20.sp sets the title's line spacing
                    // while keeping the rest of the style.
                    Text(
                        text = mainText,
                        style = SyveFenTheme.typography.FBT_SM18.copy(
                            lineHeight = 20.sp,
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The description stops at three lines and ends in an ellipsis, so long text stays
                // inside the fixed 140dp card.
                Text(
                    text = secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = SyveFenTheme.typography.FBT_R16,
                )
            }
        }



        // The button is a sibling of the Row inside the Box, so it sits on top of the content.
        // BottomEnd alignment with 24dp padding gives it the same inset as the text. Its own click
        // handling takes taps on the button, and the card's clickable handles taps everywhere
        // else.
        PgButton(
                onClick = onDownload,
                preIcon = R.drawable.v2_ic_download,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = white,
                    backgroundColor = cardColor,
                    iconColor = white,
                    disabledContainerColor = cardColor,
                ),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(24.dp),
            )

        }

}

/**
 * Draws the card in the sage palette inside the theme, with a no-op callback.
 */
@Preview
@Composable
fun DownloadCardPreview() {
    SyveFenTheme {
        DownloadCard(
            onDownload = { },
            mainText = "Language",
            secondaryText = "Large Language Packs include our complete language pack, including small audio / image assets. ",
            cardColor = sage,
            cardBackgroundColor = sageLight,
        )
    }
}

/**
 * Same content as the first preview, drawn in the lavender palette.
 */
@Preview
@Composable
fun DownloadCardLitePreview() {
    SyveFenTheme {
        DownloadCard(
            onDownload = { },
            mainText = "Language",
            secondaryText = "Large Language Packs include our complete language pack, including small audio / image assets. ",
            cardColor = lavender,
            cardBackgroundColor = lavenderLight,
        )
    }
}

/**
 * Takes the same arguments as the sage preview above, so it draws the same card.
 */
@Preview
@Composable
fun DownloadCardLoadingPreview() {
    SyveFenTheme {
        DownloadCard(
            onDownload = { },
            mainText = "Language",
            secondaryText = "Large Language Packs include our complete language pack, including small audio / image assets. ",
            cardColor = sage,
            cardBackgroundColor = sageLight,
        )
    }
}
