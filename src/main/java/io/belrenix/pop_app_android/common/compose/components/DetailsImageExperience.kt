/*
 * Shows a swipeable, full-size pager of an item's videos and images, with the videos first, and
 * adds a page indicator when there is more than one page. The page count is the two list sizes
 * added together. Each page index is mapped back into whichever list it falls in.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.common.compose.theme.color.activitiesTransparentWhite
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.details.compose.components.VideoPlayer

@Composable
fun DetailsImageExperience(
    modifier: Modifier,
    images: List<String>,
    videos: List<String> = listOf(),
) {
    // For example, 2 videos and 3 images give 5 pages.
    val state = rememberPagerState { images.size + videos.size }
    BoxWithConstraints(
        modifier = modifier.zIndex(2f)
    ) {
        HorizontalPager(
            state = state,
            pageSize = PageSize.Fill
        ) { position ->
            // Videos come first in the pager, followed by the images
            if (position < videos.size) {
                VideoPlayer(
                    videos[position]
                )
            } else {
                // With 2 videos, page 2 maps to image 0 and page 4 maps to image 2.
                val imagePosition = position - videos.size
                // The image is cropped to fill the width, with only the bottom corners rounded.
                // While it loads or after it fails, a placeholder fills the page.
                SubcomposeAsyncImage(
                    model = images[imagePosition],
                    contentDescription = "Activity image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)),
                    loading = {
                        LoadingAnimationImage(modifier = Modifier.fillMaxSize())
                    },
                    error = {
                        ErrorImage(modifier = Modifier.fillMaxSize())
                    }, contentScale = ContentScale.Crop
                )
            }

        }

        // An empty pager or a single page shows no indicator.
        if (state.pageCount > 1) {
            PageIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                currentPage = state.currentPage,
                amountOfPages = state.pageCount,
                surfaceColor = white,
                backgroundColor = activitiesTransparentWhite
            )
        }
    }
}
