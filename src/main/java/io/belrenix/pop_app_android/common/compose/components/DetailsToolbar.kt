/*
 * Draws a full-width top bar for a details screen with a single back button that calls the
 * supplied back callback when pressed.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.color.activitiesTransparentWhite

@Composable
fun DetailsToolbar(
    back: () -> Unit,
    hasLike: Boolean,
    onLikeClick: () -> Unit
) {
    // zIndex(4f) draws this row above any sibling in the same parent with a lower zIndex, so the
    // bar can overlay content that shares its space. Children are pushed to opposite ends and
    // centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(4f)
            .pgPadding(
                true
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon-only medium button showing the back arrow, with a white background and
        // activitiesTransparentWhite used for both the disabled container and the icon.
        PgButton(
            onClick = back,
            preIcon = R.drawable.ic_arrow_back,
            category = ButtonCategory.ICON_ONLY_MEDIUM,
            applyTintToIcons = false,
            colorSchema = ButtonColorSchema(
                backgroundColor = Color.White,
                disabledContainerColor = activitiesTransparentWhite,
                textColor = Color.White,
                iconColor = activitiesTransparentWhite
            )
        )
    }
}
