/*
 * Groups a purchasable item's price and currency with its list of bookable slots.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

data class PurchaseItem(
    val name: String,
    val title: String,
    val description: String,
    val price: Double,
    val currency: String,
    val purchaseSlots: List<PurchaseSlot>,
)
