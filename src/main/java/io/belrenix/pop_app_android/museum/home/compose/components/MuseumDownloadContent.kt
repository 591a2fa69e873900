/*
 * Draws a device-status and download screen: battery and connection rows, device and museum codes,
 * a slider, a grid of languages, a download button pinned to the bottom, and a keep-screen icon in
 * the top corner. Data comes in only as parameters, and user actions go back out only through the
 * callbacks. LevelRow, CodeText and TitleText each emit text and then a spacer as siblings, so
 * they only stack correctly inside a Column. The slider is the only state kept here.
 */
package io.belrenix.pop_app_android.museum.home.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components.DownloadLanguagesListItem
import io.belrenix.pop_app_android.museum.home.MuseumDownloadState
import io.belrenix.pop_app_android.museum.uimodel.MuseumLanguageInfo

@Composable
fun MuseumDownloadContent(
    batteryLevel: String,
    connectionLevel: String,
    deviceCode: String,
    museumCode: String,
    keepScreen: Boolean,
    info: MuseumLanguageInfo?,
    state: MuseumDownloadState?,
    onDownload: () -> Unit,
    onOpen: (Int) -> Unit,
    onSliderChange: (Float) -> Unit,
    onWifiIconClick: () -> Unit
) {
    // The slider always starts at 0.5 and is never taken from the caller; remember keeps it across
    // recompositions but not once the screen leaves composition.
    val sliderPosition = remember { mutableStateOf(.5f) }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Read from the box, before the Column's 16dp padding. For example, a 360dp box gives the
        // slider 360 × 0.4 = 144dp.
        val boxWidth: Dp = maxWidth
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleText(R.string.Label_device_status, 24.dp)

            LevelRow(iconId = R.drawable.battery_icon, batteryLevel)
            // Only the Wi-Fi row gets a handler; the battery row passes null, so tapping it
            // invokes nothing.
            LevelRow(iconId = R.drawable.wi_fi_icon, connectionLevel) { onWifiIconClick() }

            CodeText(deviceCode, 16.dp)
            CodeText(museumCode, 8.dp)

            // Each drag step only updates local state. The caller hears once, through
            // onSliderChange, when the drag ends, so it never sees intermediate values. The range
            // is the default 0 to 1.
            Slider(
                value = sliderPosition.value,
                onValueChange = { sliderPosition.value = it },
                modifier = Modifier.width(width = boxWidth * 0.4f),
                onValueChangeFinished = {
                    onSliderChange(sliderPosition.value)
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.Gray,
                    activeTrackColor = Color.Gray,
                    inactiveTrackColor = Color.LightGray,
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))
            TitleText(R.string.Label_ChooseLanguage, 16.dp)

            // Language Grid
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 80.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null info yields an empty list, so the grid is empty. The cell whose index
                // equals selectPosition is highlighted; for example, 0 marks the first language,
                // and a position outside the list marks none.
                itemsIndexed(
                    info?.languages ?: listOf(),
                ) { index, item ->

                    val isSelected = info?.let { it.selectPosition == index } ?: false

                    // The tap reports the language's langId, not its grid index.
                    DownloadLanguagesListItem(
                        language = item,
                        isSelected = isSelected,
                        brandingColor = primary100,
                    ) { onOpen(item.langId) }
                }
            }
        }

        // Download Button
        Button(
            onClick = { onDownload() },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 4.dp),
            enabled = state == MuseumDownloadState.DownloadAll,
            shape = RectangleShape,
            colors = ButtonColors(
                containerColor = greyLight,
                contentColor = Color.Black,
                disabledContainerColor = greyLight,
                disabledContentColor = Color.Black,
            ),
        ) {
            // progress indicator while there is no download state yet
            if (state == null) {
                // This shows while state is null. The button is disabled then, since only
                // DownloadAll enables it. Its disabled colors equal the enabled ones, so its color
                // does not reveal whether it can be pressed.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(26.dp),
                    Color.Black,
                    1.5.dp,
                    Color.Transparent,
                    StrokeCap.Round,
                )
            } else {
                // The label is the state's toString, so changing that type's string form changes
                // the button text.
                Text(state.toString())
            }
        }

        // Keep-screen indicator
        Image(
            painter = painterResource(R.drawable.baseline_light_mode_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            colorFilter = ColorFilter.tint(
                if (keepScreen) Color.Yellow else Color.Gray,
            ),
        )
    }
}

@Composable
fun LevelRow(
    iconId: Int,
    text: String,
    click: (() -> Unit)? = null,
) {
    // The row is clickable even when click is null; the safe call makes the tap a no-op.
    Row(
        modifier = Modifier.clickable(onClick = { click?.invoke() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(iconId), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = SyveFenTheme.typography.FBT_M14)
    }
    // This spacer is emitted beside the Row, not inside it, so the gap below each row depends on
    // the parent being a Column.
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The caller picks the gap below; the device code gets 16dp and the museum code 8dp before the
 * slider.
 */
@Composable
fun CodeText(text: String, height: Dp) {
    Text(text = text, style = SyveFenTheme.typography.FBT_M14)
    Spacer(modifier = Modifier.height(height))
}

/**
 * textId is a string resource id resolved here, shown in the bold 20 style.
 */
@Composable
fun TitleText(textId: Int, height: Dp) {
    Text(text = stringResource(textId), style = SyveFenTheme.typography.FBT_B20)
    Spacer(modifier = Modifier.height(height))
}

/**
 * The preview has an empty language list, selectPosition 0 and state DownloadAll. The grid is
 * therefore empty, and the button is enabled and shows the state's text.
 */
@Preview(showBackground = true)
@Composable
fun DownloadMuseumContentPreview() {
    // Wrapped in the app theme because the helpers read SyveFenTheme.typography.
    SyveFenTheme {
        MuseumDownloadContent(
            batteryLevel = "Preview",
            connectionLevel = "Preview",
            deviceCode = "Preview",
            museumCode = "Preview",
            keepScreen = false,
            onDownload = {},
            onOpen = {},
            onSliderChange = {},
            onWifiIconClick = {},
            info = MuseumLanguageInfo(listOf(), 0),
            state = MuseumDownloadState.DownloadAll,
        )
    }
}
