/*
 * Holds one marketplace listing's display fields; coordinates are optional and default to null.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

/**
 * Not a data class, so equality compares references, not field values.
 */
class ProductListItem(
    val id: Int,
    val locationId: Int,
    val title: String,
    val description: String,
    val coverImage: String,
    val fromPrice: String,
    val rating: Double,
    val icon: String,
    val coords: Coords? = null,
)
