/*
 * Draws the map screen's control overlay in Compose: a stack of round side buttons above a white,
 * rounded card holding a row of labelled tab buttons. MapTapBar shows a control only when its
 * UiConfig show flag is true and its callback is non-null. It then colours the control from the
 * matching shouldEnable flag. Each tab is drawn by TapBarButton, which stacks an icon over a label
 * and passes taps to its callback. The preview renders the bar with a default UiConfig and empty
 * callbacks.
 */
package io.belrenix.pop_app_android.map.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary100 as Secondary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary20 as Secondary20
import io.belrenix.pop_app_android.common.compose.theme.color.white as White

import kt.belrenix.common.models.UiConfig

/**
 * Every callback defaults to null, and a null callback hides its control even when the config asks
 * for it, so callers opt in per control. The modifier is applied only to the outer Column, and
 * isPreparing reaches only the location button.
 */
@Composable
fun MapTapBar(
    brandingColor: Color = Primary100,
    modifier: Modifier = Modifier,
    uiConfig: UiConfig,
    isPreparing: Boolean = false,
    onListClick: (() -> Unit)? = null,
    onItinerariesClick: (() -> Unit)? = null,
    onKeypadClick: (() -> Unit)? = null,
    onAutoplayClick: (() -> Unit)? = null,
    onLocationClick: (() -> Unit)? = null,
    on3dClick: (() -> Unit)? = null,
    onHeadSetClick: (() -> Unit)? = null,
) {
    // Every enabled tint and the enabled 3D background below read from this one value.
    val themeColor = brandingColor

    // Children stack top to bottom, so any side buttons always sit above the card. Each side
    // button aligns itself to the end edge while the card fills the width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // --- Side Buttons ---

        if (uiConfig.showPositionMe && onLocationClick != null) {
            // Its colours are fixed and ignore branding; it is the only control that receives
            // isPreparing.
            PgButton(
                onClick = onLocationClick,
                modifier = Modifier.align(Alignment.End),
                preIcon = R.drawable.location_arrow,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    backgroundColor = Secondary100,
                    textColor = White,
                    disabledContainerColor = Secondary20,
                    iconColor = White
                ),
                isPreparing = isPreparing,
            )
            // The spacer sits inside the condition, so a hidden button leaves no gap, and the last
            // visible side button keeps a 16 dp gap above the card.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Showing the button needs both show3D and a callback; whether it counts as enabled is
        // decided separately below by shouldEnable3D.
        if (uiConfig.show3D && on3dClick != null) {
            PgButton(
                onClick = on3dClick,
                modifier = Modifier.align(Alignment.End),
                preIcon = R.drawable.ic_3d,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    backgroundColor = if (uiConfig.shouldEnable3D) themeColor else Secondary100,
                    textColor = White,
                    disabledContainerColor = Secondary20,
                    iconColor = White
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // --- Bottom Tab Bar Container ---
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(40.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            // Each visible tab takes weight(1f), so the width is split equally among those that
            // pass their checks: with three tabs each gets a third. If none pass, the row is empty
            // but the card is still drawn.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The order of these blocks fixes the left-to-right order of the tabs: list,
                // itineraries, headset, keypad, autoplay.
                if (uiConfig.showPois && onListClick != null) {
                    TapBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.list,
                        title = R.string.Label_List,
                        tint = if (uiConfig.shouldEnablePois) themeColor else Color.Unspecified,
                        onClick = onListClick
                    )
                }
                if (uiConfig.showItineraries && onItinerariesClick != null) {
                    TapBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.itinerary,
                        title = R.string.Label_itineraries,
                        tint = if (uiConfig.shouldEnableItineraries) themeColor else Color.Unspecified,
                        onClick = onItinerariesClick
                    )
                }
                if (uiConfig.showHeadSet && onHeadSetClick != null) {
                    TapBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.headset,
                        title = R.string.Label_Headset,
                        tint = if (uiConfig.shouldEnableHeadset) themeColor else Color.Unspecified,
                        onClick = onHeadSetClick
                    )
                }
                if (uiConfig.showNumPad && onKeypadClick != null) {
                    TapBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.keypad,
                        title = R.string.Label_Keypad,
                        tint = if (uiConfig.shouldEnableNumPad) themeColor else Color.Unspecified,
                        onClick = onKeypadClick
                    )
                }
                if (uiConfig.showAutoplay && onAutoplayClick != null) {
                    TapBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.autoplay,
                        title = R.string.Label_UserSettings_Autoplay_Title,
                        tint = if (uiConfig.shouldEnableAutoPlay) themeColor else Color.Unspecified,
                        onClick = onAutoplayClick
                    )
                }
            }
        }
    }
}

/**
 * The callers give each tab its weight through modifier, and every tab gets the same fixed 24 dp
 * icon and 12 sp label.
 */
@Composable
fun TapBarButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    tint: Color,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tappable area includes the 16 dp bands above and
    // below the content.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null, // A szöveg adja meg a jelentést
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(Modifier.height(6.dp))
        // The tint is not applied to the label, so a tab's enabled state shows only in its icon
        // colour.
        Text(
            text = stringResource(title),
            style = SyveFenTheme.typography.FBT_M14
                .copy(fontSize = 12.sp, lineHeight = 12.sp) // Kisebb szöveg
        )
    }
}

@Preview
@Composable
fun BottomNavigationPreview() {
    // onHeadSetClick is left null here, so the headset tab never appears in this preview. The
    // other controls appear only if the default UiConfig sets their show flags.
    MapTapBar(
        uiConfig = UiConfig(),
        onListClick = {},
        onItinerariesClick = {},

        onKeypadClick = {},
        onAutoplayClick = {},
        onLocationClick = {},
        on3dClick = {},
    )
}
