/*
 * Immutable museum UI state, with the progress indicator hidden by default.
 */
package io.belrenix.pop_app_android.museum

data class MuseumViewState(
    val showProgress: Boolean = false,
)
