package io.belrenix.pop_app_android.map.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100

/**
 * The top bar of the map.
 * It contains two modes:
 *   Search mode, which can be triggered by user clicking a search button
 *   Normal mode, which displays the back button, audio player and search button
 *
 * @param showPlayer whether to show the audio player
 * @param searchBarQuery the query of the search bar
 * @param audioName the name of the audio
 * @param audioDuration the duration of the audio
 * @param brandingColor the branding color of the app
 * @param isPlay whether the audio is playing
 * @param onSearchQueryChange the callback when the search query changes
 * @param onPlayButtonClick the callback when the play button is clicked
 * @param onBackOrClose the callback when the back button is clicked
 * */
@Composable
fun MapTopBar(
    showPlayer: Boolean,
    searchBarQuery: String,
    audioName: String,
    audioDuration: String,
    brandingColor: Color = Primary100,
    isPlay: Boolean = false,
    onSearchQueryChange: (String) -> Unit,
    onPlayButtonClick: () -> Unit,
    onBackOrClose: () -> Unit,
) {

    // This lives in remember, not rememberSaveable, so a configuration change or leaving
    // composition resets the bar to normal mode. The search button below is the only place in this
    // file that sets it true. TopBarMapSearch receives the MutableState itself, so it can write to
    // it.
    val showSearchBar = remember { mutableStateOf(false) }

    // The lambda reads shouldShowSearchBar rather than showSearchBar.value. During the 1000 ms
    // fade, the old and new layouts are both composed, each with its own value, so reading the
    // shared state here would make both halves show the same mode.
    Crossfade(
        targetState = showSearchBar.value,
        animationSpec = tween(durationMillis = 1000),
        label = ""
    ) { shouldShowSearchBar ->

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (!shouldShowSearchBar) {

                // When not searching, display the back button and audio player on the left side
                PgButton(
                    onClick = { onBackOrClose() },
                    modifier = Modifier
                        .clip(CircleShape),
                    preIcon = R.drawable.ic_arrow_back,
                    category = ButtonCategory.ICON_ONLY_MEDIUM,
                    colorSchema = ButtonColorSchema(
                        textColor = brandingColor,
                        backgroundColor = Color.Transparent,
                        iconColor = brandingColor,
                        disabledContainerColor = Color.Transparent
                    ),
                    minHeight = 32.dp,
                    contentPadding = PaddingValues(4.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                // When the player is hidden, the two 8 dp spacers stay in place, and SpaceBetween
                // pushes the search button to the far right edge.
                if (showPlayer) {
                    // weight(1f) gives the player all the width the buttons and spacers leave
                    // over, which leaves SpaceBetween no free space to distribute. fillMaxHeight
                    // makes it the Row's full 48 dp.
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

                // This spacer stays even without the player, so the gap is then at least 16 dp.
                Spacer(modifier = Modifier.width(8.dp))

                // When not searching, display the search button on the right side
                PgButton(
                    onClick = {
                        showSearchBar.value = true
                    },
                    modifier = Modifier.clip(CircleShape),
                    preIcon = R.drawable.ic_search,
                    category = ButtonCategory.ICON_ONLY_MEDIUM,
                    colorSchema = ButtonColorSchema(
                        textColor = brandingColor,
                        backgroundColor = Color.Transparent,
                        iconColor = brandingColor,
                        disabledContainerColor = Color.Transparent
                    )
                )

            } else {
                // When searching, displays a search bar
                TopBarMapSearch(
                    onSearchQueryChange,
                    searchBarQuery,
                    showSearchBar
                )
            }
        }
    }
}

@Preview
@Composable
fun MapTopBarPreview() {
    SyveFenTheme {

    }


}
