/*
 * Holds two fixed composable lambdas that draw MuseumDownloadContent with sample battery,
 * connection, device, museum and language values. lambda2 wraps lambda1 in a material3 Surface,
 * which by default takes its background and content colours from the current MaterialTheme.
 * Neither lambda reads or keeps any state, so each composition builds the same sample list again.
 */
package io.belrenix.pop_app_android.museum.home.compose.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem
import io.belrenix.pop_app_android.museum.uimodel.MuseumLanguageInfo

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMuseumDownloadContent {
    val lambda1: @Composable () -> Unit =
        @Composable {
            // All five sample entries share this key, so every LanguageItem below carries the
            // value 1.
            val selectedKey = 1
            // The five entries are identical. MuseumLanguageInfo receives them with 0 as its
            // second argument.
            val languages =
                listOf(
                    LanguageItem(
                        selectedKey,
                        "Italian",
                        io.belrenix.pop_app_android.R.drawable
                            .ic_flag,
                    ),
                    LanguageItem(
                        selectedKey,
                        "Italian",
                        io.belrenix.pop_app_android.R.drawable
                            .ic_flag,
                    ),
                    LanguageItem(
                        selectedKey,
                        "Italian",
                        io.belrenix.pop_app_android.R.drawable
                            .ic_flag,
                    ),
                    LanguageItem(
                        selectedKey,
                        "Italian",
                        io.belrenix.pop_app_android.R.drawable
                            .ic_flag,
                    ),
                    LanguageItem(
                        selectedKey,
                        "Italian",
                        io.belrenix.pop_app_android.R.drawable
                            .ic_flag,
                    ),
                )
            // Fixed sample values only. The arguments after info are passed by position: null,
            // then four no-op callbacks, so taps here change nothing.
            MuseumDownloadContent(
                batteryLevel = "5%",
                connectionLevel = "Medium",
                deviceCode = "7373737hdhd7373737hd",
                museumCode = "Syvefen Museum: 11.0.18.DEV(16161616)",
                keepScreen = false,
                info = MuseumLanguageInfo(languages, 0),
                null,
                {},
                {},
                {},
                {},
            )
        }

    /**
     * lambda1 is passed to Surface as its content unchanged, so this preview differs from lambda1
     * only in the themed background and content colour around it.
     */
    val lambda2: @Composable () -> Unit =
        @Composable {
            Surface(content = lambda1)
        }
}
