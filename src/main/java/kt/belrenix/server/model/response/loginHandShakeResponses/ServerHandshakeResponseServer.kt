/*
 * Holds a handshake response that carries several accounts, pop maps and advert spots, alongside
 * the shared base response fields.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses

import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AccountServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.PopMapServer

/**
 * Unlike the login response, it holds a list of accounts and no star points; the lists default to
 * empty yet may still be null.
 */
data class ServerHandshakeResponseServer(
    val pop_maps: List<PopMapServer>? = emptyList(),
    val accounts: List<AccountServer>? = emptyList(),
    val advert_spots: List<AdvertSpotServer>? = emptyList()

) : BaseServerResponseServer()
