/*
 * Pairs a currency code string with its symbol string.
 */
package kt.belrenix.marketplace.responses.bookings

data class Currency(val code: String,
                    val symbol:String)
