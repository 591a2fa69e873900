/*
 * Groups the booking, in-app purchase token and account details for one in-app booking call; only
 * installation_id may be null.
 */
package kt.belrenix.marketplace.body

class MarketPlaceBodyBookingsAppIn(
    val emailToken: String,
    val productId: Int,
    val appInToken: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val gender: String,
    val birthday: String,
    val countryId: Int,
    val phone: String,
    val installation_id: String?
)
