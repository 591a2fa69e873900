package io.belrenix.pop_app_android.v2.homeflow.home

/**
 * Navigation targets posted through HomeViewModel.homeNavViewState, one value per step.
 */
enum class HomeViewNavState {
    SHOW_HOME_LIST,
    SHOW_LANG_PACK_CHOICE,
    SHOW_SETTINGS,
    SHOW_ACCOUNTS,
    SHOW_MAP,
    SHOW_INFO_PAGE,
    SHOW_APP_UPDATE_DIALOG
}
