/*
 * Defines a shape whose outline is a row of full-height rectangles spread evenly across the width,
 * like a dashed line. The step in dp is converted to pixels and rounded to a whole number of
 * steps. Each step then gets one rectangle at its left edge.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(val step: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // Rounds so the width holds a whole number of steps. For example, a width of 100px with a
        // 12px step gives 8.33, which rounds to 8.
        val stepCount = (size.width / stepPx).roundToInt()
        // Stretches the step so the dots fill the width exactly: 100 / 8 = 12.5px per step, giving
        // dots 6.25px wide. A zero width gives zero steps and no rectangles.
        val actualStep = size.width / stepCount
        // Each step holds one dot half the step wide.
        val actualDotSize = Size(actualStep / 2, size.height)

        repeat(stepCount) { i ->
            path.addRect(
                Rect(
                    offset = Offset(i * actualStep, 0f),
                    size = actualDotSize
                )
            )
        }
        path.close()

        return Outline.Generic(path)
    }
}
