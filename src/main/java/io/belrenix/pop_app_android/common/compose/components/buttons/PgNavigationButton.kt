package io.belrenix.pop_app_android.common.compose.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

private val navigationButtonSize = 48.dp

/**
 * A round bar button: the icon tinted iconColor on a colorFill circle.
 */
@Composable
fun PgNavigationButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconColor: Color,
    colorFill: Color
) {
    Box(
        modifier = modifier
            .size(navigationButtonSize)
            .clip(CircleShape)
            .background(colorFill)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = iconColor, modifier = Modifier.size(24.dp))
    }
}

/**
 * Takes a navigation button's place where a bar has none, so the bar keeps its layout.
 */
@Composable
fun PgNavigationButtonFake() {
    Box(modifier = Modifier.size(navigationButtonSize))
}
