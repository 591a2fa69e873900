/*
 * Two placeholders for an image slot: a shimmering box while the image loads, and a grey box with
 * a broken-image icon when it fails.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription

/**
 * Stands where an image is still loading.
 */
@Composable
fun LoadingAnimationImage(modifier: Modifier = Modifier) {
    // The box has no content, so its size comes from the caller's modifier alone; without one it
    // has no size and nothing shows.
    Box(modifier = modifier.shimmerEffect())
}

/**
 * Stands where an image could not be loaded.
 */
@Composable
fun ErrorImage(modifier: Modifier = Modifier) {
    // With no size in the modifier, this box shrinks to the 48dp icon.
    Box(modifier = modifier.background(greyBackgroundLight), contentAlignment = Alignment.Center) {
        Icon(Icons.Default.BrokenImage, contentDescription = null, tint = greyDescription, modifier = Modifier.size(48.dp))
    }
}
