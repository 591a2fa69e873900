package io.belrenix.pop_app_android.museum.home.viewmodel

sealed interface MuseumHomeAction {
    /** A message for the home screen's dialog, such as the outcome of locking or unlocking the kiosk. */
    data class ShowErrorMessage(val message: String) : MuseumHomeAction
}
