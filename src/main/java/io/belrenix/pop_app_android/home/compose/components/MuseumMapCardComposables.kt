/*
 * Holds composable lambdas kept as top-level values. The first two fill a subcompose async image
 * slot: a shimmer while it loads, and a flat primary100 box if it fails. The other two draw a
 * MuseumMapCard with fixed arguments on a Surface.
 */
package io.belrenix.pop_app_android.home.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import io.belrenix.pop_app_android.common.compose.components.shimmerEffect
import io.belrenix.pop_app_android.common.compose.theme.color.primary100

/**
 * The Loading state argument is ignored, so the same shimmer Box fills the whole slot for every
 * load.
 */
internal val museumMapCardLambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .shimmerEffect()
                    .fillMaxSize(),
        )
    }

internal val museumMapCardLambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(primary100),
        )
    }

/**
 * Passes only literal arguments, a null and a no-op lambda, so the card draws without any data
 * source.
 */
internal val museumMapCardLambda3 =
    @Composable {
        MuseumMapCard(
            1000.dp,
            "Card name",
            null,
            "LIGHT",
            {},
        )
    }

/**
 * Uses lambda3 directly as the Surface content.
 */
internal val museumMapCardLambda4 =
    @Composable {
        Surface(
            content = museumMapCardLambda3,
        )
    }
