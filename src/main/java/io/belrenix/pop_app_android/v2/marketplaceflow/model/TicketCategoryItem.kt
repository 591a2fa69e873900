/*
 * A ticket category with price, currency and a mutable amount.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

data class TicketCategoryItem(
    val id: Int,
    val name: String,
    val price: Double,
    val currency: String,
    var amount: Int,
)
