/*
 * Describes one order by its balance, creation time string and currency, plus the products and
 * ticket categories it lists. Here each TicketCategory holds its price as a String, unlike the
 * Double in TicketCategoryServer.
 */
package kt.belrenix.marketplace.responses.bookings

data class OrderResponseServer(val balance: Double,
                               val created_at: String,
                               val currency: Currency,
                               val id: String,
                               val products: List<Product>,
                               val ticket_categories:List<TicketCategory>)
