/*
 * Flattens a nested map of server market-place points into database rows for one popmap. Points
 * without a point_id are dropped, a missing mktadv_id becomes -1 and missing coordinates become
 * 0.0.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.sdk.server.model.response.detailsResponse.model.SyvefenMarketPlacePointServer

fun Map<Int, Map<String, Map<Int, SyvefenMarketPlacePointServer>>>.toPgMarketPlaceDbModel(
    popmapId: Int
): List<PopmapMarketPlace> {
    return this.flatMap { it.value.values }
        .flatMap { it.values }
        .filter {
            it.point_id != null
        }
        .map {
            PopmapMarketPlace().apply {
                // The key is the two ids joined as text, so point 12 on popmap 3 gives "123".
                primaryKey = "${it.point_id}${popmapId}"
                point_id = it.point_id!!
                mktadv_id = it.mktadv_id ?: -1
                link = it.link
                text = it.text
                lat = it.lat ?: 0.0
                lng = it.lng ?: 0.0
                from_price = it.from_price
                popMapId = popmapId
            }
        }
}
