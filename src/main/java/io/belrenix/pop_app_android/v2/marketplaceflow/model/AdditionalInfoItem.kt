/*
 * Immutable holder pairing a drawable id with a title and description.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

class AdditionalInfoItem (
    val drawableId: Int,
    val title: String,
    val description: String
)
