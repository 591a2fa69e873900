/*
 * Pairs a ticket category id and name with a numeric Double price.
 */
package kt.belrenix.marketplace.model

data class TicketCategoryServer(val id:   Int,
                                val name: String,
                                val price:Double)
