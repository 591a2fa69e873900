/*
 * Builds a full-width top bar row for account screens, with a back button on the left, optional
 * middle content and an action button on the right. Two overloads share one layout: a leading
 * slot, a spacer, the middle content, a spacer, and a trailing slot. Any missing button is
 * replaced by a zero-alpha placeholder, so both side slots keep their width. The first overload
 * shows a title, an image or both, plus a text skip action. The second shows an add-account icon
 * and derives every button tint from one color.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.PgSpacer
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.primary14

/**
 * Title and image are independent. Passing both draws the text followed by a 32 dp tall cropped
 * image between the spacers, and passing neither leaves only the side slots.
 */
@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null,
    title: String? = null,
    image: Int? = null,
    skipColor: Color = primary100,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without onBack, the leading slot gets an invisible text-style button instead, so the row
        // still reserves space there.
        if (onBack != null) {
            PgButton(
                onClick = onBack,
                preIcon = R.drawable.ic_back_white,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = primary100,
                    backgroundColor = primary14,
                    iconColor = primary100,
                    disabledContainerColor = primary14
                )
            )
        } else {
            FakeSkipBtn()
        }

        PgSpacer()
        if (title != null) {
            Text(
                text = title,
                style = SyveFenTheme.typography.FBT_SM32
            )
        }
        // The image is a drawable resource id, and its contentDescription is null, so
        // accessibility services treat it as decoration.
        if (image != null) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.height(32.dp),
                contentScale = ContentScale.Crop
            )
        }
        PgSpacer()
        // skipColor tints both the text and the icon of the skip button, whose background stays
        // transparent even when disabled.
        if (onSkip != null) {
            PgButton(
                onClick = onSkip,
                title = stringResource(id = R.string.BtnTitle_Skip),
                category = ButtonCategory.TEXT_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = skipColor,
                    backgroundColor = Color.Transparent,
                    iconColor = skipColor,
                    disabledContainerColor = Color.Transparent
                )
            )
        } else {
            // Without onSkip, the trailing slot gets an invisible icon-only button.
            FakeOnBackBtn()
        }
    }
}

/**
 * Account-list variant: back and add-account icon buttons, both tinted from the single iconColor.
 */
@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    newAccount: (() -> Unit)? = null,
    iconColor: Color = primary100,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            PgButton(
                onClick = onBack,
                preIcon = R.drawable.ic_arrow_back,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = iconColor,
                    backgroundColor = iconColor.copy(alpha = .14f),
                    iconColor = iconColor,
                    disabledContainerColor = iconColor.copy(alpha = .14f)
                )
            )
        } else {
            FakeSkipBtn()
        }

        PgSpacer()

        // When newAccount is null, an invisible back-arrow-sized button holds the trailing slot.
        if (newAccount != null) {
            PgButton(
                onClick = newAccount,
                preIcon = R.drawable.v2_ic_add_white,
                category = ButtonCategory.ICON_ONLY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = iconColor,
                    backgroundColor = iconColor.copy(alpha = .14f),
                    iconColor = iconColor,
                    disabledContainerColor = iconColor.copy(alpha = .14f)
                )
            )
        } else {
            FakeOnBackBtn()
        }
    }
}

// Invisible icon button that takes the back button's space, keeping the middle content centered.
@Composable
private fun FakeOnBackBtn() {
    // onClick is empty, so tapping the invisible area does nothing. alpha(0f) hides the drawing
    // but keeps the measured size.
    PgButton(
        onClick = { },
        preIcon = R.drawable.ic_arrow_back,
        category = ButtonCategory.ICON_ONLY_MEDIUM,
        modifier = Modifier.alpha(0f)
    )
}

// Invisible text button that takes the skip button's space, keeping the middle content centered.
@Composable
private fun FakeSkipBtn() {
    PgButton(
        onClick = { },
        title = stringResource(id = R.string.BtnTitle_Skip),
        category = ButtonCategory.TEXT_ONLY_MEDIUM,
        modifier = Modifier.alpha(0f)
    )
}

/**
 * Renders every slot filled: back, title, logo image and skip.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 44)
@Composable
fun TopNavigationBarPreview() {
    SyveFenTheme {
        TopNavigationBar(
            onBack = { },
            onSkip = { },
            title = "Title Text",
            image = io.belrenix.pop_app_android.R.drawable.v2_drawer_logo
        )
    }
}

/**
 * Only back is supplied, so the trailing slot falls to the placeholder.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 44)
@Composable
fun TopNavigationBarJustBackPreview() {
    SyveFenTheme {
        TopNavigationBar(
            onBack = { },
        )
    }
}

/**
 * Only skip is supplied, so the leading slot falls to the placeholder.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 44)
@Composable
fun TopNavigationBarJustSkipPreview() {
    SyveFenTheme {
        TopNavigationBar(
            onSkip = { },
        )
    }
}
