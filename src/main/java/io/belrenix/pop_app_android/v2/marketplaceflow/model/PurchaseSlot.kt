/*
 * One bookable slot and its ticket categories; free places, time, date and slot id may be null.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

data class PurchaseSlot(
    val name: String,
    val purchaseId: Int,
    val optionId: Int,
    val ticketCategories: List<TicketCategoryItem>,
    val freePlaces: Int? = null,
    val time: String? = null,
    val date: String? = null,
    val slotId: Int? = null,
)
