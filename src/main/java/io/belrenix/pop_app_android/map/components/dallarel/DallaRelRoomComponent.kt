/*
 * Shows a full-screen form where the user types a code into an OTP field and then taps a button to
 * play audio for that code. The typed text and an enabled flag are kept in remembered state. The
 * OTP callback is the only place that writes both values during typing, and the play button reads
 * them. An optional close button clears both values before calling the caller's close callback.
 * Two weighted spacers keep the title, prompt and field centred between a fixed top gap and the
 * bottom button.
 */
package io.belrenix.pop_app_android.map.components.dallarel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.components.textfields.OTP
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * Component for the DallaRel room
 */
@Composable
fun DallaRelRoomComponent(
    modifier: Modifier = Modifier,
    brandColor: Color = primary100,
    onPlayAudio: (code: String) -> Unit,
    close: (() -> Unit)? = null
) {
    // The caller's modifier only sizes the Surface, so padding and background from the caller wrap
    // the whole screen rather than the inner column.
    Surface(modifier = modifier.fillMaxSize()) {
        // Built once and applied to the outer column: a grey background at 40% alpha, status-bar
        // padding, no side or top padding, and 24dp at the bottom under the play button.
        val contentModifier = Modifier
            .fillMaxSize()
            .background(greyBackgroundLight.copy(alpha = 0.4f))
            .pgPadding(
                addStatusBarPadding = true,
                start = 0.dp,
                end = 0.dp,
                top = 0.dp,
                bottom = 24.dp
            )

        // Holds the code typed so far, starting empty. Plain remember keeps it across
        // recompositions but not across a configuration change, so a rotation resets the field.
        val otpValue = remember { mutableStateOf("") }
        // Mirrors the completed flag reported by OTP instead of being worked out from the code's
        // length, so the play button follows whatever OTP decides counts as complete.
        val isVerifyEnabled = remember { mutableStateOf(false) }

        // Read during composition so the OTP callback can clear focus later without asking for the
        // composition local again.
        val focusManager = LocalFocusManager.current

        Column(modifier = contentModifier) {

            // When close is null the whole top row is skipped, so the screen has no close button.
            close?.let {
                // Keyed on the state holders and close, so a new lambda is made only when close
                // changes. It resets the code and the enabled flag first, so the field is empty if
                // this component stays in composition after closing.
                val onCloseClick = remember(otpValue, isVerifyEnabled, close) {
                    {
                        otpValue.value = ""
                        isVerifyEnabled.value = false
                        close()
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pgPadding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // An icon-only button tinted with brandColor on a 14% alpha brand background.
                    // The same colour is set for the disabled state, although this button is never
                    // disabled.
                    PgButton(
                        category = ButtonCategory.ICON_ONLY_MEDIUM,
                        preIcon = R.drawable.v2_ic_close,
                        colorSchema = ButtonColorSchema(
                            textColor = brandColor,
                            backgroundColor = brandColor.copy(alpha = 0.14f),
                            iconColor = brandColor,
                            disabledContainerColor = brandColor.copy(alpha = 0.14f)
                        ),
                        onClick = onCloseClick
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(48.dp))
                // This spacer and the one below the field split the leftover height equally. For
                // example, 200dp spare gives 100dp above the title and 100dp below the field,
                // which centres the block.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.Label_Start_Tour),
                    modifier = Modifier.fillMaxWidth(),
                    style = SyveFenTheme.typography.FBT_B32,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.Label_Enter_Code),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    style = SyveFenTheme.typography.FBT_M16,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(32.dp))

                // On each edit the callback stores completed and then the code. Focus is cleared
                // only when completed is true, so a partial code leaves the field focused.
                OTP(
                    modifier = Modifier.fillMaxWidth(),
                    otpText = otpValue.value,
                    highlightColor = brandColor,
                    onOtpTextChange = { code, completed ->
                        if (completed) {
                            focusManager.clearFocus()
                        }

                        isVerifyEnabled.value = completed
                        otpValue.value = code
                    })

                Spacer(modifier = Modifier.height(32.dp))
                Spacer(Modifier.weight(1f))

                // Reads otpValue.value when the button is clicked, not when the lambda is created,
                // so the latest code is passed even though the lambda is remembered.
                val onPlayClick = remember(onPlayAudio, otpValue) {
                    {
                        onPlayAudio(otpValue.value)
                    }
                }

                // Enabled only while the OTP reports a completed code. When disabled, the
                // background drops to brandColor at 30% alpha.
                PgButton(
                    title = stringResource(id = R.string.Btn_Play_Audio),
                    preIcon = R.drawable.ic_play_arrow_white_24dp,
                    category = ButtonCategory.PRIMARY_LARGE,
                    enabled = isVerifyEnabled.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    colorSchema = ButtonColorSchema(
                        textColor = white,
                        backgroundColor = brandColor,
                        iconColor = white,
                        disabledContainerColor = brandColor.copy(alpha = .3f),
                    ),
                    onClick = onPlayClick,
                )
            }
        }
    }
}

/**
 * Renders the component with no-op callbacks. Because close is not null, the close button is
 * shown.
 */
@Composable
fun DallaRelRoomComponentPreview(modifier: Modifier = Modifier) {
    DallaRelRoomComponent(
        onPlayAudio = {},
        close = {},
    )
}
