/*
 * Renders a rounded card with an audio title, its duration and a small round play/pause button,
 * all tinted with a caller-supplied branding color. It holds no state: the caller owns isPlay and
 * gets taps through onPlayButtonClick, so the icon only changes when the caller passes a new
 * isPlay.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.white

@Composable
fun TopBarMapAudioPlayer(
    modifier: Modifier = Modifier,
    audioName: String,
    audioDuration: String,
    brandingColor: Color,
    onPlayButtonClick: () -> Unit,
    isPlay: Boolean
) {
    // The card's container color is brandingColor, the same as the button's background, so the
    // button blends into the card.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(brandingColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width is left after the duration, spacers and 32
            // dp button are measured. A long name is cut to one line with an ellipsis rather than
            // pushing the duration and button out.
            Text(
                modifier = Modifier.weight(1f),
                text = audioName,
                style = SyveFenTheme.typography.FBT_R14.copy(color = white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The duration string is shown exactly as passed, in white at 70% alpha.
            Text(
                text = audioDuration,
                style = SyveFenTheme.typography.FBT_R12.copy(color = white.copy(0.7f))
            )
            Spacer(modifier = Modifier.width(8.dp))
            // When isPlay is true the button shows ic_autoplay, otherwise ic_pause_white_24dp. The
            // 8 dp content padding leaves a 16 dp icon area inside the 32 dp circle.
            PgButton(
                onClick = { onPlayButtonClick() },
                modifier = Modifier.size(32.dp),
                preIcon = if (isPlay) R.drawable.ic_autoplay else R.drawable.ic_pause_white_24dp,
                category = ButtonCategory.ICON_ONLY_SMALL,
                shape = CircleShape,
                contentPadding = PaddingValues(8.dp),
                colorSchema = ButtonColorSchema(
                    backgroundColor = brandingColor,
                    textColor = white,
                    disabledContainerColor = brandingColor,
                    iconColor = white
                )
            )
        }
    }
}
