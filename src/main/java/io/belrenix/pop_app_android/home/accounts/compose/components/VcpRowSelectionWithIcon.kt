/*
 * Draws a full-width, 72 dp tall white card that acts as one tappable entry, holding a tinted
 * icon, a label of up to two lines and a trailing forward arrow. The text and icon parameters are
 * Android resource ids, resolved during composition through stringResource and painterResource.
 * Tapping anywhere on the row calls onClick. The icon and arrow have null content descriptions, so
 * the label is the row's only text.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.white

@Composable
fun VcpRowSelectionWithIcon(
    text: Int,
    icon: Int,
    brandingColor: Color,
    onClick: () -> Unit,
) {
    // This 24 dp shape is used by the shadow. The background below builds its own
    // RoundedCornerShape with the same radius, so the card and its shadow line up.
    val shape = RoundedCornerShape(24.dp)

    // Modifier order matters here. The shadow with clip = true comes first, so the white
    // background and the click ripple added after it are both clipped to the rounded corners.
    Row(
        modifier = Modifier
            .shadow(
                elevation = 8.dp,
                shape = shape,
                clip = true,
                ambientColor = black.copy(alpha = 0.6f),
                spotColor = black.copy(alpha = 0.6f)
            )
            .fillMaxWidth()
            .height(72.dp)
            .background(
                color = white,
                shape = RoundedCornerShape(24.dp)
            )
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // The tint replaces the drawable's own colours with brandingColor. The 12 dp padding adds
        // space around the image inside the row.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(12.dp),
            colorFilter = ColorFilter.tint(brandingColor),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // In a Row, fillMaxWidth(0.8f) gives the label 80% of the width still free when it is
        // measured, leaving room for the arrow. Text longer than two lines ends in an ellipsis.
        Text(
            text = stringResource(id = text),
            modifier = Modifier.fillMaxWidth(0.8f),
            style = SyveFenTheme.typography.FBT_M16,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The weighted spacer takes whatever width remains after the unweighted children are
        // measured, pushing the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(16.dp)
        )
    }
}
