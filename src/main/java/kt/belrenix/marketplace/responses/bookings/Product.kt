/*
 * Describes one item in an order with its cover image, rating, title and nested Location.
 */
package kt.belrenix.marketplace.responses.bookings

data class Product(val cover_image: String,
                   val id: Int,
                   val location: Location,
                   val rating:Double,
                   val title: String)
