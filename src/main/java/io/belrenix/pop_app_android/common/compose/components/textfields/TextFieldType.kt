/*
 * Three text field kinds; declaration order sets each constant's ordinal, 0 to 2.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

enum class TextFieldType {
    BASIC,
    OUTLINED,
    DEFAULT,
}
