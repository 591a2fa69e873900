/*
 * Holds twenty-two named text styles as one value that a theme can pass around whole.
 */
package io.belrenix.pop_app_android.common.compose.theme.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class SyvefenTypography(
    val FBT_R12 : TextStyle,
    val FBT_R14 : TextStyle,
    val FBT_R16 : TextStyle,
    val FBT_R18 : TextStyle,
    val FBT_R20 : TextStyle,

    val FBT_M14 : TextStyle,
    val FBT_SM14 : TextStyle,
    val FBT_M16 : TextStyle,
    val FBT_M18 : TextStyle,
    val FBT_SM16 : TextStyle,
    val FBT_SM18 : TextStyle,
    val FBT_SM20 : TextStyle,
    val FBT_SM24 : TextStyle,
    val FBT_SM32 : TextStyle,

    val FBT_B14 : TextStyle,
    val FBT_B18 : TextStyle,
    val FBT_B20 : TextStyle,
    val FBT_B24 : TextStyle,
    val FBT_B32 : TextStyle,
    val FBT_B40 : TextStyle,

    val FBT_SM12 : TextStyle,
    val FBT_M24 : TextStyle,
)
