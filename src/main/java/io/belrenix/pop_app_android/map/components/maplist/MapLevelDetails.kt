/*
 * Draws one full-width row with a map level's name and title on the left and, only when
 * showChangeButton is true, a tappable change label with an arrow on the right. The label and
 * arrow use brandingColor, and a tap calls changeMapLevel, leaving the actual change to the
 * caller.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight
import kt.belrenix.common.models.MapLevel

@Composable
fun MapLevelDetails(
    mapLevel: MapLevel,
    brandingColor: Color,
    showChangeButton: Boolean,
    changeMapLevel: () -> Unit,
) {
    // SpaceBetween pushes the text column to the start and the change control to the end, and Top
    // alignment keeps the control level with the first line of a wrapped name.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ){
        Column {
            // fillMaxWidth(0.7f) limits the text to 70% of the width it is offered, which leaves
            // room for the change control; a name longer than two lines is cut off with an
            // ellipsis.
            Text(
                text = mapLevel.levelName,
                modifier = Modifier.fillMaxWidth(0.7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SyveFenTheme.typography.FBT_SM18
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The title keeps the same 70% width and two-line limit, and copies the theme style
            // only to turn the text grey.
            Text(
                text = mapLevel.title,
                modifier = Modifier.fillMaxWidth(0.7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SyveFenTheme.typography.FBT_M14.copy(color = greyLight)
            )
        }

        // When showChangeButton is false nothing is drawn on the right, and the column still sits
        // at the start.
        if (showChangeButton) Row (
            modifier = Modifier.clickable { changeMapLevel() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.Btn_Change),
                style = SyveFenTheme.typography.FBT_SM16.copy(
                    color =brandingColor
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The AutoMirrored icon flips in right-to-left layouts, so the arrow always points
            // away from the label.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = "Arrow for change map level",
                modifier = Modifier.size(12.dp),
                tint = brandingColor
            )
        }
    }
}
