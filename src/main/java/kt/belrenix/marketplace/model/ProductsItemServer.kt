/*
 * Immutable product record that nests a CurrencyServer and a LocationServer alongside price,
 * rating, images and a digital-goods flag.
 */
package kt.belrenix.marketplace.model

/**
 * Only remote_url, lat and lng have null defaults and may be omitted; every other field must be
 * given.
 */
data class ProductsItemServer(
    val cover_image: String,
    val currency: CurrencyServer,
    val from_price: Double,
    val id: Int,
    val location: LocationServer,
    val rating: Double,
    val title: String,
    val price_icon: String,
    val digital_goods: Boolean,
    val description: String,
    val remote_url: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
