/*
 * Shows a horizontally swiped row of map cards, one page per MapCard, each with a title, a
 * thumbnail overlapping the card's top edge, an optional small bitmap icon, and a player bar, a
 * navigate button or nothing below the title. MapCardPager decides per page whether that card is
 * the one the shared AudioPlayerState refers to, then hands that result and every callback to
 * MapCardItem, which keeps no state of its own. Playback, seeking, sliding and navigation all
 * leave through the callbacks, so the caller owns both the PagerState and the player state.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.commoncompose.compose.components.PgPlayerBar
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import kt.belrenix.common.models.MapCard

/**
 * No page count is passed to HorizontalPager, so the number of pages comes from state; getOrNull
 * leaves a page empty for any index past the end of mapCards instead of throwing.
 */
@Composable
@ExperimentalFoundationApi
fun MapCardPager(
    mapCards: List<MapCard>,
    playerState: AudioPlayerState?,
    state: PagerState,
    cardClick: (mapCard: MapCard) -> Unit,
    navigateMe: (mapCard: MapCard) -> Unit,
    play: (mapCard: MapCard, isPlaying: Boolean) -> Unit,
    setProgress: (Int) -> Unit,
    setSliding: (Boolean) -> Unit,
    onSeekBarChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = primary100
) {
    // With PageSize.Fill each page is the viewport width minus the 64dp of start and end padding,
    // e.g. 296dp on a 360dp screen; of the 40dp end padding, 16dp is the page gap, so about 24dp
    // of the next card peeks in on the right.
    HorizontalPager(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 0.dp,
            end = 40.dp,
            bottom = 0.dp
        ),
        pageSize = PageSize.Fill,
        pageSpacing = 16.dp
    ) { page ->
        mapCards.getOrNull(page)?.let { mapCard ->
            val (isPlaying, isPreparing) = when {
                // Only a card whose id equals playerState.id gets the real playing and preparing
                // flags; every other card, and all cards when there is no player state, get false
                // for both.
                playerState == null || mapCard.id != playerState.id -> false to false
                else -> playerState.isPlaying to playerState.isPreparing
            }
            // Arguments are positional and must follow MapCardItem's parameter order; setProgress
            // arrives there as onSliderProgress.
            MapCardItem(
                mapCard,
                isPlaying,
                isPreparing,
                playerState,
                cardClick,
                navigateMe,
                setSliding,
                setProgress,
                onSeekBarChange,
                play,
                color
            )
        }
    }
}

/**
 * Box draws its children in order, so the thumbnail card and the icon row are layered on top of
 * the white card that precedes them.
 */
@Composable
fun MapCardItem(
    card: MapCard,
    isPlaying: Boolean,
    isPreparing: Boolean,
    playerState: AudioPlayerState?,
    cardClick: (mapCard: MapCard) -> Unit,
    navigateMe: (mapCard: MapCard) -> Unit,
    setSliding: (Boolean) -> Unit,
    onSliderProgress: (Int) -> Unit,
    onSeekBarChange: (Int) -> Unit,
    play: (MapCard, Boolean) -> Unit,
    color: Color
) {

    Box {
        // The white card starts 24dp down so that the 96dp thumbnail, drawn at the Box top,
        // overlaps its upper edge by 72dp. The shadow is applied before the clip so the clip does
        // not cut it off, and a tap anywhere outside the inner buttons calls cardClick.
        androidx.compose.material3.Card(
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.TopStart)
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable { cardClick(card) },
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // This spacer plus the 24dp top padding and the row's 16dp top padding puts the text
            // at 104dp from the Box top, just below the thumbnail's 96dp bottom edge.
            Spacer(modifier = Modifier.height(64.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // offset moves the title only where it is drawn, not where it is laid out, so
                    // the 14dp shift while playing does not push the player bar down.
                    Text(
                        text = card.title,
                        modifier = Modifier
                            .offset(x = 0.dp, y = if (isPlaying) 14.dp else 0.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = SyveFenTheme.typography.FBT_SM18.copy(lineHeight = 24.sp)

                    )
                    // isPlaying alone does not let the compiler treat playerState as non-null, so
                    // both are checked before the bar is built.
                    if (isPlaying && playerState != null) {
                        PgPlayerBar(
                            modifier = Modifier,
                            playerState = playerState,
                            setSliding = setSliding,
                            onSliderProgress = onSliderProgress,
                            onSeekBarChange = onSeekBarChange,
                            timeTextColor = color,
                            activeTrackColor = color,
                            thumbColor = color,
                        )
                    } else if (card.navEnabled == true) {
                        // Reached only when the player bar is not shown and navEnabled is exactly
                        // true; a null or false navEnabled shows nothing under the title.
                        Spacer(modifier = Modifier.height(4.dp))
                        val s = stringResource(id = R.string.ButtonTitle_Navigate_Me)
                        PgButton(
                            onClick = {
                                navigateMe(card)
                            },
                            title = s,
                            category = ButtonCategory.TEXT_ONLY_MEDIUM,
                            colorSchema = ButtonColorSchema(
                                textColor = color,
                                backgroundColor = Color.Transparent,
                                disabledContainerColor = color,
                                iconColor = Color.Transparent
                            )
                        )
                    }
                }
                // The round button exists only for cards with audio; its click passes the opposite
                // of the current state, so a playing card calls play(card, false) and a stopped
                // one calls play(card, true).
                if (card.hasAudio) {
                    val resourceId = when {
                        isPlaying -> R.drawable.ic_pause_white_24dp
                        else -> R.drawable.ic_play_arrow_white_24dp
                    }
                    PgButton(
                        isPreparing = isPreparing,
                        onClick = {
                            play(card, !isPlaying)
                        },
                        modifier = Modifier.padding(start = 8.dp),
                        shape = CircleShape,
                        category = ButtonCategory.ICON_ONLY_LARGE,
                        colorSchema = ButtonColorSchema(
                            textColor = Color.White,
                            backgroundColor = color,
                            disabledContainerColor = Color.White,
                            iconColor = color
                        ),
                        preIcon = resourceId
                    )
                }
            }
        }
        // size comes before offset, so the thumbnail stays 96dp square and is drawn 16dp in from
        // the left; FillBounds stretches the image to that square whatever its aspect ratio.
        Card(
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(96.dp)
                .offset(x = 16.dp, y = 0.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            AsyncImage(
                model = card.imgPath,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
        }
        // Placed 48dp from the Box top, which is 24dp inside the white card; the row stays empty
        // when the card has no bitmap.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 48.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            card.bitmap?.also { bitmap ->
                Icon(
                    bitmap.asImageBitmap(),
                    contentDescription = "descriptionIcon",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(16.dp),
                    tint = Color.Unspecified // keep the bitmap's own colors
                )
            }
        }
    }
}
