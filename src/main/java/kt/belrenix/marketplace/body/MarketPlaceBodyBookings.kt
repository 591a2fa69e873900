/*
 * Carries the values for one booking request, including ticketIdAmount as integer pairs; slot, day
 * and installation id may stay null.
 */
package kt.belrenix.marketplace.body

class MarketPlaceBodyBookings(
    val emailToken: String,
    var productId: Int,
    var ticketIdAmount: List<Pair<Int, Int>>,
    var totalPrice: Double,
    var option_id: Int,
    var slot_id: Int? = null,
    var day: String? = null,
    var installation_id: String? = null
)
