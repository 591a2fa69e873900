/*
 * Draws the map screen's bottom controls: a right-aligned row of round floating buttons sits above
 * a white, rounded, full-width card that holds a row of icon buttons. UiConfig show flags decide
 * which buttons appear. For the card buttons, its should flags decide only the tint. Every tap is
 * forwarded to the matching callback passed into MapBottomBar. PgButtonOrNull draws the floating
 * buttons through PgButton in the branding color, and BottomBarButton draws each card button,
 * optionally over a progress ring. The only state kept here is one remembered interaction source
 * per card button; everything else arrives as parameters on each recomposition.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.color.itemsGrey
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

import kt.belrenix.common.models.UiConfig

/**
 * Every callback defaults to a no-op lambda, so a caller wires only the buttons it uses.
 * brandingColor fills the floating buttons and tints enabled card icons. showPreparing reaches
 * only the position-me button.
 */
@Composable
fun MapBottomBar(
    modifier: Modifier = Modifier,
    uiConfig: UiConfig,
    showPreparing: Boolean = false,
    onNumPadClick: () -> Unit = {},
    onMapListClick: () -> Unit = {},
    onItinerariesClick: () -> Unit = {},
    onAutoplayClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    on3dClick: () -> Unit = {},
    onCompassClick: () -> Unit = {},
    onHeadSetClick: () -> Unit = {},
    onVoxClick: () -> Unit = {},

    brandingColor: Color = primary100
) {
    // Aligning the column to End pins the floating-button row to the right edge, while the card
    // below still fills the width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // takeIf returns Unit when the flag is true and null otherwise, so let emits the
            // button only when the flag holds; every button in this file uses the same pattern.
            Unit.takeIf { uiConfig.showCompass }?.let {
                PgButtonOrNull(
                    onClick = onCompassClick,
                    isPreparing = false,
                    iconRes = R.drawable.ic_compass,
                    color = brandingColor
                )
            }

            Unit.takeIf { uiConfig.show3D }?.let {
                PgButtonOrNull(
                    onClick = on3dClick,
                    isPreparing = false,
                    iconRes = R.drawable.ic_3d_map,
                    color = brandingColor
                )
            }
            // This is the only floating button that shows the preparing state and overrides the
            // size, passing 32.dp instead of the 48.dp default.
            Unit.takeIf { uiConfig.showPositionMe }?.let {
                PgButtonOrNull(
                    onClick = onLocationClick,
                    isPreparing = showPreparing,
                    iconRes = R.drawable.v2_ic_locate_me_empty,
                    size = 32.dp,
                    color = brandingColor
                )
            }


        }
        // Fixed 32.dp gap between the floating row and the card.
        Spacer(modifier = Modifier.height(32.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(containerColor = white),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // Each visible button gets weight(1f), so the visible buttons split the card width
            // equally; with four flags on, each takes a quarter.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Calculator
                Unit.takeIf { uiConfig.showNumPad }?.let {
                    // should changes only the icon tint through BottomBarButton's default. The
                    // click handler is still attached, so a grey button still calls onNumPadClick.
                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.v2_ic_calculator,
                        should = uiConfig.shouldEnableNumPad,
                        color = brandingColor,
                        onClick = onNumPadClick
                    )
                }

                // Map List
                Unit.takeIf { uiConfig.showPois }?.let {
                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.list,
                        should = uiConfig.shouldEnablePois,
                        color = brandingColor,
                        onClick = onMapListClick
                    )
                }


                // Itineraries, shown as layers or as routes
                Unit.takeIf { uiConfig.showItineraries }?.let {
                    // Starts with the routes icon and swaps to the layers icon when
                    // showItinerariesAsLayers is true; onItinerariesClick is called in both cases.
                    var buttonIcon = R.drawable.ic_routes_v3

                    if (uiConfig.showItinerariesAsLayers) {
                        buttonIcon = R.drawable.ic_layers_v3
                    }

                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = buttonIcon,
                        should = uiConfig.shouldEnableItineraries,
                        color = brandingColor,
                        onClick = onItinerariesClick
                    )
                }

                // Autoplay
                Unit.takeIf { uiConfig.showAutoplay }?.let {
                    // The icon resource is fixed; only the tint follows shouldEnableAutoPlay.
                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.ic_autoplay_off,
                        should = uiConfig.shouldEnableAutoPlay,
                        color = brandingColor,
                        onClick = onAutoplayClick
                    )
                }

                // HeadSet
                Unit.takeIf { uiConfig.showHeadSet }?.let {
                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.headset,
                        should = uiConfig.shouldEnableHeadset,
                        color = brandingColor,
                        onClick = onHeadSetClick
                    )
                }

                // Vox Connect
                Unit.takeIf { uiConfig.showDallaRel }?.let {
                    // Shown under the showDallaRel flag. This is the only card button that passes
                    // showProgress, which comes from uiConfig.showVoxProgress.
                    BottomBarButton(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.ic_logo_blue_vox_connect,
                        should = uiConfig.shouldEnableVox,
                        color = brandingColor,
                        onClick = onVoxClick,
                        showProgress = uiConfig.showVoxProgress
                    )
                }

            }
        }
    }
}

/**
 * Always emits a PgButton followed by an 18.dp spacer. disabledContainerColor equals the
 * background, so a disabled button keeps the branding color. The size parameter becomes PgButton's
 * minHeight.
 */
@Composable
fun PgButtonOrNull(
    onClick: () -> Unit,
    isPreparing: Boolean,
    iconRes: Int,
    size: Dp = 48.dp,
    color: Color
) {
    PgButton(
        onClick = onClick,
        preIcon = iconRes,
        category = ButtonCategory.ICON_ONLY_MEDIUM,
        shape = CircleShape,
        colorSchema = ButtonColorSchema(
            backgroundColor = color,
            textColor = white,
            disabledContainerColor = color,
            iconColor = white
        ),
        isPreparing = isPreparing,
        contentPadding = PaddingValues(0.dp),
        elevation = ButtonDefaults.elevation(8.dp),
        minHeight = size
    )
    // The spacer follows every floating button, including the last, so the row ends with an 18.dp
    // gap before the right edge.
    Spacer(Modifier.width(18.dp))
}

/**
 * tint is computed from should and color when not supplied, e.g. should = false gives itemsGrey;
 * callers may pass their own tint. When onClick is null, nothing is emitted, not even the weighted
 * slot, so the remaining buttons widen.
 */
@Composable
fun BottomBarButton(
    modifier: Modifier = Modifier,
    icon: Int,
    should: Boolean = true,
    color: Color,
    tint: Color = if (should) color else itemsGrey,
    onClick: (() -> Unit)?,
    showProgress: Boolean = false
) {
    if (onClick != null) {
        // remember keeps the same interaction source across recompositions. With indication set to
        // null, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier =
            modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
            contentAlignment = Alignment.Center
        ) {
            // The ring is placed in the Box before the icon, so the 24.dp icon is drawn on top,
            // centred inside the 36.dp ring.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = color,
                    strokeWidth = 3.dp
                )
            }
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
        }
    }
}

/**
 * Uses a default UiConfig, so which buttons the preview shows depends on that class's default flag
 * values.
 */
@Preview
@Composable
fun BottomBarPreview() {
    MapBottomBar(
        modifier = Modifier,
        uiConfig = UiConfig(),
        onNumPadClick = {},
        onMapListClick = {},
        onItinerariesClick = {},
        onAutoplayClick = {},
        onVoxClick = {}
    )
}
