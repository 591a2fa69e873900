/*
 * Maps each ButtonCategory, a style family crossed with a size, to the default typography, icon
 * size, minimum height and width, content padding, spacing, corner shape and colors a button uses.
 * Every mapping is a @Composable extension, so callers must invoke it from composition, where the
 * typography mapping reads SyveFenTheme. Most mappings are exhaustive when expressions, so a new
 * constant fails to compile until each one is extended. defaultMinWidth and isNotIconOnly fall
 * back to else and would give a new constant the non-icon value.
 */
package io.belrenix.pop_app_android.common.compose.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.secondary20
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * Button category
 */
enum class ButtonCategory {
    /**
     * Four families in three sizes each, plus TEXT_ONLY_EXTRA_LARGE, which exists only in the
     * text-only family.
     */
    PRIMARY_SMALL,
    PRIMARY_MEDIUM,
    PRIMARY_LARGE,

    SECONDARY_SMALL,
    SECONDARY_MEDIUM,
    SECONDARY_LARGE,

    ICON_ONLY_SMALL,
    ICON_ONLY_MEDIUM,
    ICON_ONLY_LARGE,

    TEXT_ONLY_SMALL,
    TEXT_ONLY_MEDIUM,
    TEXT_ONLY_LARGE,
    TEXT_ONLY_EXTRA_LARGE
}

/**
 * The size, not the family, picks the style, so every SMALL category uses FBT_M14; only
 * TEXT_ONLY_EXTRA_LARGE has a style of its own.
 */
@Composable
fun ButtonCategory.defaultTitleStyle(): TextStyle = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
    ButtonCategory.ICON_ONLY_SMALL,
    ButtonCategory.TEXT_ONLY_SMALL,
    -> SyveFenTheme.typography.FBT_M14

    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    -> SyveFenTheme.typography.FBT_SM16

    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
    ButtonCategory.ICON_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_LARGE,
    -> SyveFenTheme.typography.FBT_SM18

    ButtonCategory.TEXT_ONLY_EXTRA_LARGE -> SyveFenTheme.typography.FBT_B32
}

/**
 * Icon-only buttons take the icon of the next size up: ICON_ONLY_SMALL gets 20.dp like the medium
 * buttons, and ICON_ONLY_MEDIUM already gets the largest value, 24.dp.
 */
@Composable
fun ButtonCategory.defaultIconSize(): Dp = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
    ButtonCategory.TEXT_ONLY_SMALL,
    -> 16.dp

    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    ButtonCategory.ICON_ONLY_SMALL,
    -> 20.dp

    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.ICON_ONLY_LARGE,
    -> 24.dp
}

/**
 * Text-only heights of 16, 20 and 24.dp equal their icon sizes because their padding is zero.
 * Icon-only heights equal the icon plus padding on both sides, for example ICON_ONLY_MEDIUM: 24 +
 * 2 × 12 = 48.dp.
 */
@Composable
fun ButtonCategory.defaultMinHeight(): Dp = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
    -> 32.dp

    ButtonCategory.ICON_ONLY_SMALL -> 40.dp

    ButtonCategory.TEXT_ONLY_SMALL -> 16.dp

    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
    ButtonCategory.ICON_ONLY_MEDIUM,
    -> 48.dp

    ButtonCategory.TEXT_ONLY_MEDIUM -> 20.dp

    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
    ButtonCategory.ICON_ONLY_LARGE,
    -> 56.dp

    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
    -> 24.dp
}

/**
 * Only icon-only buttons get a real width floor, equal to their minimum height so they come out
 * square, for example 40 × 40.dp for ICON_ONLY_SMALL. Every other category gets 1.dp, which leaves
 * the width to the content.
 */
@Composable
fun ButtonCategory.defaultMinWidth(): Dp = when (this) {
    ButtonCategory.ICON_ONLY_SMALL -> 40.dp
    ButtonCategory.ICON_ONLY_MEDIUM -> 48.dp
    ButtonCategory.ICON_ONLY_LARGE -> 56.dp
    else -> 1.dp
}

/**
 * Padding matches the other tables: ICON_ONLY_LARGE has 16.dp on each side of a 24.dp icon, which
 * fills exactly its 56.dp minimum. Text-only buttons get no padding, so their text and icon alone
 * set their height.
 */
@Composable
fun ButtonCategory.defaultContentPadding(): PaddingValues = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
        -> PaddingValues(
        horizontal = 10.dp,
        vertical = 8.dp
    )
    ButtonCategory.TEXT_ONLY_SMALL,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
        -> PaddingValues(0.dp)

    ButtonCategory.ICON_ONLY_SMALL -> PaddingValues(all = 10.dp)

    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
        -> PaddingValues(
        horizontal = 20.dp,
        vertical = 14.dp
    )

    ButtonCategory.ICON_ONLY_MEDIUM -> PaddingValues(all = 12.dp)

    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
        -> PaddingValues(
        horizontal = 24.dp,
        vertical = 16.dp
    )

    ButtonCategory.ICON_ONLY_LARGE -> PaddingValues(all = 16.dp)
}

/**
 * Gap between icon and title; icon-only buttons have no title, so they get 0.dp.
 */
@Composable
fun ButtonCategory.defaultSpacer(): Dp = when (this) {
    ButtonCategory.ICON_ONLY_SMALL,
    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.ICON_ONLY_LARGE,
    -> 0.dp

    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
    -> 8.dp

    ButtonCategory.TEXT_ONLY_SMALL,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
    -> 6.dp
}

/**
 * Tells callers whether to lay out a title; any category other than the three icon-only ones has
 * one.
 */
@Composable
fun ButtonCategory.isNotIconOnly(): Boolean = when (this) {
    ButtonCategory.ICON_ONLY_SMALL,
    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.ICON_ONLY_LARGE,
    -> false

    else -> true
}

/**
 * Radius is grouped across families: ICON_ONLY_SMALL shares 14.dp with the medium buttons,
 * ICON_ONLY_LARGE alone gets 18.dp, and text-only buttons use 8.dp at every size.
 */
@Composable
fun ButtonCategory.defaultShape(): Shape = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.SECONDARY_SMALL,
        -> RoundedCornerShape(10.dp)

    ButtonCategory.TEXT_ONLY_SMALL,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
        -> RoundedCornerShape(8.dp)

    ButtonCategory.ICON_ONLY_SMALL,
    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.SECONDARY_MEDIUM,
        -> RoundedCornerShape(14.dp)

    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.SECONDARY_LARGE,
        -> RoundedCornerShape(16.dp)

    ButtonCategory.ICON_ONLY_LARGE -> RoundedCornerShape(18.dp)
}

/**
 * Color depends only on the family, never on the size. Primary and icon-only buttons are filled
 * white-on-primary100, and when disabled the container becomes primary100 at 40% alpha.
 */
@Composable
fun ButtonCategory.defaultColorSchema(): ButtonColorSchema = when (this) {
    ButtonCategory.PRIMARY_SMALL,
    ButtonCategory.ICON_ONLY_SMALL,
    ButtonCategory.PRIMARY_MEDIUM,
    ButtonCategory.ICON_ONLY_MEDIUM,
    ButtonCategory.PRIMARY_LARGE,
    ButtonCategory.ICON_ONLY_LARGE,
        -> ButtonColorSchema(
        textColor = white,
        backgroundColor = primary100,
        iconColor = white,
        disabledContainerColor = primary100.copy(0.4f)
    )

    // Secondary buttons tint the container with primary100 at 12% alpha and draw the text in full
    // primary100.
    ButtonCategory.SECONDARY_SMALL,
    ButtonCategory.SECONDARY_MEDIUM,
    ButtonCategory.SECONDARY_LARGE,
        -> ButtonColorSchema(
        textColor = primary100,
        backgroundColor = primary100.copy(alpha = 0.12f),
        iconColor = white,
        disabledContainerColor = primary100.copy(0.4f)
    )

    // Text-only buttons have a transparent container whether enabled or disabled, so only the text
    // and icon colors show.
    ButtonCategory.TEXT_ONLY_SMALL,
    ButtonCategory.TEXT_ONLY_MEDIUM,
    ButtonCategory.TEXT_ONLY_LARGE,
    ButtonCategory.TEXT_ONLY_EXTRA_LARGE,
        -> ButtonColorSchema(
        textColor = primary100,
        backgroundColor = Color.Transparent,
        iconColor = secondary20,
        disabledContainerColor = Color.Transparent
    )
}
