/*
 * Load state of a language package, in ordinal order: not loaded, loading, loaded.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model

enum class State {
    LANG_NOT_LOADED,
    LANG_LOADING,
    LANG_LOADED
}
