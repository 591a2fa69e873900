/*
 * Exposes one private main color read-only through a getter function.
 */
package colors

import androidx.compose.ui.graphics.Color

private val mainColor = Color(0xFFFF6A38)

fun getMainColor(): Color = mainColor
