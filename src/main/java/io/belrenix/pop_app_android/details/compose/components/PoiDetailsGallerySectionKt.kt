/*
 * Provides a shared loading-state lambda for Coil's SubcomposeAsyncImage that draws a shimmering
 * Box as a placeholder while the image loads.
 */
package io.belrenix.pop_app_android.details.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import io.belrenix.pop_app_android.common.compose.components.shimmerEffect

@Suppress("FunctionName", "ClassName")
internal object ComposableSingletonsPoiDetailsGallerySectionKt {
  /**
   * Kept as a field of a singleton object, so every user shares this one lambda instance rather
   * than creating a new one.
   */
  @JvmField
  val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { it: AsyncImagePainter.State.Loading ->
    Box(Modifier.shimmerEffect())
  }
}
