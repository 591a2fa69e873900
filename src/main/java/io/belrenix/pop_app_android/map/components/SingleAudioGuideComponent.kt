/*
 * Renders a card for one MapLevel: a horizontally scrolling strip of image tiles, then a column
 * with the title, optional distance and rating, optional point count and duration, and a button
 * that calls the supplied click handler. SingleItineraryContent lays out the strip and hands the
 * level to InfoColumn, which builds the text and button area, and ImagesRow draws each tile. The
 * single color parameter is passed down to every part: it fills the background of tiles whose
 * image fails to load, tints both icons, and colors the button. The Context is read once at the
 * top and passed down only so the duration can be formatted.
 */
package io.belrenix.pop_app_android.map.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.utils.extensions.getRightDuration
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import kt.belrenix.common.models.MapLevel

@Composable
fun SingleItineraryContent(
    itinerary: MapLevel,
    onButtonClick: () -> Unit,
    color: Color = primary100
) {
    // Read during composition and passed to InfoColumn, where getRightDuration turns the duration
    // number into display text.
    val context = LocalContext.current
    Column {
        LazyRow(
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp))
        {
            // Each entry in images becomes one 153 by 108 dp tile, and tiles are spaced 8 dp
            // apart.
            items(itinerary.images){
                    imageUrl -> ImagesRow(imageUrl, color)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The same click handler is passed straight through to the button, so the caller
            // decides what viewing the itinerary does.
            InfoColumn(itinerary, onButtonClick, context, color)
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun InfoColumn(
    level: MapLevel, onButtonClick: () -> Unit, context: Context, color: Color
) {
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = level.title,
            style = SyveFenTheme.typography.FBT_SM18.copy(lineHeight = 24.sp)
        )
        // Adds the 6 dp gap above the distance and rating row using the same two checks that
        // decide that row's children.
        if (level.distance.isNotEmpty() || level.rating.toString().isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
        }
        // With SpaceBetween, distance sits at the left edge and rating at the right; when only one
        // of them is shown, it sits at the start of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (level.distance.isNotEmpty()) {
                Text(
                    text = level.distance,
                    style = SyveFenTheme.typography.FBT_R14.copy(color = greyDescription)
                )
            }
            if (level.rating.toString().isNotEmpty()) {
                Row {
                    Image(
                        painter = painterResource(id = R.drawable.star),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Keeps the first three characters of the rating's text form, so a rating that
                    // prints as 4.567 is shown as 4.5.
                    Text(
                        level.rating.toString().take(3),
                        style = SyveFenTheme.typography.FBT_R14
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Each optional row puts its own 6 dp spacer before itself, so gaps appear only
                // for rows that are actually shown.
                if (level.pointCount > 0) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_location),
                            contentDescription = "Location Icon",
                            tint = color
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The point count is passed as the format argument of the string resource,
                        // so the resource text decides the wording around the number.
                        Text(
                            text = stringResource(R.string.Label_points_of_interest,
                                level.pointCount
                            ),
                            style = SyveFenTheme.typography.FBT_R14.copy(
                                color = greyDescription
                            )
                        )
                    }
                }
                // A duration of zero hides the clock row entirely instead of showing an empty or
                // zero duration.
                if (level.duration != 0) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.clock),
                            contentDescription = "Circle Icon",
                            tint = color
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = level.duration.getRightDuration(context),
                            style = SyveFenTheme.typography.FBT_R14.copy(
                                color = greyDescription
                            )
                        )
                    }
                }
            }
            // The four arguments alternate white and the supplied color, which keeps the button in
            // the same color as the icons above it.
            val colors = ButtonColorSchema(
                Color.White,
                color,
                Color.White,
                color
            )
            PgButton(
                onClick = onButtonClick,
                title = stringResource(R.string.BtnTitle_View_Itinerary),
                category = ButtonCategory.PRIMARY_SMALL,
                colorSchema = colors
            )
        }
    }
}

@Composable
private fun ImagesRow(image: String, color: Color) {
    // The loading slot shows a spinner while the image is being fetched. The error slot fills the
    // whole clipped tile with the supplied color, so a failed load still keeps the tile's size and
    // shape. Crop scales the image to cover the full 153 by 108 dp box, trimming whatever
    // overflows.
    SubcomposeAsyncImage(
        model = image.ifEmpty {
            // An empty URL passes the placeholder drawable's resource id as the model instead of
            // the empty string.
            R.drawable.point_placeholder
        },
        contentDescription = "Image Itinerary",
        modifier = Modifier
            .size(153.dp, 108.dp)
            .clip(RoundedCornerShape(8.dp))
            .padding(),
        loading = {
            CircularProgressIndicator()
        },
        error = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = color)
            )
        },
        contentScale = ContentScale.Crop
    )
}
