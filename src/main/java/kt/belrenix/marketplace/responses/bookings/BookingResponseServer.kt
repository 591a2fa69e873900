/*
 * Carries a single client secret string inside the shared base response type.
 */
package kt.belrenix.marketplace.responses.bookings

import kt.belrenix.marketplace.responses.MarketPlaceBaseServerResponseServer

data class BookingResponseServer(val clientSecret: String):MarketPlaceBaseServerResponseServer()
