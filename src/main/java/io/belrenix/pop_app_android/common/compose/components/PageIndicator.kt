/*
 * Draws a pill of small dots that shows which page is current; the caller supplies both colours
 * and the page numbers.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per page on a rounded background; the current page's dot is in surfaceColor, the others
 * faded.
 */
@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    currentPage: Int,
    amountOfPages: Int,
    surfaceColor: Color,
    backgroundColor: Color
) {
    // The clip comes before the background so the background gets rounded corners, and the padding
    // lies inside it around the dots.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, currentPage 2 with amountOfPages 4 draws the third dot in full colour and
        // the rest at 40% alpha; 0 or fewer pages draws the empty pill, and a currentPage out of
        // range leaves every dot faded.
        repeat(amountOfPages) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (page == currentPage) surfaceColor else surfaceColor.copy(alpha = 0.4f))
            )
        }
    }
}
