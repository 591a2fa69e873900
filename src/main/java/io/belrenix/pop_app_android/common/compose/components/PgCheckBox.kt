/*
 * Draws a checkbox as a card whose fill and border colors follow the checked flag, with a
 * checkmark that scales in and out when that flag changes. The component holds no state of its
 * own. A tap reports the new value through onCheckedChange, and the box only changes once the
 * caller passes that value back as checked. A preview renders it checked with a thicker border.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white as White

/**
 * With the default colors, the checked state has a transparent fill and a primary100 border, and
 * the unchecked state is white fill with a white border.
 */
@Composable
fun PgCheckBox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    borderSize: Dp = 1.5.dp,
    shape: Shape = RoundedCornerShape(8.dp),
    borderColorChecked: Color = Primary100,
    borderColorUnchecked: Color = White,
    backgroundColorChecked: Color = Color.Transparent,
    backgroundColorUnchecked: Color = White,
    checkmarkColor: Color = White,
) {
    // The fixed size is chained after the caller's modifier, so a size set there is followed by
    // this one.
    Card(
        modifier = modifier
            .size(size),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = if (checked) backgroundColorChecked
            else backgroundColorUnchecked
        ),
        border = BorderStroke(
            borderSize,
            if (checked) borderColorChecked
            else borderColorUnchecked
        ),
    ) {
        // The toggleable modifier calls onValueChange with the opposite of checked on each tap,
        // and clip(shape) keeps its press feedback inside the rounded corners.
        Box(
            modifier = Modifier
                .toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = { onCheckedChange(it) },
                )
                .clip(shape),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on checked, so when it flips the outgoing and incoming content animate
            // together for 500 ms each, and the unchecked side draws nothing.
            AnimatedContent(
                targetState = checked,
                modifier = Modifier.fillMaxSize(),
                transitionSpec = {
                    scaleIn(animationSpec = tween(500)) togetherWith
                            scaleOut(animationSpec = tween(500))
                },
                contentAlignment = Alignment.Center,
                label = "checkmark animation",
            ) { isChecked ->
                if (isChecked) {
                    // Appears only while the animated state is true, tinted with checkmarkColor.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp)
                            .align(Alignment.Center),
                        tint = checkmarkColor,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PgCheckBoxPreview() {
    // The 2dp border overrides the 1.5dp default.
    PgCheckBox(
        checked = true,
        onCheckedChange = {},
        modifier = Modifier,
        size = 24.dp,
        borderSize = 2.dp,
    )
}
