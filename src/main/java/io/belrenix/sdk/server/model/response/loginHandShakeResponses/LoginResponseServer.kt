/*
 * Groups an optional account with pop maps, star points and advert spots in a
 * BaseServerResponseServer subtype.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses

import io.belrenix.sdk.server.model.response.BaseServerResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer

/**
 * account defaults to null while each list defaults to empty, but the lists are still typed
 * nullable, so readers must handle null if one is passed in explicitly.
 */
data class LoginResponseServer(val account: AccountServer? = null,
                               val pop_maps: List<PopMapServer>? = listOf(),
                               val star_points: List<StarPointServer>? = listOf(),
                               val advert_spots: List<AdvertSpotServer>? = listOf()) : BaseServerResponseServer()
