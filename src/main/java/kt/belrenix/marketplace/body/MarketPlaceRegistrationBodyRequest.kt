/*
 * Holds sign-up fields; only email, password and firstname are required, and every other field
 * defaults to null.
 */
package kt.belrenix.marketplace.body

class MarketPlaceRegistrationBodyRequest(
    var email: String,
    var password: String,
    var firstname: String,
    var lastname: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var country: Int? = null,
    var phone: String? = null,
    var installation_id: String? = null
)
