package io.belrenix.pop_app_android.museum.home.viewmodel

/**
 * The museum home keeps what it shows in the view model's LiveData (phone, languages, locale, lock,
 * download), so its view state carries no fields.
 */
data object MuseumHomeViewState
