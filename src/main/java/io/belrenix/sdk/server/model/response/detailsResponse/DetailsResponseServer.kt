package io.belrenix.sdk.server.model.response.detailsResponse

import io.belrenix.sdk.server.model.response.BaseServerResponseServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.SyvefenMarketPlacePointServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer

/**
 * This class is used to be a response for details method
 */

data class DetailsResponseServer(
    val pop_map_details: PopMapDetailsServer? = null,
    val star_points: List<StarPointServer>? = null,
    val marketplaces: Map<Int, Map<String, Map<Int, SyvefenMarketPlacePointServer>>>? = null
) : BaseServerResponseServer()
