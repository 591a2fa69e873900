/*
 * Draws one selectable language tile in Compose and holds no state of its own. The caller decides
 * which language is chosen through isSelected and learns of taps through onSelectLanguage, and the
 * tile redraws when that choice changes.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnWhite
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem

/**
 * One language of the map in the choice grid: its round flag above its name. The chosen language
 * is framed and tinted with the branding colour; a tap chooses it.
 */
@Composable
fun DownloadLanguagesListItem(
    language: LanguageItem,
    isSelected: Boolean,
    brandingColor: Color,
    onSelectLanguage: () -> Unit
) {
    // One shape serves both clip and border, so the fill, the outline and the touch feedback of
    // clickable all follow the same 16 dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters: clip precedes background and clickable so both are cut to the
    // rounded shape, and padding comes last so the 8 dp inset lies inside the border while the
    // whole tile stays tappable. When selected, the fill is the branding colour at alpha 0.14 and
    // the outline is that colour at full strength; otherwise the tile is transparent with a grey
    // outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (isSelected) brandingColor.copy(alpha = 0.14f) else Color.Transparent)
            .border(1.dp, if (isSelected) brandingColor else greyDividerOnWhite, shape)
            .clickable(onClick = onSelectLanguage)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop scales the flag to fill the 40 dp circle whatever its aspect ratio; the image has
        // no content description, and the title below carries the name.
        Image(
            painter = painterResource(id = language.flagImgResId),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Long titles are cut to one line ending in an ellipsis, so the tile does not grow taller
        // with the name; the text takes the branding colour when selected and black otherwise.
        Text(
            text = language.title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SyveFenTheme.typography.FBT_M14.copy(color = if (isSelected) brandingColor else black)
        )
    }
}
