/*
 * Draws a tour card with a fixed height and rounded corners. Its layers are a background image, a
 * dark gradient, a title, an info row, an optional action button with progress, and an optional
 * selection mode. The two public overloads differ only in the image source: a drawable id, or a
 * string model that Coil loads. Both forward to one private implementation. In selection mode a
 * tap on the card goes to onCheckedChange instead of onCardClick, and a dimming layer and a
 * checkbox are drawn on top. The card keeps no selection state of its own: the caller owns
 * isChecked and must pass the new value back before the toggle shows.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * Overload for a bundled drawable background. It renames the download parameters (onDownload,
 * downloadIcon, downloadPercents) to the generic icon parameters of the private implementation.
 */
@Composable
fun PgTourCardItem(
    title: String,
    cardImgBg: Int,
    onCardClick: () -> Unit,

    mainIcon: Int? = null,
    iconText: String? = null,
    rowIcon: Int? = null,
    mapSizeText: String? = null,
    showCheckBox: Boolean = false,
    isChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onDownload: () -> Unit = {},
    downloadIcon: Int? = null,
    downloadPercents: Float? = null,
    brandingColor: Color = primary100
) {
    // Only the private overload has both cardImgBg and onIconClick, so these named arguments
    // resolve to it and the call does not recurse. cardImgBgString is left at its default of null.
    PgTourCardItem(
        title = title,
        cardImgBg = cardImgBg,
        onCardClick = onCardClick,
        mainIcon = mainIcon,
        rowIcon = rowIcon,
        iconText = iconText,
        mapSizeText = mapSizeText,
        showCheckBox = showCheckBox,
        isChecked = isChecked,
        onCheckedChange =onCheckedChange,
        onIconClick = onDownload,
        icon = downloadIcon,
        percents = downloadPercents,
        brandingColor = brandingColor
    )
}

/**
 * Overload for a background given as a Coil model string. In this file the model is handed
 * straight to SubcomposeAsyncImage.
 */
@Composable
fun PgTourCardItem(
    title: String,
    cardImgBgString: String,
    onCardClick: () -> Unit,

    mainIcon: Int? = null,
    rowIcon: Int? = null,
    iconText: String? = null,
    mapSizeText: String? = null,
    showCheckBox: Boolean = false,
    isChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onIconClick: () -> Unit = {},
    icon: Int? = null,
    percents: Float? = null,
    brandingColor: Color = primary100
) {
    // Passing cardImgBg = null explicitly makes the private function skip the drawable branch and
    // load cardImgBgString.
    PgTourCardItem(
        title = title,
        cardImgBg = null,
        cardImgBgString = cardImgBgString,
        onCardClick = onCardClick,
        mainIcon = mainIcon,
        rowIcon = rowIcon,
        iconText = iconText,
        mapSizeText = mapSizeText,
        showCheckBox = showCheckBox,
        isChecked = isChecked,
        onCheckedChange = onCheckedChange,
        onIconClick = onIconClick,
        icon = icon,
        percents = percents,
        brandingColor = brandingColor
    )
}

/**
 * Shared implementation. The image source is chosen in this order: drawable id first, then the
 * string model, then the bundled banner_bg.
 */
@Composable
private fun PgTourCardItem(
    title: String,
    cardImgBg: Int? = null,
    cardImgBgString: String? = null,
    onCardClick: () -> Unit,

    mainIcon: Int? = null,
    rowIcon: Int? = null,
    iconText: String? = null,
    showCheckBox: Boolean = false,
    mapSizeText: String? = null,
    isChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onIconClick: () -> Unit = {},
    icon: Int? = null,
    percents: Float? = null,
    brandingColor: Color =  primary100
) {
    // Last measured pixel size of the async image. It starts at IntSize.Zero and is written only
    // in the string-model branch, from onGloballyPositioned.
    var sizeImage by remember { mutableStateOf(IntSize.Zero) }

    // The background shape and the clip both use 24dp, which keeps the image, the overlays and the
    // click ripple inside the card's rounded corners. clip comes before clickable, so the ripple
    // is clipped as well.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(162.dp)
            .background(Color.Transparent, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .clickable {
                // In selection mode a tap toggles the state instead of opening the card. For
                // example, with isChecked = false the call is onCheckedChange(true). The visible
                // state changes only when the caller recomposes with the new value.
                if (!showCheckBox){
                    onCardClick()
                } else {
                    onCheckedChange(!isChecked)
                }
            },
        shape = RoundedCornerShape(24.dp),
    ) {
        Box {
            //images
            Box {
                // A drawable id wins over a string model whenever both are set.
                if (cardImgBg != null) {
                    Image(
                        painter = painterResource(id = cardImgBg),
                        contentDescription = "Image Description",
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    if (cardImgBgString != null) {
                        // The loading and error slots are empty. While the image loads, or if it
                        // fails, only the card container and the gradient overlay are visible
                        // behind the text.
                        SubcomposeAsyncImage(
                            model = cardImgBgString,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .onGloballyPositioned { coordinates ->
                                        // Store the measured size of the image
                                        sizeImage = coordinates.size
                                    },
                            loading = {},
                            error = {},
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Fallback for when neither a drawable id nor a string model is supplied.
                        Image(
                            painter = painterResource(id = R.drawable.banner_bg),
                            contentDescription = "Image Description",
                            contentScale = ContentScale.Crop,
                        )
                    }
                }

                // This overlay is declared after the image, so it draws on top of it. It darkens
                // from 10% black at the top to 40% black at the bottom, behind the white text in
                // the lower part of the card.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            brush =
                            Brush.verticalGradient(
                                colors = listOf(Color.Black.copy(0.10f), Color.Black.copy(alpha = 0.4f)),
                            ),
                        ),
                )
                // The 60% black dim layer uses zIndex 5, so it covers the text Row that is
                // declared after it. The text and the button therefore appear dimmed in selection
                // mode, while the checkbox at zIndex 6 stays above the dim layer.
                if (showCheckBox) {
                    Box(modifier = Modifier
                        .matchParentSize()
                        .background(black.copy(alpha = 0.6f))
                        .zIndex(5f))
                }

                // The content is pushed toward the bottom of the 162dp card by paddings, not by
                // alignment. The Row is top-aligned, the Column has 56dp of top padding, the
                // button has 90dp, and 24dp is kept free at the bottom.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the Column whatever width is left after the 24dp spacer and
                    // the button. A long title is therefore cut off instead of pushing the button
                    // out of the card.
                    Column(
                        modifier =
                        Modifier
                            .weight(1f)
                            .padding(top = 56.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 6dp gap is added only together with mainIcon, so a card without that
                        // icon starts directly with the title.
                        if (mainIcon != null) {
                            Icon(
                                painter = painterResource(id = mainIcon),
                                contentDescription = "Card icon",
                                tint = white,
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                        // One line with no soft wrap: a title that is too long ends in an ellipsis
                        // rather than moving into a second line.
                        Text(
                            title,
                            modifier = Modifier.fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style =
                            SyveFenTheme.typography.FBT_SM20.copy(color = white),
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // SpaceBetween spreads every child across the full width, including the
                        // 6dp Spacer after rowIcon. With all three items present, the gaps are
                        // shared among the icon, the spacer and both texts. With only one text, it
                        // sits at the start.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            if (rowIcon != null) {
                                Icon(
                                    painter = painterResource(id = rowIcon),
                                    contentDescription = "Card icon",
                                    tint = white,
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                            }
                            if (iconText != null) {
                                Text(
                                    iconText,
                                    style =
                                    SyveFenTheme.typography.FBT_R14.copy(
                                        color = white,
                                        lineHeight = 18.sp,
                                    ),
                                )
                            }
                            // iconText and mapSizeText use the same style and are independent;
                            // either one, both or neither may show.
                            if (mapSizeText != null) {
                                Text(
                                    mapSizeText,
                                    style =
                                    SyveFenTheme.typography.FBT_R14.copy(
                                        color = white,
                                        lineHeight = 18.sp
                                    ),
                                )
                            }
                        }
                    }
                    // This spacer is always composed, so the Column's width is reduced by 24dp
                    // even when there is no icon button.
                    Spacer(modifier = Modifier.width(24.dp))
                    if (icon != null) {
                        // All button colors come from brandingColor. The icon is drawn fully
                        // opaque, and the background and disabled container use the same color at
                        // 12% alpha. percents goes straight to the button's progress parameter.
                        PgButton(
                            category = ButtonCategory.ICON_ONLY_MEDIUM,
                            colorSchema = ButtonColorSchema(
                                textColor = white,
                                iconColor = brandingColor,
                                backgroundColor = brandingColor.copy(alpha = 0.12f),
                                disabledContainerColor = brandingColor.copy(alpha = 0.12f)
                            ),
                            progress = percents,
                            contentPadding = PaddingValues(10.dp),
                            preIcon = icon,
                            onClick = onIconClick,
                            modifier = Modifier.padding(top = 90.dp)
                        )
                    }
                }
                // The checkbox sits at the top end of the image Box and uses zIndex 6 so it draws
                // above the dim layer. It calls the same onCheckedChange as a tap on the card, so
                // both paths ask the caller for the same toggle.
                if (showCheckBox) {
                    PgCheckBox(
                        checked = isChecked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 24.dp, end = 24.dp)
                            .zIndex(6f),
                        borderColorChecked = brandingColor,
                        backgroundColorUnchecked = white,
                        borderColorUnchecked = white.copy(alpha = 0.3f)
                    )
                }
            }
        }
    }
}

/**
 * Preview of a normal card: drawable background, both icons, both texts, a download button, and
 * selection mode off.
 */
@Composable
@Preview
fun VcpTourCardPreview() {
    SyveFenTheme {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The cardImgBg and onDownload arguments resolve to the public drawable overload.
            PgTourCardItem(
                title = "Southeast Regional New Park Loop",
                cardImgBg = R.drawable.first,
                mapSizeText = "53.7 mi",
                iconText =  "5:43",
                mainIcon = R.drawable.ic_building,
                rowIcon = R.drawable.ic_running,
                downloadIcon = R.drawable.ic_download,
                onCardClick = {},
                onDownload = {},
                showCheckBox = false,
                isChecked = false
            )
        }
    }
}

/**
 * Preview of the same content with selection mode on and the item unchecked. The download button
 * is still passed, so it is composed beneath the dim layer.
 */
@Composable
@Preview
fun VcpTourCardPreviewNoButton() {
    SyveFenTheme {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // showCheckBox = true with isChecked = false, so this preview shows the white
            // unchecked checkbox over the dimmed card.
            PgTourCardItem(
                title = "Southeast Regional New Park Loop",
                cardImgBg = R.drawable.first,
                mapSizeText = "53.7 mi",
                iconText =  "5:43",
                mainIcon = R.drawable.ic_building,
                rowIcon = R.drawable.ic_running,
                downloadIcon = R.drawable.ic_download,
                onCardClick = {},
                onDownload = {},
                showCheckBox = true,
                isChecked = false
            )
        }
    }
}
