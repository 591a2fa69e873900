/*
 * Renders a consent screen: a cropped header image with an overlaid logo, an intro paragraph, two
 * checkbox rows for terms and privacy, and a bottom row with decline and accept buttons. The two
 * consent flags live in TermsConditionsContent and are passed down to each checkbox row, which
 * writes its own flag back. The accept button is enabled only while both flags are true. Tapping
 * the underlined suffix of a row resolves that row's link string and hands it, with the current
 * context, to the caller's openLink. The decline and accept callbacks are forwarded as is, and the
 * screen keeps no other state.
 */
package io.belrenix.pop_app_android.login.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.PgCheckBox
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * The caller owns navigation and link handling. This composable only tracks the two checkbox flags
 * and decides whether accept can be pressed.
 */
@Composable
fun TermsConditionsContent(
    modifier: Modifier = Modifier,
    openLink: (Context?, String?) -> Unit,
    decline: () -> Unit,
    accept: () -> Unit,
) {
    // remember keeps each flag across recompositions, but not across leaving the composition or a
    // configuration change, since rememberSaveable is not used; both flags then start again at
    // false.
    val termsAccepted    = remember { mutableStateOf(false)                    }
    val privacyAccepted  = remember { mutableStateOf(false)                    }
    val context          = LocalContext.current
    // Resolved once here and substituted into the intro and both checkbox format strings, so all
    // three show the same name.
    val appName          = stringResource(R.string.app_name)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        // Background upper layer
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white),
            verticalArrangement = Arrangement.Top, // Align to the top
            horizontalAlignment = Alignment.Start
        ) {

            Image(
                painter = painterResource(id = R.drawable.bg_login),
                contentDescription = "Login top background",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(115.dp),
                contentScale = ContentScale.Crop
            )
            // Leaves room for the overlaid logo. The logo ends at 55 + 120 = 175 dp from the top,
            // while the text below starts at 115 + 120 = 235 dp, so the two do not overlap.
            Spacer(modifier = Modifier.height(120.dp))

            val termsText = stringResource(R.string.Label_Terms_Intro, appName)
            Text(
                text = termsText,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = SyveFenTheme.typography.FBT_M16
            )

            Spacer(modifier = Modifier.height(28.dp))

            // The same MutableState instance is passed down, so the row's checkbox writes straight
            // into the flag that the accept button reads.
            RowAcceptTermsOrPrivacy(
                termsAccepted,
                R.string.Label_Terms_Checkbox,
                R.string.AcceptTermsLink,
                appName,
                openLink,
                context
            )

            Spacer(modifier = Modifier.height(28.dp))

            RowAcceptTermsOrPrivacy(
                privacyAccepted,
                R.string.Label_Privacy_Checkbox,
                R.string.AcceptPrivacyLink,
                appName,
                openLink,
                context
            )
        }

        // Logo overlay at the top center
        Image(
            painter = painterResource(id = R.drawable.logo_login),
            contentDescription = "Logo Pop Guide",
            modifier = Modifier
                .padding(top = 55.dp)
                .size(120.dp)
                .align(Alignment.TopCenter)
                .shadow(12.dp, RoundedCornerShape(18.dp))
        )

        // Bottom section with Decline & Accept buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enclosing row is declared last in the Box, so it draws over the column, and its
            // white background hides any column content that reaches the bottom.
            PgButton(
                onClick = decline,
                title = stringResource(R.string.BtnTitle_Decline)
            )

            // Both flags must be true. With terms checked and privacy unchecked, true && false
            // gives false, so the button stays disabled.
            PgButton(
                onClick = accept,
                title = stringResource(R.string.BtnTitle_Accept),
                enabled = termsAccepted.value && privacyAccepted.value
            )
        }
    }
}

/**
 * mainText and linkString are string resource ids. mainText is formatted with appName, and
 * linkString is only resolved when the suffix is tapped.
 */
@Composable
private fun RowAcceptTermsOrPrivacy(
    isAccepted: MutableState<Boolean>,
    mainText: Int,
    linkString: Int,
    appName: String,
    openLink: (Context?, String?) -> Unit,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checking or unchecking assigns the new value to the caller's state, which recomposes
        // TermsConditionsContent and re-evaluates the accept button's enabled flag.
        PgCheckBox(
            checked = isAccepted.value,
            onCheckedChange = { isAccepted.value = it },
            modifier = Modifier.size(32.dp),
            borderColorUnchecked = primary100,
            backgroundColorChecked = Color.Transparent,
            backgroundColorUnchecked = Color.Transparent,
            checkmarkColor = primary100
        )
        Spacer(modifier = Modifier.width(12.dp))
        TextWithClickableSuffix(
            mainText = stringResource(mainText, appName),
            clickableText = stringResource(R.string.Label_Read),
            onClick = { openLink(context, ContextCompat.getString(context, linkString)) }
        )
    }
}

/**
 * Joins the main text and a styled suffix into one annotated string, and reports clicks only when
 * they land on the suffix.
 */
@Composable
fun TextWithClickableSuffix(
    mainText: String,
    clickableText: String,
    clickableTextColor: Color = primary100,
    onClick: () -> Unit
) {
    val annotatedString = buildAnnotatedString {
        // The single space appended next is what the click check accounts for with its + 1.
        append(mainText)
        append(" ")
        withStyle(
            SpanStyle(
                color = clickableTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(clickableText)
        }
    }

    // Only clicks on the suffix (after the main text and the space) trigger onClick
    val onTextClick = remember(mainText, onClick) {
        { offset: Int ->
            if (offset >= mainText.length + 1) onClick()
        }
    }

    // Worked case: for a mainText of length 6, offsets 0–5 are the main text and offset 6 is the
    // space, so only taps at offset 7 or beyond, which is the suffix, call onClick.
    ClickableText(
        text = annotatedString,
        onClick = onTextClick
    )
}
