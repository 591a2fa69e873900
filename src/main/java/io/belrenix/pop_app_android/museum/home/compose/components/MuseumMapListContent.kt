/*
 * Builds the home screen's list of map items: a title, a 24dp gap, then a lazily built column with
 * one card per item. The outer BoxWithConstraints measures the space left after its padding, and
 * each card receives that maximum height. Taps on a card are passed back through the caller's
 * callback with the matching item. A preview draws the screen with an empty list.
 */
package io.belrenix.pop_app_android.museum.home.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.home.compose.components.MuseumMapCard
import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem

@Composable
fun MuseumMapListContent(
    popMapItems: List<PopMapListItem>,
    click: (PopMapListItem) -> Unit
) {
    // Bottom padding is zero, so the list reaches the box's lower edge.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.ScreenTitle_Home),
                style = SyveFenTheme.typography.FBT_SM24
            )


            Spacer(Modifier.height(24.dp))

            LazyColumn {

                // Items are built by index count, so an empty list yields no cards and no spacers.
                items(popMapItems.size) {
                    val item = popMapItems[it]
                    // The height passed is the box's maximum after the 16dp top padding, so 800dp
                    // of space gives 784dp. The item's state is passed as its string form.
                    MuseumMapCard(
                        this@BoxWithConstraints.maxHeight,
                        item.popMapLocation,
                        item.coverPicture,
                        item.popmapState.toString()
                    ) {
                        // The lambda captures this row's item, so the callback receives exactly
                        // the card that was tapped.
                        click(item)
                    }
                    // The gap follows every card, including the last.
                    Spacer(Modifier.height(16.dp))
                }


            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MuseumMapListContentPreview() {
    SyveFenTheme {
        // With an empty list, the preview shows only the title and the gap.
        MuseumMapListContent(
            listOf()
        ) {

        }
    }
}
