/*
 * Carries one time slot with date and time strings, a count of free places and the ticket
 * categories offered.
 */
package kt.belrenix.marketplace.model

data class SlotServer(val date:String,
                      val free_places:Int,
                      val id:          Int,
                      val ticket_categories:List<TicketCategoryServer>,
                      val time:        String)
