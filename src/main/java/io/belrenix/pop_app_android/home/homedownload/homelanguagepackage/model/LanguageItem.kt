/*
 * Pairs a language id with its display title and flag image resource.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model

data class LanguageItem(val langId: Int, val title: String, val flagImgResId: Int)
