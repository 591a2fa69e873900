/*
 * Builds a top navigation bar as one Row: a leading slot, an optional title and a trailing slot,
 * with a PgSpacer between the title and each slot. Each slot shows a PgNavigationButton only when
 * its click lambda is given, and otherwise shows PgNavigationButtonFake. A preview renders three
 * variants inside SyveFenTheme.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import io.belrenix.pop_app_android.common.compose.components.buttons.PgNavigationButton
import io.belrenix.pop_app_android.common.compose.components.buttons.PgNavigationButtonFake
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.primary14

/**
 * The modifier argument styles the Row, and modifierIcons goes to both buttons. The two sides
 * share one background color but take separate icons and tints.
 */
@Composable
fun TopNavBarButtonsTitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleStyle: TextStyle = SyveFenTheme.typography.FBT_M18,
    preIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    postIcon: ImageVector = Icons.Default.Close,
    tintPostIcon: Color = primary100,
    tintPreIcon: Color = primary100,
    backgroundIconColor: Color = primary14,
    modifierIcons: Modifier = Modifier,
    preClick: (() -> Unit)? = null,
    postClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null preClick is what decides that no leading button is shown. There is no separate
        // flag for this, so passing a lambda always makes the button appear.
        if (preClick != null) {
            PgNavigationButton(
                preIcon,
                preClick,
                modifierIcons,
                tintPreIcon,
                backgroundIconColor
            )
        } else {
            // Taking the place of the missing button means the Row always has an element before
            // the first PgSpacer.
            PgNavigationButtonFake()
        }
        PgSpacer()
        // A null title emits nothing here, so the two PgSpacer calls end up side by side.
        if (title != null) {
            Text(
                text = title,
                style = titleStyle
            )
        }
        PgSpacer()
        if (postClick != null) {
            // This mirrors the leading side but uses postIcon and tintPostIcon.
            PgNavigationButton(
                postIcon,
                postClick,
                modifierIcons,
                tintPostIcon,
                backgroundIconColor,
            )
        } else {
            PgNavigationButtonFake()
        }
    }
}

@Preview
@Composable
fun TopNavBarButtonsTitlePreview() {
    SyveFenTheme {
        // The Column stacks a trailing-only bar, a leading-only bar and a bar with both buttons.
        Column {

            // Close
            TopNavBarButtonsTitle(
                title = "Close",
                postClick = { }
            )

            // Back
            TopNavBarButtonsTitle(
                title = "Back",
                preClick = { }
            )

            // Both
            TopNavBarButtonsTitle(
                title = "Both",
                preClick = { },
                postClick = { }
            )
        }
    }
}
