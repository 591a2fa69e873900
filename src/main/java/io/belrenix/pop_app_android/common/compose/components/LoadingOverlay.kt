/*
 * Covers the whole parent with a half-transparent backdrop and centers a round-capped circular
 * spinner on it as a busy indicator. Both colors default to theme values, while the track behind
 * the spinner always uses the theme's indicator background color.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.theme.color.loadingOverlayBackgroundColor
import io.belrenix.pop_app_android.common.compose.theme.color.loadingOverlayIndicatorBackgroundColor
import io.belrenix.pop_app_android.common.compose.theme.color.loadingOverlayIndicatorColor

/**
 * The default backdrop keeps the theme color but sets alpha to 0.5, so content underneath stays
 * partly visible; a bgcolor passed by the caller is used as given.
 */
@Composable
fun LoadingOverlay(
  bgcolor: Color = loadingOverlayBackgroundColor.copy(alpha = 0.5f),
  strokeColor: Color = loadingOverlayIndicatorColor
){
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(
        bgcolor
      )
  ) {
    // With no progress value this indicator spins indefinitely; it is 54 dp across with a 6 dp
    // stroke.
    CircularProgressIndicator(
      modifier = Modifier
        .size(54.dp)
        .align(Alignment.Center),
      color = strokeColor,
      strokeWidth = 6.dp,
      backgroundColor = loadingOverlayIndicatorBackgroundColor,
      strokeCap = StrokeCap.Round
    )
  }
}
