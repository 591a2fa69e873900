/*
 * Holds sign-in credentials and optional app details; os_version defaults to the string android.
 */
package kt.belrenix.marketplace.body

class MarketPlaceLoginBodyRequest(
    var email: String,
    var password: String,
    var installation_id: String? = null,
    var app_version: String? = null,
    var app_name: String? = null,
    val os_version: String? = "android"
)
