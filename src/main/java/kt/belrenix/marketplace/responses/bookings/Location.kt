/*
 * Holds only a location title, nested inside each Product.
 */
package kt.belrenix.marketplace.responses.bookings

data class Location(val title: String)
