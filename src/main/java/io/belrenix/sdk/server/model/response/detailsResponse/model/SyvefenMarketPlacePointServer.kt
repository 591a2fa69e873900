/*
 * Holds one marketplace entry tied to a point, with a link, text, coordinates and a starting price
 * kept as a string.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class SyvefenMarketPlacePointServer(val mktadv_id: Int? = null,
                                          val point_id: Int?,
                                          val link: String? = null,
                                          val text: String? = null,
                                          val lat: Double? = null,
                                          val lng: Double? = null,
                                          val from_price: String? = null)
