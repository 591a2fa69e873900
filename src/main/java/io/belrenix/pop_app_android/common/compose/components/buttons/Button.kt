/*
 * Draws a configurable button. PgButton takes its size, text style, colors, shape, icon size and
 * padding defaults from a ButtonCategory, guards the click while preparing, and builds a row with
 * a spinner or progress ring, optional icons and a title. VcpButtonWithContent turns the
 * ButtonColorSchema into Material ButtonColors, dims the button while pressed, and hands the
 * schema's idle content color to the row content. The private Button lays everything out on a
 * Surface with button semantics and elevation, wrapping a clickable Row. All three share one
 * interaction source, so the pressed alpha, ripple and elevation track the same presses.
 */
package io.belrenix.pop_app_android.common.compose.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme

/**
 * Every default after category is computed from the category the caller passes, so changing only
 * category restyles the whole button. A null title draws no text. Progress is read as a
 * percentage, and values of zero or below draw no ring.
 */
@Composable
fun PgButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    @DrawableRes preIcon: Int? = null,
    @DrawableRes postIcon: Int? = null,
    category: ButtonCategory = ButtonCategory.PRIMARY_LARGE,
    minHeight: Dp = category.defaultMinHeight(),
    minWidth: Dp = category.defaultMinWidth(),
    titleStyle: TextStyle = category.defaultTitleStyle(),
    colorSchema: ButtonColorSchema = category.defaultColorSchema(),
    applyTintToIcons: Boolean = true,
    shape: Shape = category.defaultShape(),
    defaultIconSize: Dp = category.defaultIconSize(),
    contentPadding: PaddingValues = category.defaultContentPadding(),
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    isPreparing: Boolean = false,
    progress: Float? = null,
    elevation: ButtonElevation? = null
) {
    // Keyed on both isPreparing and onClick, the wrapper is rebuilt whenever either changes;
    // without the keys it would keep the first values it captured. While preparing, the button
    // still looks enabled and shows its press feedback, but taps are swallowed.
    val onClickUpdated = remember(isPreparing, onClick) {
        {
            if (!isPreparing) {
                onClick()
            }
        }
    }
    VcpButtonWithContent(
        onClick = onClickUpdated,
        modifier = modifier,
        minHeight = minHeight,
        minWidth = minWidth,
        colorSchema = colorSchema,
        shape = shape,
        contentPadding = contentPadding,
        enabled = enabled,
        elevation = elevation,
        content = { color ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Box centers the spinner and the leading icon on top of each other, so the
                // 26dp ring is drawn around the icon rather than beside it.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // isPreparing takes precedence: the indeterminate spinner shows and any
                    // progress value is ignored.
                    if (isPreparing) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(26.dp),
                            color = color,
                            strokeWidth = 1.5.dp,
                            backgroundColor = Color.Transparent,
                            strokeCap = StrokeCap.Round
                        )
                    } else if (progress != null && progress > 0) {
                        // The percentage is divided by 100 for the indicator's 0 to 1 scale, so a
                        // progress of 25f draws a quarter arc.
                        CircularProgressIndicator(
                            progress = (progress / 100f),
                            modifier = Modifier.size(26.dp),
                            color = color,
                            strokeWidth = 1.5.dp,
                            backgroundColor = Color.Transparent,
                            strokeCap = StrokeCap.Round
                        )
                    }
                    // Tinting uses the color passed into content, which is always the schema's
                    // idle content color, even when the button is disabled. Set applyTintToIcons
                    // to false to keep the drawable's own colors.
                    if (preIcon != null) {
                        Image(
                            painter = painterResource(id = preIcon),
                            contentDescription = null,
                            modifier = Modifier.size(defaultIconSize),
                            colorFilter = if (applyTintToIcons)
                                ColorFilter.tint(color)
                            else
                                null
                        )
                    }
                }
                // Icon-only categories skip both the title and the trailing icon, so only the Box
                // with its spinner and leading icon is drawn.
                if (category.isNotIconOnly()) {
                    title?.let {
                        // The gap is added only when a leading icon precedes the title, so a
                        // text-only button has no leading space.
                        if (preIcon != null) {
                            Spacer(modifier = Modifier.width(category.defaultSpacer()))
                        }
                        Text(
                            text = title,
                            style = titleStyle,
                            textAlign = TextAlign.Center,
                            overflow = textOverflow,
                            maxLines = maxLines,
                        )
                    }
                    // The trailing icon always gets its leading gap, even with no title, so in
                    // that case the gap sits between the leading and trailing icons.
                    if (postIcon != null) {
                        Spacer(modifier = Modifier.width(category.defaultSpacer()))
                        Image(
                            painter = painterResource(id = postIcon),
                            contentDescription = null,
                            modifier = Modifier.size(defaultIconSize),
                            colorFilter = if (applyTintToIcons)
                                ColorFilter.tint(color)
                            else
                                null
                        )
                    }
                }
            }
        }
    )
}

/**
 * Bridges PgButton and the private Button. It maps the four schema colors into ButtonColors and
 * gives the content lambda a single color to tint with.
 */
@Composable
private fun VcpButtonWithContent(
    onClick: () -> Unit,
    modifier: Modifier,
    minHeight: Dp,
    minWidth: Dp,
    colorSchema: ButtonColorSchema,
    shape: Shape,
    contentPadding: PaddingValues,
    enabled: Boolean,
    elevation: ButtonElevation?,
    content: @Composable (Color) -> Unit
) {
    // The source is remembered so that the pressed state survives recomposition. It is passed into
    // Button so the clickable, the elevation and this alpha all react to the same press.
    val buttonInteractionSource = remember { MutableInteractionSource() }
    // The alpha is applied on the outer modifier, so the whole button, background included, fades
    // to 0.8 while a press is held.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(if (buttonInteractionSource.collectIsPressedAsState().value) 0.8f else 1f),
        enabled = enabled,
        interactionSource = buttonInteractionSource,
        elevation = elevation,
        shape = shape,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorSchema.idleBackgroundColor,
            contentColor = colorSchema.idleContentColor,
            disabledBackgroundColor = colorSchema.disabledBackgroundColor,
            disabledContentColor = colorSchema.disabledContentColor
        ),
        contentPadding = contentPadding,
        minHeight = minHeight,
        minWidth = minWidth,
        content = {
            content(colorSchema.idleContentColor)
        }
    )
}

/**
 * Lays out a Material Surface around a clickable Row. Unlike the standard Material button, it
 * takes explicit minimum width and height and accepts a null elevation.
 */
@Composable
private fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    minHeight: Dp = 1.dp,
    minWidth: Dp = 1.dp,
    content: @Composable RowScope.() -> Unit
) {
    // Both colors are resolved against enabled, so a disabled button gets the schema's disabled
    // background and content colors.
    val contentColor by colors.contentColor(enabled)
    val backgroundColor by colors.backgroundColor(enabled)
    // A null elevation skips the elevation animation entirely, and the Surface then gets 0.dp.
    val elevationValue = elevation?.elevation(enabled, interactionSource)
    // The content color is given to the Surface at full opacity. Its real alpha travels separately
    // through LocalContentAlpha below, where Material Text and Icon read it.
    Surface(
        modifier = modifier.semantics { role = Role.Button },
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        elevation = elevationValue?.value ?: 0.dp
    ) {
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            // The minimum size is applied before clickable, and the padding after it. This makes
            // the whole padded area respond to taps, while the Surface clips the ripple to its
            // shape.
            Row(
                Modifier
                    .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = enabled,
                        onClick = onClick
                    )
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Renders one preview per category supplied by ButtonCategoryProvider, using the title and theme
 * defaults, to compare each category's look.
 */
@Preview(showBackground = true)
@Composable
private fun VcpButtonPreview(@PreviewParameter(ButtonCategoryProvider::class) category: ButtonCategory) {
    SyveFenTheme {
        PgButton(
            onClick = {},
            title = "Button",
            category = category
        )
    }
}
