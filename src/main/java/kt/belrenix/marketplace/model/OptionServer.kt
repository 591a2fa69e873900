/*
 * Immutable data class pairing an id, name, title and description with a list of
 * TicketCategoryServer values.
 */
package kt.belrenix.marketplace.model

data class OptionServer(
    val id: Int,
    val name: String,
    val ticket_categories: List<TicketCategoryServer>,
    val description: String,
    val title: String
)
