/*
 * A composable that stacks a top section over body content and slides the top section up as nested
 * scrolling moves. A nested scroll connection passes vertical deltas to calculateOffset, which
 * keeps a shared offset state between minus the measured top height and zero. The top section is
 * shifted by that offset and, when useAlpha is set, fades by the hidden fraction. The body's top
 * padding shrinks by the same offset, and an optional height state is rewritten whenever the
 * offset block runs during layout.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun CollapsingLayout(
    collapsingTop: @Composable BoxScope.() -> Unit,
    bodyContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    height: MutableState<Dp>? = null,
    leaveOffsetSpace: Boolean = false,
    useAlpha: Boolean = true,
) {
    // A nonzero start keeps the alpha division defined before onSizeChanged reports the real
    // height.
    val collapsingTopHeight = remember { mutableStateOf(0.1F) }
    val offset = remember { mutableStateOf(0F) }

    val maxHeight = remember { mutableStateOf(0.dp) }

    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return when {
                    // Downward scroll is not taken here, so the top only re-expands in
                    // onPostScroll, after the child has scrolled.
                    available.y >= 0 -> Offset.Zero
                    // Already fully collapsed, so the child gets the whole upward scroll.
                    offset.value == -collapsingTopHeight.value -> Offset.Zero

                    else -> calculateOffset(offset, collapsingTopHeight, available.y)
                }
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return when {
                    // Only downward scroll left over after the child reaches its start expands the
                    // top section.
                    available.y <= 0 -> Offset.Zero
                    offset.value == 0F -> Offset.Zero

                    else -> calculateOffset(offset, collapsingTopHeight, available.y)
                }
            }
        }
    }


    val sizeChanged = remember(collapsingTopHeight) {
        { size: IntSize ->
            collapsingTopHeight.value = size.height.toFloat()
        }
    }

    val offsetModifier = remember(offset, leaveOffsetSpace, height, maxHeight) {
        Modifier.offset {
            val modifiedOffset =
                (offset.value / if (leaveOffsetSpace) 5f else 1f).roundToInt()
            // The shift in dp is subtracted from 60% of maxHeight and clamped between 30% and 60%:
            // with a max of 500dp and a 100dp shift this gives 200dp.
            height?.value = (maxHeight.value * .6f - (-modifiedOffset).toDp())
                .coerceIn(maxHeight.value * .3f, maxHeight.value * .6f)
            IntOffset(0, modifiedOffset)
        }
    }

    // With a height of 200 and an offset of -50, alpha is 150/200 = 0.75.
    val alpha = if (useAlpha) (collapsingTopHeight.value + offset.value) / collapsingTopHeight.value else 1f

    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection)
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .onSizeChanged(sizeChanged)
                .then(offsetModifier)
                .alpha(alpha)
                .zIndex(2F)
        ) {
            // Records the incoming max height, which offsetModifier reads.
            maxHeight.value = this.maxHeight
            collapsingTop()
        }
        Box(
            modifier = Modifier.padding(
                top = with(density) { abs(collapsingTopHeight.value + offset.value).toDp() }
            ),
        ) {
            bodyContent()
        }
    }
}

private fun calculateOffset(
    offset: MutableState<Float>,
    collapsingTopHeight: MutableState<Float>,
    available: Float
): Offset {
    val oldOffset = offset.value
    val newOffset = oldOffset + available
    // The clamp keeps the offset within [-height, 0] and returns only the part it actually used:
    // offset -30, height 100 and available -100 give -100, so -70 is consumed.
    offset.value = newOffset.coerceIn(-collapsingTopHeight.value, 0F)
    val newOffset2 = offset.value - oldOffset
    return Offset(0f, newOffset2)
}
