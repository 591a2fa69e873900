/*
 * Draws the map screen's top bar, which switches between two layouts: a control row with a
 * back-or-close button, an optional audio player and a search button, or a search field. The
 * choice lives in one local boolean state. Pressing the search button sets it to true, and the
 * same state object is also handed to TopBarMapSearch. The query text and every user action go up
 * through callbacks, so the caller owns the query and the playback state.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.components.buttons.PgNavigationButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black as Black
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white as White

@Composable
fun TopBarMap(
    showPlayer: Boolean,
    searchBarQuery: String,
    audioName: String = "",
    audioDuration: String = "",
    brandingColor: Color = Primary100,
    isPlay: Boolean = false,
    showBack: Boolean = false,
    onSearchQueryChange: (String) -> Unit,
    onPlayButtonClick: () -> Unit,
    onBackOrClose: () -> Unit,
) {
    // The flag is remembered here rather than passed in, so it starts as false (control row shown)
    // and goes back to false whenever TopBarMap leaves the composition.
    val showSearchBar = remember { mutableStateOf(false) }

    // Each change of the flag cross-fades the two layouts over 1000 ms. During the fade, the
    // lambda's showSearch is the state being drawn, which can differ from showSearchBar.value.
    Crossfade(
        targetState = showSearchBar.value,
        animationSpec = tween(durationMillis = 1000),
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
            if (!showSearch) {

                // showBack only picks the icon, arrow or close. Both icons call onBackOrClose, so
                // the caller decides what the press does.
                PgNavigationButton(
                    icon = (if (showBack) Icons.AutoMirrored.Filled.ArrowBack else Icons.Default.Close),
                    onClick = { onBackOrClose() },
                    colorFill = Black,
                    modifier = Modifier.size(48.dp),
                    iconColor = White,
                )

                Spacer(Modifier.width(8.dp))

                // When the player is hidden, both 8 dp spacers still remain and SpaceBetween
                // pushes the search button to the far edge.
                if (showPlayer) {
                    // weight(1f) gives the player all the width left after the two 48 dp buttons
                    // and two 8 dp spacers.
                    TopBarMapAudioPlayer(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        audioName = audioName,
                        audioDuration = audioDuration,
                        brandingColor = brandingColor,
                        onPlayButtonClick = onPlayButtonClick,
                        isPlay = isPlay
                    )
                }

                Spacer(Modifier.width(8.dp))

                // Setting the shared flag here starts the cross-fade to the search layout.
                PgNavigationButton(
                    icon = Icons.Default.Search,
                    onClick = {
                        showSearchBar.value = true
                    },
                    colorFill = Black,
                    modifier = Modifier.size(48.dp),
                    iconColor = White,
                )
            } else {
                // Receives the MutableState itself rather than its value, so it works on the same
                // flag that this bar reads.
                TopBarMapSearch(
                    onSearchQueryChange = onSearchQueryChange,
                    searchBarQuery = searchBarQuery,
                    showSearchBar = showSearchBar
                )
            }
        }
    }
}


@Preview()
@Composable
fun TopBarMapPreview() {
    SyveFenTheme {
    }
}
