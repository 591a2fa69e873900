/*
 * Draws one row with a drawable-resource icon, a fixed gap and one line of text, all centered
 * vertically; callers can restyle the icon, text and row through optional parameters.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme

@Composable
fun IconAndText(
  icon: Int,
  text: String,
  iconModifier: Modifier = Modifier,
  colorTint: Color = Color.Unspecified,
  textStyle: TextStyle = SyveFenTheme.typography.FBT_R12,
  rowModifier: Modifier = Modifier
){
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = rowModifier
  ) {
    // The icon parameter is a drawable resource id loaded through painterResource; the default
    // Color.Unspecified tint leaves the drawable's own colors.
    Icon(
      painter = painterResource(id = icon),
      contentDescription = "descriptionIcon",
      modifier = iconModifier,
      tint = colorTint
    )
    Spacer(modifier = Modifier.width(6.dp))
    // maxLines = 1 keeps the row one line tall; longer text is cut off instead of wrapping.
    Text(
      text = text,
      textAlign = TextAlign.Center,
      maxLines = 1,
      style = textStyle,
    )
  }
}
