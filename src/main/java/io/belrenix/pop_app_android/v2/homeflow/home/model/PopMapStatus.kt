/*
 * Lists the four states a pop map can have: EMPTY, LIGHT, LIGHT_PLUS, FULL.
 */
package io.belrenix.pop_app_android.v2.homeflow.home.model

enum class PopMapStatus {
    EMPTY,
    LIGHT,
    LIGHT_PLUS,
    FULL
}
