/*
 * Immutable data class describing a place by title, description, country name, two images, product
 * count and another numeric id.
 */
package kt.belrenix.marketplace.model

data class LocationServer(
    val country_name: String,
    val cover_image: String,
    val description: String,
    val id: Int,
    val main_image: String,
    val syvefen_id: Int,
    val title: String,
    val product_count: Int
)
