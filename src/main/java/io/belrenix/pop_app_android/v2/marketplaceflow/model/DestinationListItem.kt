/*
 * Plain holder for one destination entry; as a non-data class, instances compare by identity.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

class DestinationListItem (
    val id: Int,
    val description: String,
    val title: String,
    val syvefenId: Int,
    val countryName: String,
    val coverImage: String,
    val mainImage: String,
    val productCount: Int
)
