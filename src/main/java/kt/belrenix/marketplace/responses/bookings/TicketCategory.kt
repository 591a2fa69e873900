/*
 * Records a category name and quantity, with the price kept as text rather than a number.
 */
package kt.belrenix.marketplace.responses.bookings

data class TicketCategory(val name: String,
                          val price: String,
                          val quantity: Int)
