/*
 * Declares an empty sealed interface; any implementations must share its module and package.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage

sealed interface HomeLangAction
