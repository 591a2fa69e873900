/*
 * Carries a login result of id, name, token and account list, each nullable and defaulting to
 * null.
 */
package kt.belrenix.marketplace.responses.loginResponse

import kt.belrenix.marketplace.responses.MarketPlaceBaseServerResponseServer

data class LoginResponseServer (val id : Int? = null, val name : String? = null, val token : String? = null, val accounts : List<String>? = null) : MarketPlaceBaseServerResponseServer () {

}
