/*
 * Holds marketplace orders, a user name and a flag for showing them.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import io.belrenix.pop_app_android.v2.marketplaceflow.model.OrderListItem

data class MarketPlaceOrdersViewState(
    var orders: List<OrderListItem>,
    var userName: String,
    var show: Boolean
)
