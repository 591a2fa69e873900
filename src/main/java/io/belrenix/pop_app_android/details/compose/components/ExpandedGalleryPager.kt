/*
 * Shows the item's images one per full screen page on a black background, over which the close
 * button and page dots are drawn. The pager's state is created from startIndex and the number of
 * images, and that same state feeds the page indicator, so the dots follow swipes. Each page loads
 * its image asynchronously with loading and error placeholders. Closing is left to the caller
 * through onDismiss.
 */
package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.ErrorImage
import io.belrenix.pop_app_android.common.compose.components.LoadingAnimationImage
import io.belrenix.pop_app_android.common.compose.components.PageIndicator
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.color.activitiesTransparentWhite
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.white

import kt.belrenix.common.models.DetailsItem

/**
 * The item's gallery full screen: one whole image per page, opened at startIndex (the image tapped
 * in the gallery section), with a close button that calls onDismiss.
 */
@Composable
fun ExpandedGalleryPager(
    detailsItem: DetailsItem,
    startIndex: Int,
    onDismiss: () -> Unit
) {
    val images = detailsItem.images
    // initialPage is read only when the state is first created, so a later change of startIndex
    // does not move the pager. The page count lambda reads images.size; with 3 images and
    // startIndex 1 the pager opens on the second image.
    val state = rememberPagerState(initialPage = startIndex) { images.size }
    Box(modifier = Modifier.fillMaxSize().background(black)) {
        // Pages run from 0 to pageCount minus 1, so images[page] stays within the list.
        HorizontalPager(state = state, modifier = Modifier.fillMaxSize()) { page ->
            SubcomposeAsyncImage(
                model = images[page].file,
                contentDescription = "Gallery image",
                modifier = Modifier.fillMaxSize(),
                loading = { LoadingAnimationImage(modifier = Modifier.fillMaxSize()) },
                error = { ErrorImage(modifier = Modifier.fillMaxSize()) },
                contentScale = ContentScale.Fit
            )
        }

        // Drawn after the pager so it lies above the images; its padding adds the status bar
        // height so it is not hidden under it.
        PgButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.TopEnd).pgPadding(addStatusBarPadding = true, all = 16.dp),
            preIcon = R.drawable.v2_ic_close,
            category = ButtonCategory.ICON_ONLY_MEDIUM,
            shape = CircleShape,
            colorSchema = ButtonColorSchema(
                textColor = white,
                backgroundColor = activitiesTransparentWhite,
                iconColor = white,
                disabledContainerColor = activitiesTransparentWhite
            )
        )

        // One image gives a page count of 1 and no indicator; an empty list gives 0, so neither
        // pages nor dots appear.
        if (state.pageCount > 1) {
            PageIndicator(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
                currentPage = state.currentPage,
                amountOfPages = state.pageCount,
                surfaceColor = white,
                backgroundColor = activitiesTransparentWhite
            )
        }
    }
}
