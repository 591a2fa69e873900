/*
 * Holds the payload of a login response: an optional account plus lists of pop maps, star points
 * and advert spots, on top of the fields of the shared base response.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses

import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AccountServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.PopMapServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.StarPointServer

/**
 * Every field has a default, so an instance can be built with no arguments; the lists default to
 * empty but are nullable, so readers must treat null and empty alike.
 */
data class LoginResponseServer(
    val account: AccountServer? = null,
    val pop_maps: List<PopMapServer>? = emptyList(),
    val star_points: List<StarPointServer>? = emptyList(),
    val advert_spots: List<AdvertSpotServer>? = emptyList()

) : BaseServerResponseServer()
