/*
 * Holds six fixed composable lambdas for the top navigation bar. The odd-numbered ones call
 * TopNavigationBar with both handlers, only back, or only close, all as empty callbacks. Each
 * even-numbered one wraps the lambda before it as a Surface's content.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Preview content for the top navigation bar variants, each wrapped in a Surface
object `ComposableSingletons$TopNavigationBarKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        TopNavigationBar(onBackClick = {}, onCloseClick = {})
    }

    /**
     * This reads lambda-1 as a value, so it relies on lambda-1 being declared and initialised
     * above it.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        TopNavigationBar(onBackClick = {})
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Surface(content = `lambda-3`)
    }

    internal val `lambda-5`: @Composable () -> Unit = {
        TopNavigationBar(onCloseClick = {})
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Surface(content = `lambda-5`)
    }
}
