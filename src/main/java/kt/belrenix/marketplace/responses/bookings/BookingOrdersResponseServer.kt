/*
 * Wraps a list of orders in a subclass of the shared base response type.
 */
package kt.belrenix.marketplace.responses.bookings

import kt.belrenix.marketplace.responses.MarketPlaceBaseServerResponseServer

data class BookingOrdersResponseServer(val orders: List<OrderResponseServer>):MarketPlaceBaseServerResponseServer()
