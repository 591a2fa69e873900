/*
 * Immutable value pairing an id and Coords position with a ringtone string and a MapCard.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

data class AdvertSpotItem (
    val id: Int,
    val coords: Coords,
    val ringtone: String,
    val starpointCard: MapCard
    )
