/*
 * The navigation targets that LaunchViewModel publishes through launchState for the launch screen.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

enum class LaunchViewNavState {
    SHOW_TERMS,
    SHOW_START_SCREEN,
    SHOW_VCP_MARKET_PLACE_PREVIEW_SCREEN,
    SHOW_VCP_MARKET_PLACE,
    SHOW_LOGIN,
    SHOW_ACCOUNT,
    SHOW_FORGOTPASS_SCREEN,
    SHOW_WEB,
    SHOW_SETTINGS,
    FINISH_LAUNCH_SCREEEN
}
