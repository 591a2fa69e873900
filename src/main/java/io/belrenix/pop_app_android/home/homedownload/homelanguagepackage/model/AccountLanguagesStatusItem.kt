/*
 * Immutable record tying a popMapId to its languages, branding color, full and lite sizes, and
 * load state.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model

import androidx.compose.ui.graphics.Color

/**
 * selectedPos defaults to null, and both sizes default to zero when omitted.
 */
data class AccountLanguagesStatusItem(val popMapId: Int, val languages: List<LanguageItem>,
                                      val translatedName: String, val selectedPos: Int? = null,
                                      val brandingColor: Color, val isFullLiteOption: Boolean, val fullSize: Long = 0, val liteSize: Long = 0,
                                      val state: State)
