/*
 * Immutable data class holding an id, a title and a color string.
 */
package kt.belrenix.marketplace.model

data class CategoryServer(
    val color: String,
    val id: Int,
    val title: String
)
