/*
 * Immutable marketplace user profile fields plus a hasToken flag.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

data class MarketPlaceUserData(
    val currentEmailName: String,
    val currentEmail: String,
    val fullname: String,
    val phone: String,
    val country: String,
    val hasToken: Boolean
)
