/*
 * Animates a diagonal grey gradient across an element's background to mark content that is still
 * loading.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight

/**
 * A moving light band over a grey background, shown where content is still loading.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // composed gives each element that uses the modifier its own infinite transition, so every
    // placeholder runs on its own clock.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // shift moves from -600 to 1200 in 1200 ms, which is 1.5 px per ms, then jumps back to the
    // start.
    val shift by transition.animateFloat(
        initialValue = -600f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer shift"
    )
    // The gradient runs 600 px along each axis from (shift, 0), so the lighter middle colour
    // sweeps diagonally; past both ends the brush clamps to greyLight.
    background(
        Brush.linearGradient(
            colors = listOf(greyLight, greyBackgroundLight, greyLight),
            start = Offset(shift, 0f),
            end = Offset(shift + 600f, 600f)
        )
    )
}
