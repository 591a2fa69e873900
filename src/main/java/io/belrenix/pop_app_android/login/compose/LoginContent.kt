/*
 * Draws a stateless login screen: the caller owns the username and password text and the preparing
 * and error flags, and gets each edit or tap back through a callback. A cropped header image sits
 * behind a scrolling column holding the logo, two rounded text fields, the enter button, a
 * divider, a QR code button and an optional extra button. A back arrow is layered on top when
 * requested. Only the password visibility toggle is kept here, and checkDL runs once when the
 * screen enters composition.
 */
package io.belrenix.pop_app_android.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.textfields.PgTextField
import io.belrenix.pop_app_android.common.compose.components.textfields.TextFieldType
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.darkRed
import io.belrenix.pop_app_android.common.compose.theme.color.greyButton
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnWhite
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.slate
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * isTextError restyles both fields at once, and isPreparing adds a spinner to the enter button and
 * makes it ignore taps. additionalButtonClick controls whether the extra button appears, while
 * additionalButtonName only supplies its title.
 */
@Composable
fun LoginContent(
    username: String,
    password: String,
    onUsernameChange: (value: String) -> Unit,
    onPasswordChange: (value: String) -> Unit,
    onCameraPermissionRequest: () -> Unit,
    isPreparing: Boolean,
    isTextError: Boolean,
    onNext: () -> Unit,
    hasBack: Boolean,
    onBack: () -> Unit,
    checkDL: () -> Unit,
    additionalButtonClick: (() -> Unit)? = null,
    additionalButtonName: String? = null,
) {
    // rememberSaveable keeps the show/hide choice across configuration changes and activity
    // recreation. It starts false, so the password is masked on first display.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // The key is the constant true, so the effect is never restarted by recomposition. It runs
    // checkDL once each time LoginContent enters composition, and again if the screen leaves and
    // later comes back.
    LaunchedEffect(key1 = true) {
        checkDL()
    }

    // Box draws its children in order: the header image first, the scrolling column over it, and
    // the back arrow last. The arrow is therefore on top and receives taps where it overlaps the
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart,
    ) {
        // Lies outside the scrolling column, so it stays fixed while the content scrolls over it.
        // Crop scales the drawable to cover the full width by 115dp and trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.bg_login),
            contentDescription = null,
            modifier = Modifier
                .height(115.dp)
                .fillMaxWidth()
                .align(alignment = Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // The padding modifier comes after verticalScroll, so the insets are part of the scrolled
        // content and scroll away with it. The 32dp side padding plus the 24dp horizontal padding
        // on each field and button puts them 56dp from each screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .pgPadding(
                    addStatusBarPadding = true,
                    start = 32.dp,
                    end = 32.dp,
                    top = 52.dp,
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // shadow with a nonzero elevation also clips by default. The white background and the
            // logo are therefore cut to the 32dp rounded shape. FillHeight scales the drawable to
            // the 120dp height while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .background(white),
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The indicator lines are transparent, so the CircleShape border is the only outline.
            // When isTextError is true, that border turns darkRed and the fill becomes darkRed at
            // 10% alpha; otherwise the border is grey and the fill white. ImeAction.Next marks the
            // keyboard action as moving on to the password.
            PgTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .border(
                        width = 1.dp,
                        color = if (isTextError.not()) greyDividerOnWhite else darkRed,
                        shape = CircleShape
                    ),
                textFieldValue = username,
                textFieldType = TextFieldType.BASIC,
                placeholderText = stringResource(id = R.string.Label_Username),
                textStyle = SyveFenTheme.typography.FBT_M16,
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedContainerColor = if (isTextError.not()) white else darkRed.copy(0.1f),
                    unfocusedContainerColor = if (isTextError.not()) white else darkRed.copy(0.1f),
                ),
                onValueChange = onUsernameChange,
                imeAction = ImeAction.Next,
                shape = CircleShape
            )
            Spacer(modifier = Modifier.height(16.dp))


            // The password field uses the same error styling as the username field, so a single
            // flag marks both fields. The visual transformation only changes what is drawn.
            // onPasswordChange always receives the real typed text, whether or not it is masked.
            PgTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .border(
                        width = 1.dp,
                        color = if (isTextError.not()) greyDividerOnWhite else darkRed,
                        shape = CircleShape
                    ),
                textFieldValue = password,
                textFieldType = TextFieldType.BASIC,
                placeholderText = stringResource(id = R.string.Label_Password),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedContainerColor = if (isTextError.not()) white else darkRed.copy(0.1f),
                    unfocusedContainerColor = if (isTextError.not()) white else darkRed.copy(0.1f),
                ),
                trailingIcon = {
                    val image = if (passwordVisible) Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff

                    // Please provide localized description for accessibility services
                    val description = if (passwordVisible) "Hide password" else "Show password"

                    IconButton(onClick = {
                        passwordVisible = !passwordVisible
                    }) {
                        // Shows the open eye while the password is visible and the crossed eye
                        // while it is masked. Tapping flips passwordVisible, which recomposes the
                        // field with the other visual transformation.
                        Icon(imageVector = image, description)
                    }
                },
                keyboardType = KeyboardType.Password,
                onValueChange = onPasswordChange,
                textStyle = SyveFenTheme.typography.FBT_M16,
                imeAction = ImeAction.Done,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                shape = CircleShape
            )

            Spacer(modifier = Modifier.height(44.dp))

            // The button is enabled only when both strings are non-empty. For example, username
            // "a" with password "" gives the greyButton disabled look. isPreparing does not
            // disable the button; instead the onClick guard drops taps while it is true, so
            // repeated taps during a pending login never reach onNext a second time.
            Button(
                onClick = {
                    if (isPreparing.not()) {
                        onNext()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = username.isNotEmpty() && password.isNotEmpty(),
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
                colors = ButtonColors(
                    containerColor = primary100,
                    contentColor = white,
                    disabledContainerColor = greyButton,
                    disabledContentColor = white
                )
            ) {
                // Stacking lets the label stay centred on the full button width while the spinner
                // is pinned to the end of the same row, so showing the spinner does not shift the
                // text.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = R.string.BtnTitle_Enter),
                        style = SyveFenTheme.typography.FBT_SM18.copy(lineHeight = 23.sp),
                        textAlign = TextAlign.Center
                    )
                    // The second full-width Box aligned CenterEnd places the 26dp white spinner at
                    // the right edge of the primary100 button. It appears only while isPreparing
                    // is true.
                    if (isPreparing) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(26.dp),
                                color = white,
                                strokeWidth = 1.5.dp,
                                backgroundColor = Color.Transparent,
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                }
            }

            // The 32dp gaps above and below the 1dp divider set the credential login apart from
            // the QR code option.
            Spacer(modifier = Modifier.height(32.dp))
            HorizontalDivider(thickness = 1.dp, color = greyLight)
            Spacer(modifier = Modifier.height(32.dp))

            // The QR code button is always enabled, including while isPreparing is true. Each tap
            // goes straight to onCameraPermissionRequest.
            PgButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                onClick = onCameraPermissionRequest,
                title = stringResource(id = R.string.Label_TapQRCode),
                preIcon = R.drawable.ic_qrcode_solid,
                category = ButtonCategory.PRIMARY_MEDIUM,
                colorSchema = ButtonColorSchema(
                    textColor = slate,
                    backgroundColor = white,
                    iconColor = slate,
                    disabledContainerColor = white
                ),
                shape = CircleShape,
                enabled = true
            )

            // The extra button appears only when a click lambda is supplied. A null name then
            // falls back to an empty title, and a name given without a click lambda shows nothing.
            // The 64dp gap sets the extra button further apart than the spacing used elsewhere.
            if (additionalButtonClick != null) {
                Spacer(modifier = Modifier.height(64.dp))
                PgButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    onClick = additionalButtonClick,
                    title = additionalButtonName ?: "",
                    category = ButtonCategory.PRIMARY_MEDIUM,
                    colorSchema = ButtonColorSchema(
                        textColor = slate,
                        backgroundColor = white,
                        iconColor = slate,
                        disabledContainerColor = white
                    ),
                    shape = CircleShape,
                    enabled = true
                )
            }
        }

        // The arrow is drawn only when hasBack is true, aligned to the top-left of the outer Box
        // and above the column, so it is never covered.
        if (hasBack) {
            // The remembered interaction source together with indication = null makes the arrow
            // respond to taps without a ripple. Padding comes before clickable, so only the image
            // itself, not its padding, is the touch target. The white tint keeps the arrow visible
            // over the header image.
            val source = remember { MutableInteractionSource() }
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.TopStart)
                    .padding(start = 12.dp, top = 60.dp, end = 12.dp, bottom = 12.dp)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = onBack
                    ),
                colorFilter = ColorFilter.tint(color = Color.White)
            )
        }
    }
}

/**
 * Uses empty fields with isPreparing and isTextError both true, so it shows the red-styled fields
 * and the disabled grey button with its spinner. The extra button is left out because its
 * parameters keep their null defaults.
 */
@Preview
@Composable
fun LoginContentPreview(
) {
    LoginContent(
        username = "",
        password = "",
        onUsernameChange = {},
        onPasswordChange = {},
        onCameraPermissionRequest = {},
        isPreparing = true,
        isTextError = true,
        onNext = {},
        hasBack = false,
        onBack = {},
        checkDL = {}
    )
}
