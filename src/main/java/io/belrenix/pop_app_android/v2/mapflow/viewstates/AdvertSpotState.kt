/*
 * Pairs a possibly null advert spot item with a flag for whether its dialog is shown.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.AdvertSpotItem

/**
 * showDialog starts false and, as a var, can change after construction.
 */
data class AdvertSpotState(
    val advertSpotItem: AdvertSpotItem?,
    var showDialog: Boolean = false
)
