/*
 * Moshi model for the details response, holding the map details, optional star points and a nested
 * marketplace lookup, on top of the shared base response type.
 */
package kt.belrenix.server.model.response.v60.detailsResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.loginHandShakeResponses.model.StarPointServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.PopMapDetailsServer
import kt.belrenix.server.model.response.v60.detailsResponse.model.SyvefenMarketPlacePointServer

@JsonClass(generateAdapter = true)
data class DetailsResponseServerV60(
    @Json(name = "pop_map_details") val pop_map_details: PopMapDetailsServer,
    @Json(name = "star_points") val star_points: List<StarPointServer>? = emptyList(),
    @Json(name = "marketplaces") val marketplaces: Map<Int, Map<String, Map<Int,
            SyvefenMarketPlacePointServer>>>
) : BaseServerResponseServer()
