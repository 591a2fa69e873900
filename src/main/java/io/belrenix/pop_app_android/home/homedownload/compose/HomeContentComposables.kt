/*
 * Defines four slot lambdas for subcompose async images. Lambdas 1 and 3 draw a full-size shimmer
 * while an image loads. Lambdas 2 and 4 draw a full-size greyBackgroundLight box when it fails.
 * Each pair has identical bodies, so any image that gets one pair shows the same loading and error
 * look.
 */
package io.belrenix.pop_app_android.home.homedownload.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import io.belrenix.pop_app_android.common.compose.components.shimmerEffect
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight

/**
 * fillMaxSize comes before shimmerEffect here, the reverse of the museum card's loading lambda. In
 * Compose, modifier order sets the size each later modifier sees.
 */
internal val homeContentLambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .shimmerEffect(),
        )
    }

/**
 * The Error state is ignored, so every failure draws the same flat box with no message.
 */
internal val homeContentLambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(greyBackgroundLight),
        )
    }

/**
 * Same body as homeContentLambda1.
 */
internal val homeContentLambda3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .shimmerEffect(),
        )
    }

/**
 * Same body as homeContentLambda2.
 */
internal val homeContentLambda4: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(greyBackgroundLight),
        )
    }
