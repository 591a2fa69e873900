/*
 * Draws a top bar that crossfades over 1000 ms between two layouts, chosen by a flag kept locally
 * in the composable. While the flag is false, a row shows a back-or-close button on the left and a
 * search button on the right. Tapping search sets the flag to true, and the row then shows
 * TopBarMapSearch. TopBarMapSearch gets the query, its change callback, the placeholder and the
 * flag object itself. The caller holds the query text, which is only passed through here.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.components.buttons.PgNavigationButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.map.components.TopBarMapSearch

@Composable
internal fun TopMapBarSearch(
    searchBarQuery: String,
    showBack: Boolean = false,
    brandingColor: Color,
    placeHolderText: String,
    onSearchQueryChange: (String) -> Unit,
    onBackOrClose: () -> Unit
) {

    // Starts false, so the buttons show first. The state object survives recomposition but is lost
    // if the composable leaves the composition. Only the search button here sets it to true.
    var isSearchOn: MutableState<Boolean> = remember { mutableStateOf(false)}


    // Each time the flag changes, the old layout fades out as the new one fades in over one
    // second.
    Crossfade(
        targetState = isSearchOn.value,
        animationSpec = tween(1000),
        label = ""
    ) { showSearch ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            when (showSearch) {
                true -> {
                    // Gets the MutableState itself rather than its value, so TopBarMapSearch can
                    // change the flag too.
                    TopBarMapSearch(
                        onSearchQueryChange,
                        searchBarQuery,
                        isSearchOn,
                        placeHolderText
                    )
                }
                false -> {

                    PgNavigationButton(
                        icon = if (showBack) Icons.Default.ArrowBackIosNew else Icons.Default.Close ,
                        onClick = { onBackOrClose() },
                        modifier = Modifier.size(48.dp),
                        iconColor = brandingColor,
                        colorFill = brandingColor.copy(alpha = 0.14f)
                    )

                    // Takes all the free width, pushing the search button to the far end of the
                    // row.
                    Spacer(modifier = Modifier.weight(1f))

                    PgNavigationButton(
                        icon = Icons.Default.Search ,
                        onClick = {isSearchOn.value = true},
                        modifier = Modifier.size(48.dp),
                        iconColor = brandingColor,
                        colorFill = brandingColor.copy(alpha = 0.14f)
                    )

                }
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun TopBarMapPreview() {
    SyveFenTheme {
        // Leaves showBack unset, so the preview shows the close and search buttons, not the search
        // field.
        TopMapBarSearch(
            searchBarQuery = "Test",
            onSearchQueryChange = {},
            onBackOrClose = {},
            brandingColor = SyveFenTheme.color.branding.contentSurface,
            placeHolderText = "Search"
        )
    }
}
