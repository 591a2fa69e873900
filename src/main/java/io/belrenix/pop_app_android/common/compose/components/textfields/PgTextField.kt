/*
 * Renders one text field in one of three Material 3 styles, chosen by TextFieldType, and gives
 * each style the same value, callbacks and keyboard settings. PgTextField remembers a single
 * MutableInteractionSource and hands it to the chosen variant. That variant reads focus from it
 * through collectIsFocusedAsState and draws a focus border with getFocusedBorder. The field keeps
 * no text of its own: each keystroke goes to onValueChange, and the shown text changes only when
 * the caller passes the new string back as textFieldValue. The DEFAULT and OUTLINED variants run
 * validateCondition on the current value during composition, and a true result switches them into
 * error styling. The BASIC variant takes no validation but lets the caller set padding, shape and
 * colors.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.common.compose.components.utils.extensions.getErrorBorder
import io.belrenix.pop_app_android.common.compose.components.utils.extensions.getFocusedBorder
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.darkRed
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnWhite
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * Public entry point. Because it carries the ExperimentalMaterial3Api opt-in marker, callers must
 * opt in too. Only the BASIC variant receives shape, paddingValues and colors. The other two
 * variants fix their own 14.dp corner radius and grey container colors, so changing these
 * parameters has no visible effect on them.
 */
@ExperimentalMaterial3Api
@Composable
fun PgTextField(
    modifier: Modifier = Modifier,
    // MUST provide an outer value that is updated
    textFieldValue: String = "",
    textFieldType: TextFieldType = TextFieldType.DEFAULT,
    placeholderText: String,
    errorText: String = "",
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    shape: Shape = RoundedCornerShape(12.dp),
    onAction: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean = false,
    validateCondition: ((String) -> Boolean)? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textStyle: TextStyle = SyveFenTheme.typography.FBT_R16,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 12.dp
    ),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedContainerColor = white,
        unfocusedContainerColor = white,
        disabledContainerColor = white
    )

) {
    // Remembered so the same source survives recomposition and focus state is not lost between
    // frames. It is created here rather than inside each variant, so whichever branch is shown
    // reads focus from the one object that the underlying text field writes to.
    var interactionSource = remember { MutableInteractionSource() }

    // The Column adds no spacing or alignment of its own. The caller's modifier goes to the inner
    // field, not to this Column.
    Column {
        when (textFieldType) {
            TextFieldType.DEFAULT -> {
                // DEFAULT forwards onAction and validateCondition. Its width always fills the
                // parent, because VcpDefaultTextField appends fillMaxWidth after the caller's
                // modifier.
                VcpDefaultTextField(
                    textFieldValue = textFieldValue,
                    onValueChange = onValueChange,
                    validateCondition = validateCondition,
                    interactionSource = interactionSource,
                    modifier = modifier,
                    readOnly = readOnly,
                    enabled = enabled,
                    singleLine = singleLine,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                    onAction = onAction,
                    placeholderText = placeholderText,
                    trailingIcon = trailingIcon,
                    leadingIcon = leadingIcon,
                    visualTransformation = visualTransformation,
                    textStyle = textStyle
                )
            }
            TextFieldType.OUTLINED -> {
                // OUTLINED takes the same inputs as DEFAULT, but the value is passed under a
                // different parameter name. Nothing widens its modifier here, so its width follows
                // the caller's modifier or its own content.
                VcpOutlinedTextField(
                    outlinedTextFieldValue = textFieldValue,
                    onValueChange = onValueChange,
                    validateCondition = validateCondition,
                    interactionSource = interactionSource,
                    modifier = modifier,
                    readOnly = readOnly,
                    enabled = enabled,
                    singleLine = singleLine,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                    onAction = onAction,
                    visualTransformation = visualTransformation,
                    placeholderText = placeholderText,
                    trailingIcon = trailingIcon,
                    leadingIcon = leadingIcon,
                    textStyle = textStyle
                )
            }
            TextFieldType.BASIC -> {
                // BASIC is the only branch given paddingValues, colors and shape. It receives
                // neither validateCondition nor onAction, so it never shows error styling and runs
                // the library's default keyboard actions.
                VcpBasicTextField(
                    basicTextFieldValue = textFieldValue,
                    readOnly = readOnly,
                    enabled = enabled,
                    singleLine = singleLine,
                    modifier = modifier,
                    interactionSource = interactionSource,
                    onValueChange = onValueChange,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                    placeholderText = placeholderText,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    textStyle = textStyle,
                    paddingValues = paddingValues,
                    colors = colors,
                    shape = shape,
                    visualTransformation = visualTransformation
                )
            }
            else -> {
            }
        }
    }
}

/**
 * Outlined variant. Every border color is transparent, so any visible outline comes only from the
 * getFocusedBorder and getErrorBorder modifiers. Both can apply at once when the field is focused
 * and the condition returns true. The container stays greyDividerOnWhite in every state, and an
 * error shows through the error text color, darkRed at 60% alpha.
 */
@Composable
@ExperimentalMaterial3Api
private fun VcpOutlinedTextField(
    outlinedTextFieldValue: String,
    onValueChange: (String) -> Unit,
    validateCondition: ((String) -> Boolean)?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    readOnly: Boolean,
    enabled: Boolean,
    singleLine: Boolean,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    onAction: KeyboardActions,
    visualTransformation: VisualTransformation,
    placeholderText: String,
    trailingIcon: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    textStyle: TextStyle = SyveFenTheme.typography.FBT_R16
) {
    // validateCondition runs on the current value, not the typed one, twice per composition: once
    // for the border modifier and once for isError. A null condition yields false, so no error is
    // shown. Example: with the condition { it.isEmpty() } and a value of "", the result is true,
    // so the error border and red text appear. Typing "a" makes the caller pass back "a", which
    // gives false on the next composition.
    OutlinedTextField(
        value = outlinedTextFieldValue,
        onValueChange = { typedValue ->
            run {
                // The caller must store typedValue and pass it back as the value. Otherwise
                // OutlinedTextField keeps showing the old string and the keystroke appears lost.
                onValueChange(typedValue)
                validateCondition?.invoke(typedValue)
            }
        },
        singleLine = singleLine,
        textStyle = textStyle.copy(lineHeight = 20.sp),
        modifier = modifier
            .getFocusedBorder(isFocused = interactionSource.collectIsFocusedAsState().value)
            .getErrorBorder(isError = validateCondition?.invoke(outlinedTextFieldValue) ?: false),
        placeholder = {
            Text(
                text = placeholderText,
                color = greyDescription,
                style = textStyle,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction,
        ),
        keyboardActions = onAction,
        shape = RoundedCornerShape(14.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        enabled = enabled,
        readOnly = readOnly,
        isError = validateCondition?.invoke(outlinedTextFieldValue) ?: false,
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = Color.Black,
            errorTextColor = darkRed.copy(alpha = 0.6f),
            focusedContainerColor = greyDividerOnWhite,
            unfocusedContainerColor = greyDividerOnWhite,
            errorContainerColor = greyDividerOnWhite,
            disabledContainerColor = greyDividerOnWhite,
            unfocusedBorderColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            errorBorderColor = Color.Transparent
        )
    )
}

/**
 * Default variant. The indicator line is transparent in the focused, unfocused and error states.
 * An error is shown by the container turning darkRed at 60% alpha and by getErrorBorder. Unlike
 * the outlined variant, it hides the focus border while the condition returns true, so at most one
 * of the two borders is drawn.
 */
@Composable
@ExperimentalMaterial3Api
private fun VcpDefaultTextField(
    textFieldValue: String,
    onValueChange: (String) -> Unit,
    validateCondition: ((String) -> Boolean)?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    readOnly: Boolean,
    enabled: Boolean,
    singleLine: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onAction: KeyboardActions,
    placeholderText: String,
    trailingIcon: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    visualTransformation: VisualTransformation,
    textStyle: TextStyle = SyveFenTheme.typography.FBT_M16
) {
    // The focus border needs both focus and a condition result that is not true. Tracing a focused
    // field: with a null condition, null != true holds, so the focus border shows. If the
    // condition returns false, the focus border shows. If it returns true, only the error border
    // shows. The modifier tests == true and isError uses ?: false; both treat a null condition as
    // no error, so the border and the container color always agree.
    TextField(
        value = textFieldValue,
        onValueChange = { typedValue ->
            run {
                // As in the outlined variant, the value shown only changes once the caller feeds
                // typedValue back as textFieldValue.
                onValueChange(typedValue)
                validateCondition?.invoke(typedValue)
            }
        },
        singleLine = singleLine,
        textStyle = textStyle.copy(lineHeight = 20.sp),
        modifier = modifier.fillMaxWidth()
            .getFocusedBorder(
                // No focus border while the current value fails validation
                isFocused = interactionSource.collectIsFocusedAsState().value && validateCondition?.invoke(textFieldValue) != true
            )
            .getErrorBorder(isError = validateCondition?.invoke(textFieldValue) == true),
        placeholder = {
            Text(
                text = placeholderText,
                color = greyDescription,
                style = textStyle,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction,
        ),
        keyboardActions = onAction,
        shape = RoundedCornerShape(14.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        enabled = enabled,
        readOnly = readOnly,
        isError = validateCondition?.invoke(textFieldValue) ?: false,
        colors = TextFieldDefaults.colors(
            // Indicator
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            // Container
            focusedContainerColor = greyDividerOnWhite,
            unfocusedContainerColor = greyDividerOnWhite,
            errorContainerColor = darkRed.copy(alpha = 0.6f),
        )
    )
}


/**
 * Built on BasicTextField with the Material decoration box, so the caller controls padding, shape
 * and colors that TextField and OutlinedTextField would otherwise fix. The interaction source is
 * shared by the text field and the decoration, so both see the same state.
 */
@Composable
@ExperimentalMaterial3Api
private fun VcpBasicTextField(
    basicTextFieldValue: String,
    readOnly: Boolean,
    enabled: Boolean,
    singleLine: Boolean,
    modifier: Modifier,
    interactionSource: InteractionSource,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    placeholderText: String,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    textStyle: TextStyle = SyveFenTheme.typography.FBT_R16,
    paddingValues: PaddingValues,
    colors: TextFieldColors,
    shape: Shape,
    visualTransformation: VisualTransformation
) {
    // BasicTextField draws no container, indicator or placeholder itself. DecorationBox paints the
    // background from colors and shape, applies paddingValues and places the placeholder and icons
    // around innerTextField. The cast succeeds because PgTextField always passes the
    // MutableInteractionSource it remembered. The decoration box gets the same object, so its
    // focus-dependent colors follow the real focus of the text field.
    BasicTextField(
        value = basicTextFieldValue,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions.Default,
        singleLine = singleLine,
        interactionSource = interactionSource as MutableInteractionSource,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = basicTextFieldValue,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = placeholderText,
                        color = greyDescription,
                        style = textStyle,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                contentPadding = paddingValues
            )
        },
        onValueChange = { typedValue -> onValueChange(typedValue) },
        visualTransformation = visualTransformation
    )
}
