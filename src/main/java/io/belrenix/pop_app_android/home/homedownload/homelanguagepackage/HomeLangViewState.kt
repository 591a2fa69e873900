/*
 * Declares a memberless singleton data object whose toString returns its own name.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage

data object HomeLangViewState
