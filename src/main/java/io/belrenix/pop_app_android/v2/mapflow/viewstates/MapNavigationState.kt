/*
 * Carries a point's coordinates and name, plus visibility flags for toolbar, bottom bar, cards and
 * functional buttons.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

/**
 * By default coords is null, pointName is "unknown" and every flag is false.
 */
data class MapNavigationState(
    val coords: Coords? = null,
    val pointName: String = "unknown",
    val showToolBar: Boolean = false,
    val showBottomBar: Boolean = false,
    val showCards: Boolean = false,
    val showFunctionalButtons: Boolean = false
)
