/*
 * Enumerates six marketplace view types, from the destination list through checkout and login.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

enum class MarketPlaceViewType {
    DESTINATIONS_ALL,
    DESTINATION_DETAILS,
    DESTINATION_PRODUCT_DETAILS,
    DESTINATION_PRODUCT_PURCHASE,
    DESTINATION_PRODUCT_PAYING_CHECKOUT,
    DESTINATION_LOGIN
}
