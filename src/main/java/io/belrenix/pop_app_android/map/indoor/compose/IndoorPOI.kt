/*
 * Draws one indoor map marker in Compose, in one of two modes chosen by isRedCircleVisible: a
 * translucent red circle, or a pin with an optional text card. In card mode, IndoorPOI passes the
 * title, description and a color string to Annotation. Annotation turns the string into the card's
 * container color through parseColor, which falls back to white. The previews at the end exercise
 * these combinations.
 */
package io.belrenix.pop_app_android.map.indoor.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme

@Composable
fun IndoorPOI(
  modifier: Modifier = Modifier,
  isPinVisible: Boolean = false,
  isRedCircleVisible: Boolean = false,
  title: String = "",
  description: String = "",
  redCircleRadius: Dp? = null,
  cardColor: String? = null,
) {
  // When the circle is shown, the pin flag, title, description and card color are all ignored, so
  // a circle never carries a label.
  if (isRedCircleVisible) {
    // This value sets both the width and the height of the circle, so 20dp gives a circle 20dp
    // across, centred in the box. Values over 35dp are held to the outer box's 35dp constraints.
    val radius = redCircleRadius ?: 35.dp
    // The outer box keeps a fixed 35dp size; only the inner circle follows the radius
    Box(
      modifier = modifier
        .width(35.dp)
        .height(35.dp)
    ) {
      Box(
        modifier = Modifier
          .background(Color.Red.copy(alpha = 0.45f), shape = OvalCornerShape())
          .width(radius)
          .height(radius)
          .align(Alignment.Center)
      )
    }
  } else {
    // This Box wraps its children. The pin is centred, and the card comes after it, so it is drawn
    // over the pin at the top-start corner.
    Box(modifier = modifier) {
      if (isPinVisible) {
        Image(
          painter = painterResource(id = R.drawable.marker_poi),
          contentDescription = "pin of an indoor point of interest",
          modifier = Modifier
            .size(35.dp)
            .align(Alignment.Center)
        )
      }
      // An empty title and an empty description together mean no card at all, rather than an empty
      // card.
      if (title.isNotEmpty() || description.isNotEmpty()) {
        Annotation(title, description, cardColor)
      }
    }
  }
}

@Composable
fun Annotation(
  title: String,
  description: String,
  cardColor: String?,
) {
  val containerColor = parseColor(cardColor)

  Card(
    modifier = Modifier
      .clip(RoundedCornerShape(4.dp)),
    colors = CardDefaults.cardColors(containerColor),
    elevation = CardDefaults.cardElevation(2.dp)
  ) {
    Column(
      modifier = Modifier.padding(4.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      if (title.isNotEmpty()) {
        Text(
          text = title,
          maxLines = 2,
          style = SyveFenTheme.typography.FBT_B14,
        )
      }
      // The gap appears only between two texts, so a card with a single text has no extra space.
      if (title.isNotEmpty() && description.isNotEmpty()) {
        Spacer(Modifier.height(2.dp))
      }
      if (description.isNotEmpty()) {
        Text(
          text = description,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = SyveFenTheme.typography.FBT_M14,
        )
      }
    }
  }
}

/**
 * Returns white for null or empty input, and for any string that android.graphics.Color.parseColor
 * rejects with IllegalArgumentException. For example, "#FF0000" gives opaque red.
 */
private fun parseColor(colorString: String?): Color {
  if (colorString.isNullOrEmpty()) return Color.White
  return try {
    Color(android.graphics.Color.parseColor(colorString))
  } catch (e: IllegalArgumentException) {
    Color.White
  }
}

// region - Previews

@Preview
@Composable
fun OnlyCardRed() {
  IndoorPOI(
    isPinVisible = false,
    isRedCircleVisible = false,
    title = "This is a title!\nIn 2 lines! Wow!",
    description = "This is a veeeeeeeeeeeery long description!",
    cardColor = "#FF0000",
  )
}

@Preview
@Composable
fun OnlyPOI() {
  IndoorPOI(isPinVisible = true, isRedCircleVisible = false)
}

@Preview
@Composable
fun POIWithOval() {
  // The pin flag has no effect here, because the circle branch takes precedence.
  IndoorPOI(isPinVisible = true, isRedCircleVisible = true)
}

@Preview
@Composable
fun CardAndPOI() {
  // Shows the card drawn over the pin with only a title, which wraps onto its second allowed line.
  IndoorPOI(
    isPinVisible = true,
    isRedCircleVisible = false,
    title = "The pin is under the card!\nThis is as it was in XML!",
    description = "",
  )
}

//endregion
