/*
 * Holds language items and a selected position that defaults to -1, which matches no list index.
 */
package io.belrenix.pop_app_android.museum.uimodel

import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem

data class MuseumLanguageInfo(
    val languages: List<LanguageItem>,
    val selectPosition: Int = -1
)
