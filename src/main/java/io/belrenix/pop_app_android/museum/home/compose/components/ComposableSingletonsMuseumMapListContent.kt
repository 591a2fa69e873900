/*
 * Holds two fixed composable lambdas that draw MuseumMapListContent with three sample
 * PopMapListItem rows and a click handler that does nothing. The rows match in every field except
 * the last, which runs LIGHT, DOWNLOADING, LIGHT. This puts both statuses in one list. lambda2
 * places lambda1 inside a material3 Surface, so the sample draws on the theme's surface colours.
 */
package io.belrenix.pop_app_android.museum.home.compose.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem

import kt.belrenix.common.models.PopMapStatus

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMuseumMapListContent {
    val lambda1: @Composable () -> Unit =
        @Composable {
            // Every argument is positional. The second argument is the empty click lambda, so
            // tapping a row changes nothing.
            MuseumMapListContent(
                listOf(
                    PopMapListItem(
                        1,
                        "kd",
                        1,
                        1,
                        1,
                        "MAP NAME",
                        "Location",
                        "5",
                        "null",
                        20,
                        PopMapStatus.LIGHT,
                    ),
                    PopMapListItem(
                        1,
                        "kd",
                        1,
                        1,
                        1,
                        "MAP NAME",
                        "Location",
                        "5",
                        "null",
                        20,
                        PopMapStatus.DOWNLOADING,
                    ),
                    PopMapListItem(
                        1,
                        "kd",
                        1,
                        1,
                        1,
                        "MAP NAME",
                        "Location",
                        "5",
                        "null",
                        20,
                        PopMapStatus.LIGHT,
                    ),
                ),
                {},
            )
        }

    /**
     * The Surface adds only the themed background and content colour. The rows and the empty click
     * handler come unchanged from lambda1.
     */
    val lambda2: @Composable () -> Unit =
        @Composable {
            Surface(content = lambda1)
        }
}
