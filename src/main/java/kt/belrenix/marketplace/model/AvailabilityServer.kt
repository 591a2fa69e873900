/*
 * Immutable data class pairing an id, name, title and description with a list of SlotServer
 * values.
 */
package kt.belrenix.marketplace.model

data class AvailabilityServer(
    val id: Int,
    val name: String,
    val slots: List<SlotServer>,
    val description: String,
    val title: String
)
