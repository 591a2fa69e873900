/*
 * Carries the same pop map, star point and advert spot lists as LoginResponseServer, but with a
 * list of accounts in place of a single account, as a BaseServerResponseServer subtype.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses

import io.belrenix.sdk.server.model.response.BaseServerResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer

/**
 * Every list defaults to empty yet is typed nullable, so an explicit null still reaches readers.
 */
data class ServerHandshakeResponseServer(val pop_maps: List<PopMapServer>? = listOf(),
                                         val accounts: List<AccountServer>? = listOf(),
                                         val star_points: List<StarPointServer>? = listOf(),
                                         val advert_spots: List<AdvertSpotServer>? = listOf()) : BaseServerResponseServer()
