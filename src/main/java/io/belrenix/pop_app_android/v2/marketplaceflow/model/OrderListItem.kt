/*
 * Holds one order entry, with its date and amount kept as strings.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

class OrderListItem (
    val id: String,
    val title: String,
    val coverImage: String,
    val date: String,
    val amount: String
)
