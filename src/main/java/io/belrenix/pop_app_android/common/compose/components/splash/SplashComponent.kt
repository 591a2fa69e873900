package io.belrenix.pop_app_android.common.compose.components.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import io.belrenix.pop_app_android.R
import kotlinx.coroutines.delay
import java.util.Random

/**
 * A splash screen component that randomly selects from a predefined set of images
 * each time it's displayed. The image is chosen from array resources defined in R.array.splash_images.
 *
 * @param millis The duration in milliseconds for which the splash screen should be displayed
 * @param onFinished Callback that will be invoked when the splash screen should be hidden,
 *                   after the specified duration
 *
 * Example usage:
 * ```
 * SplashComponent(
 *     millis = 2000,
 *     onFinished = {
 *         // Navigate to the next screen
 *     }
 * )
 * ```
 */
@Composable
fun SplashComponent(
    millis: Long = 1500,
    onFinished: () -> Unit
) {
    val isVisible = remember { mutableStateOf(true) }
    val isLoading = remember { mutableStateOf(true) }


    // Get image resources from array
    val context = LocalContext.current
    val selectedSplashImage = remember {
        val splashImages = context.resources.obtainTypedArray(R.array.splash_images)
        // An empty splash_images array makes nextInt throw, since its bound must be positive.
        val randomIndex = Random().nextInt(splashImages.length())
        // Returns 0 when the entry is not a resource reference.
        val imageId = splashImages.getResourceId(randomIndex, 0)
        // The TypedArray must not be read after recycle, so the ID is taken out first.
        splashImages.recycle()
        imageId
    }

    // Keyed on Unit, the timer starts once per entry into composition; a later change to millis
    // does not restart it.
    LaunchedEffect(Unit) {
        isLoading.value = false
        delay(millis) // Minimum display time
        // Hiding starts the fadeOut, but onFinished runs at once without waiting for the fade to
        // end.
        isVisible.value = false
        onFinished()
    }

    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Image(
            painter = painterResource(selectedSplashImage),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SplashComponentPreview() {
    SplashComponent(onFinished = {})
}
