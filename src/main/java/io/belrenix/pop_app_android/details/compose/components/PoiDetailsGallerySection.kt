/*
 * Shows a details item's images as a two-column flowing gallery and records which image was
 * tapped. The item limit per column is computed first, and FlowColumn uses it to wrap the list
 * into columns. Each image loads asynchronously with a spinner. A tap writes the image's list
 * index into the caller-supplied MutableState.
 */
package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import kt.belrenix.common.models.DetailsItem

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PoiDetailsGallerySection(
    detailsItem: DetailsItem,
    selectedImage: MutableState<Int?>
) {
    // Half of the images per column, rounded up
    val columns = if (detailsItem.images.size % 2 == 0) {
        // For 5 images this gives 5 / 2 + 1 = 3, so the columns hold 3 and 2; for 4 images each
        // column holds 2.
        detailsItem.images.size / 2
    } else detailsItem.images.size / 2 + 1

    // Items fill top to bottom and wrap to a new column once `columns` items are placed, so a
    // non-empty list yields two columns.
    FlowColumn(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.Center,
        maxItemsInEachColumn = columns,
    ) {
        // The index, not the image, goes into selectedImage, so readers must map it back through
        // detailsItem.images.
        detailsItem.images.forEachIndexed { index, image ->
            Row(
                modifier = Modifier.padding(end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each image takes half the available width and scales to fill it. Clipping comes
                // before clickable, so the click indication stays inside the rounded corners.
                SubcomposeAsyncImage(
                    model = image.file,
                    contentDescription = "Item image",
                    modifier = Modifier
                        .fillMaxWidth(.5f)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { selectedImage.value = index },
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
