/*
 * Builds a vertically scrolling details panel for one point of interest: optional icon, title,
 * distance from the device's most recent location, a "bring me there" action, an HTML description
 * with a read more or read less toggle, and, when there are several of them, the audio and gallery
 * sections. The panel holds no state of its own. The current track index, the description
 * expansion flag and the selected image are MutableState objects owned by the caller, so writes
 * made here recompose the caller as well. Playback and navigation are handed back through the
 * play, bringMeThere and back callbacks.
 */
package io.belrenix.pop_app_android.details.compose.components

import android.content.Context
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.player.musicservice.players.Track
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.IconAndText
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnWhite
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary100
import io.belrenix.pop_app_android.map.distanceFromCrdToCrd
import io.belrenix.pop_app_android.map.getMostRecentLocation
import io.belrenix.pop_app_android.map.toCoords
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import kotlin.math.roundToInt
import kt.belrenix.common.helpers.DistanceFormatter
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MarkerEnum

/**
 * Number of description lines shown while the text is collapsed; anything longer is cut off with
 * an ellipsis.
 */
const val minTextLines = 5

@Composable
fun PoiItemDetails(
  color: Color = primary100,
  modifier: Modifier,
  detailsItem: DetailsItem,
  listOfTrack: List<Track>,
  currentItemIndex: MutableState<Int>,
  isReadMoreOpenDescription: MutableState<Boolean>,
  bottomPaddingHeight: Dp,
  state: AudioPlayerState?,
  isPreparing: Boolean,
  isPlaying: Boolean,
  play: (Track, Boolean) -> Unit,
  bringMeThere: (DetailsItem) -> Unit,
  back: () -> Unit,
  selectedImage: MutableState<Int?>
) {
  val context = LocalContext.current
  // This is not wrapped in remember, so the location lookup and distance calculation run again on
  // every recomposition. The result is null when the item has no coords or no location is known.
  val distance = calculateDistanceTo(context, detailsItem.coords)
  // The distance is rounded to the nearest integer before formatting, so 2.6 becomes 3 and 2.4
  // becomes 2. A null distance stays null.
  val distanceInKilometers = distance?.roundToInt()?.let { DistanceFormatter.formatKilometers(it) }
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(24.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    detailsItem.iconBitmap?.let {
      Icon(
        painter = BitmapPainter(it.asImageBitmap()),
        contentDescription = "Icon",
        modifier = Modifier.size(40.dp),
        tint = Color.Unspecified,
      )
      Spacer(modifier = Modifier.height(16.dp))
    }

    Text(
      text = detailsItem.title,
      style = SyveFenTheme.typography.FBT_SM32
    )

    Spacer(modifier = Modifier.height(16.dp))

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      when (distanceInKilometers) {
        // An empty Box keeps a first child in this SpaceBetween row. Without it, the
        // bring-me-there button would become the only child and move to the start instead of the
        // end.
        null -> Box(contentAlignment = Alignment.TopStart) {}
        else -> IconAndText(
          icon = R.drawable.ic_location,
          text = distanceInKilometers,
          colorTint = color
        )
      }

      // Header points show no navigation action.
      if (detailsItem.type != MarkerEnum.HEADER_POINT) {
        Row(
          modifier = Modifier.clickable {
            // back is invoked first, and only then does bringMeThere receive the item.
            back()
            bringMeThere(detailsItem)
          },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {

          Text(
            text = stringResource(R.string.Button_bring_me_there),
            style = SyveFenTheme.typography.FBT_M16.copy(
              color = color
            )
          )
          Spacer(modifier = Modifier.width(4.dp))
          Icon(
            painter = painterResource(R.drawable.v2_ic_locate_me),
            contentDescription = "bring me there icon",
            tint = color,
          )
        }
      }
    }


    Spacer(modifier = Modifier.height(24.dp))

    // The heading and text appear for any non-null description, even a blank one. The read-more
    // link below also requires the text to be non-blank.
    detailsItem.description?.let { description ->
      Text(
        text = stringResource(R.string.Label_About_poi),
        style = SyveFenTheme.typography.FBT_M18.copy(
          color = secondary100
        )
      )

      Spacer(modifier = Modifier.height(8.dp))

      // With flags 0, fromHtml uses legacy parsing. toString then drops all spans, so links and
      // styling are lost and only the plain text is shown.
      val plainText = Html.fromHtml(detailsItem.description, 0).toString()
      // When collapsed, the text is capped at minTextLines. When expanded, Int.MAX_VALUE removes
      // the cap.
      Text(
        text = plainText,
        overflow = TextOverflow.Ellipsis,
        style = SyveFenTheme.typography.FBT_R16.copy(
          color = greyDescription
        ),
        maxLines = if (isReadMoreOpenDescription.value) Int.MAX_VALUE else minTextLines
      )
    }

    // "Read more" is shown only while collapsed with non-blank text. "Read less" is shown whenever
    // the flag is true, regardless of the description. Because the flag is caller state, the
    // choice persists as long as the caller keeps it.
    if (isReadMoreOpenDescription.value.not() && detailsItem.description?.isNotBlank() == true) {
      Spacer(modifier = Modifier.height(16.dp))

      Text(
        text = stringResource(R.string.Label_readMore),
        modifier = Modifier.clickable {
          isReadMoreOpenDescription.value = true
        },
        style = SyveFenTheme.typography.FBT_M16.copy(
          color = color,
        )
      )
    } else if (isReadMoreOpenDescription.value) {
      Text(
        modifier = Modifier.clickable {
          isReadMoreOpenDescription.value = false
        },
        text = stringResource(R.string.Label_readLess),
        style = SyveFenTheme.typography.FBT_M16.copy(
          color = color
        )
      )
    }
    Spacer(modifier = Modifier.height(24.dp))

    // The audio section and its divider appear only with two or more audios. With zero or one
    // audio, nothing is shown here.
    if (detailsItem.audios.size > 1) {
      HorizontalDivider(
        thickness = 1.dp,
        color = greyDividerOnWhite
      )
      PoiDetailsAudiosSection(
        detailsItem = detailsItem,
        currentItemIndex = currentItemIndex,
        play = play,
        listOfTrack = listOfTrack,
        isPlaying = isPlaying,
        isPreparing = isPreparing,
        playerState = state
      )
    }
    // This divider is always drawn, so it closes the audio section or, when that section is
    // absent, separates the description from what follows.
    HorizontalDivider(
      thickness = 1.dp,
      color = greyDividerOnWhite
    )
    // The gallery, with its heading and spacing, appears only for more than one image.
    // selectedImage is passed through so that tapping an image can write to the caller's state.
    if (detailsItem.images.size > 1) {
      Spacer(modifier = Modifier.height(32.dp))
      Text(
        text = stringResource(R.string.Label_Gallery),
        style = SyveFenTheme.typography.FBT_SM18
      )
      Spacer(modifier = Modifier.height(20.dp))
      PoiDetailsGallerySection(
        detailsItem = detailsItem,
        selectedImage = selectedImage
      )
      Spacer(modifier = Modifier.height(50.dp))
    }
    // The caller chooses how much extra space ends the scroll content.
    Spacer(modifier = Modifier.height(bottomPaddingHeight))
  }
}

/**
 * Returns the distance from the most recent device location to coords, or null when either of them
 * is missing. The location is fetched before coords is checked, so the lookup happens even when
 * coords is null.
 */
fun calculateDistanceTo(context: Context, coords: Coords?): Double? {
  val currentLocation = getMostRecentLocation(context)
  if (coords == null || currentLocation == null) return null
  // The location is converted to Coords so that both points share one type, and the distance is
  // then widened to Double.
  return distanceFromCrdToCrd(currentLocation.toCoords(), coords).toDouble()
}
