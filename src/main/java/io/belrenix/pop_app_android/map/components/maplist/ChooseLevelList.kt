/*
 * Shows a heading over a scrollable list of map levels, with each MapLevel drawn as a tappable
 * white card that hands its level back through a callback. ChooseLevelList lays out the heading
 * and a LazyColumn, and passes its branding colour and click callback unchanged to every
 * SingleLevelCard. The card uses the colour only to tint its icon, and on a tap it calls the
 * callback with its own level. No state is kept, so the list shows exactly the levels it is given,
 * in their order.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.MapSdk

/**
 * Since brandingColor and modifier have defaults but come before levels, callers pass levels by
 * name and give onLevelClick as a trailing lambda.
 */
@Composable
fun ChooseLevelList(
    brandingColor: Color = primary100,
    modifier: Modifier = Modifier,
    levels: List<MapLevel>,
    onLevelClick: (MapLevel) -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so the column always takes all the space
    // it is offered and insets everything by 24dp on each side.
    Column(modifier = modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp)) {
        Spacer(
            modifier = Modifier.height(22.dp)
        )
        Text(
            text = stringResource(id = R.string.Label_what_you_want_explore),
            style = SyveFenTheme.typography.FBT_SM24
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Inside the Column this fills the height left under the heading. The 28dp content padding
        // adds space above the first card and below the last one, and does not move the list
        // itself.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so cards are tracked by list position. An empty list leaves only
            // the heading and its spacers.
            items(levels) { tour ->
                SingleLevelCard(brandingColor, tour, onLevelClick)
            }
        }
    }

}

@Composable
private fun SingleLevelCard(color: Color, level: MapLevel, onCardClick: (MapLevel) -> Unit) {
    // The fixed 96dp height, minus the row's 24dp padding at top and bottom, leaves 48dp for the
    // icon and text.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .clickable { onCardClick(level) },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_levels),
                contentDescription = "Level image",
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(modifier = Modifier.width(12.dp))

            // In the Row, this column and the arrow are measured before the weighted spacer. Each
            // text then takes 70% of the width offered to it, for example 140dp out of 200dp.
            Column() {
                Text(
                    text = level.title,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    style = SyveFenTheme.typography.FBT_SM16,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The first parameter of TextStyle.copy is the colour, so this only turns the M14
                // style grey.
                Text(
                    text = level.levelName,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    style = SyveFenTheme.typography.FBT_M14.copy(greyLight),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The weighted spacer takes whatever width is left over, which pushes the arrow to the
            // card's end.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = "Arrow icon",
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

@Preview
@Composable
fun ChooseLevelListPreview(modifier: Modifier = Modifier) {

    // Both samples share levelId 1. Because items works by position, both cards still appear. The
    // long strings in the first sample show the one-line and two-line ellipsis.
    val data = arrayOf(
        MapLevel(
            levelId = 1,
            title = "Description very long lorem ipsum sfdsjfnjdsfsdfdufbsdjbfsjdnfdjsnsjdnf",
            levelName = "Level Name 1jhaduasdjunsdjnasjdasjnd",
            type = MapSdk.OUTDOOR,
            images = emptyList(),
            priceTag = "priceTag",
            distance = "distance",
            rating = 3.0,
            pointCount = 3,
            duration = 203
        ),
        MapLevel(
            levelId = 1,
            title = "Description",
            levelName = "Level Name 2",
            type = MapSdk.OUTDOOR,
            images = emptyList(),
            priceTag = "priceTag",
            distance = "distance",
            rating = 3.0,
            pointCount = 3,
            duration = 203
        )
    )

    // The empty trailing lambda is onLevelClick, so taps do nothing in the preview.
    ChooseLevelList(levels = data.toList()) {

    }
}
