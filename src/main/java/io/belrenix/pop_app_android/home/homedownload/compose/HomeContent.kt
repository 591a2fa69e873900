/*
 * Draws a home screen that pages sideways through account statuses, one page per status, each with
 * a branded header above a scrolling list of pop map cards. HomeContent reads the page count from
 * the caller's PagerState and looks up the matching AccountStatusItem for each page. Each page has
 * its own list scroll state, and that state picks the header: NotScrolledRow at the top of the
 * list, ScrolledRow once it has scrolled. Card and icon taps send the tapped PopMapListItem to
 * proceedPopMapListItem, and the account button in either header calls openAccount.
 */
package io.belrenix.pop_app_android.home.homedownload.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.PgSpacer
import io.belrenix.pop_app_android.common.compose.components.PgTourCardItem
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.buttons.defaultColorSchema
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundDark
import io.belrenix.pop_app_android.home.homedownload.home.model.AccountStatusItem
import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem
import kt.belrenix.common.models.PopMapStatus

/**
 * Stateless screen body: the caller owns the pager state and the list, and handles every tap
 * through the two callbacks, so the page count must be set on the PagerState to match
 * accountStatuses.
 */
@Composable
fun HomeContent(
    pagerState: PagerState,
    accountStatuses: List<AccountStatusItem>,
    openAccount: () -> Unit,
    proceedPopMapListItem: (PopMapListItem) -> Unit
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val maxHeight = maxHeight
        SyveFenTheme {
            // Each page fills the width minus the 24dp start and end padding, with 24dp between
            // pages, so neighbouring pages do not peek into view.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyBackgroundDark),
                contentPadding = PaddingValues(
                    start = 24.dp,
                    end = 24.dp,
                ),
                pageSize = PageSize.Fill,
                pageSpacing = 24.dp,
            ) { page ->
                val state = rememberLazyListState()
                // getOrNull keeps a page blank instead of throwing when the pager has more pages
                // than accountStatuses has entries. Inside apply, brandingLogo, brandingColor and
                // popMapListItems come from that page's AccountStatusItem.
                accountStatuses.getOrNull(page)?.apply {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(greyBackgroundDark)
                            .pgPadding(
                                addStatusBarPadding = true,
                                vertical = 0.dp,
                                horizontal = 12.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(Modifier.height(20.dp))
                        // Header switches to the compact row once the list is scrolled
                        AnimatedContent(
                            targetState = state.canScrollBackward,
                            transitionSpec = {
                                fadeIn() togetherWith fadeOut()
                            },
                            label = "",
                        ) {
                            // it is the target state, state.canScrollBackward. It is false while
                            // the first item sits at the very top and true after any scroll away
                            // from it. A change fades one header out and the other in, and the two
                            // headers differ in height.
                            if (it) {
                                ScrolledRow(
                                    brandingLogo = brandingLogo,
                                    openAccount = openAccount,
                                    brandingColor = brandingColor
                                )
                            } else {
                                // The tall header with the centred logo and the title row is shown
                                // only while the list is at its top.
                                NotScrolledRow(
                                    brandingLogo = brandingLogo,
                                    openAccount = openAccount,
                                    brandingColor = brandingColor
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // Scroll state is read during composition, so the top padding also
                        // switches with canScrollBackward: 16dp while the list rests at the top,
                        // and 40dp as soon as it has scrolled by any amount.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = state,
                            contentPadding = PaddingValues(
                                top = if (state.canScrollBackward) 40.dp else 16.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // With no keys, items are tracked by position, so any per-item state
                            // follows the index, not the pop map, if the list is reordered.
                            items(
                                count = popMapListItems.size,
                                key = null,
                            ) {
                                val item: PopMapListItem = popMapListItems[it]
                                // Used as an expression with no else branch, this when must list
                                // every PopMapStatus value. A new status will not compile until it
                                // is given an icon here.
                                val icon: Int = when (item.popmapState) {
                                    PopMapStatus.EMPTY -> {
                                        R.drawable.v2_ic_download
                                    }

                                    PopMapStatus.NEED_UPDATE -> {
                                        R.drawable.v2_ic_update
                                    }

                                    // During a download the trailing icon becomes a close icon,
                                    // but its click still goes to proceedPopMapListItem. The
                                    // caller decides from the item's state what the tap does.
                                    PopMapStatus.DOWNLOADING -> {
                                        R.drawable.v2_ic_close
                                    }

                                    // The three downloaded variants share the check icon, so the
                                    // card does not tell them apart.
                                    PopMapStatus.LIGHT,
                                    PopMapStatus.LIGHT_PLUS,
                                    PopMapStatus.FULL -> {
                                        R.drawable.v2_ic_check_ok
                                    }
                                }
                                PgTourCardItem(
                                    title = item.popMapName,
                                    cardImgBgString = item.coverPicture,
                                    onCardClick = {
                                        proceedPopMapListItem(item)
                                    },
                                    rowIcon = R.drawable.ic_tours_profile,
                                    iconText = String.format(
                                        stringResource(R.string.Label_points_of_interest),
                                        item.pointsCount
                                    ),
                                    onIconClick = {
                                        proceedPopMapListItem(item)
                                    },
                                    icon = icon,
                                    percents = if (item.popmapState == PopMapStatus.DOWNLOADING) {
                                        // Only a downloading item passes its progress, converted
                                        // to Float. For every other status percents is null, which
                                        // the card receives in place of a progress value.
                                        item.popmapStateProgress.toFloat()
                                    } else null,
                                    brandingColor = brandingColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Compact header shown after scrolling: the logo at the start and the account button on the same
 * single row.
 */
@Composable
private fun ScrolledRow(
    brandingLogo: String,
    openAccount: () -> Unit,
    brandingColor: Color
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val padding by animateDpAsState(
            targetValue = 0.dp,
            label = "logoScrolled"
        )
        // Coil loads the logo from the brandingLogo string. A progress spinner shows while it
        // loads, and the empty error slot leaves a blank 40dp box if loading fails.
        SubcomposeAsyncImage(
            model = brandingLogo,
            contentDescription = "branding logo",
            modifier = Modifier
                .size(40.dp)
                .offset(y = padding),
            loading = {
                CircularProgressIndicator()
            },
            error = {
            },
            contentScale = ContentScale.FillWidth,
        )
        PgSpacer()
        // Both headers tint the account button the same way: the icon in brandingColor over the
        // same colour at 14% opacity. For example, a pure red branding colour gives a pale red
        // background under a red icon.
        PgButton(
            onClick = { openAccount() },
            preIcon = R.drawable.ic_account,
            category = ButtonCategory.ICON_ONLY_MEDIUM,
            colorSchema = ButtonCategory.ICON_ONLY_MEDIUM.defaultColorSchema()
                .copy(
                    textColor = brandingColor,
                    backgroundColor = brandingColor.copy(alpha = 0.14f),
                ),
            enabled = true,
        )
    }
}

/**
 * Expanded header shown while the list is at its top. It stacks the centred logo, a 48dp gap, and
 * a row with the "your maps" title and the account button, which makes it much taller than
 * ScrolledRow.
 */
@Composable
private fun NotScrolledRow(
    brandingLogo: String,
    openAccount: () -> Unit,
    brandingColor: Color
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val padding by animateDpAsState(
            targetValue = 0.dp,
            label = "logoNotScrolled"
        )
        // Unlike ScrolledRow, the logo is centred horizontally within the column rather than
        // placed at the start.
        SubcomposeAsyncImage(
            model = brandingLogo,
            contentDescription = "branding logo",
            modifier = Modifier
                .size(40.dp)
                .offset(y = padding)
                .align(Alignment.CenterHorizontally),
            loading = {
                CircularProgressIndicator()
            },
            error = {
            },
            contentScale = ContentScale.FillWidth,
        )
        // This gap accounts for most of the extra height over the compact header, so the list
        // starts lower until the user scrolls.
        Spacer(Modifier.height(48.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title uses the theme's FBT_B24 style recoloured to black, so it does not take
            // the branding colour that the button uses.
            Text(
                text = stringResource(R.string.lbl_your_maps),
                style = SyveFenTheme.typography.FBT_B24.copy(color = black)
            )
            PgSpacer()
            PgButton(
                onClick = { openAccount() },
                preIcon = R.drawable.ic_account,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonCategory.ICON_ONLY_MEDIUM.defaultColorSchema()
                    .copy(
                        textColor = brandingColor,
                        backgroundColor = brandingColor.copy(alpha = 0.14f),
                    ),
                enabled = true,
            )
        }
    }
}
