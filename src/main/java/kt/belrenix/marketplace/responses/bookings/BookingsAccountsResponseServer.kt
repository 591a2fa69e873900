/*
 * Carries account strings in the base response type, and the list itself may be null.
 */
package kt.belrenix.marketplace.responses.bookings

import kt.belrenix.marketplace.responses.MarketPlaceBaseServerResponseServer

data class BookingsAccountsResponseServer(val accounts: List<String>?):MarketPlaceBaseServerResponseServer()
