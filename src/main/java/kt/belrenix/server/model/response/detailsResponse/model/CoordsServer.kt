/*
 * One coordinate point: latitude lat and longitude lng.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class CoordsServer(val lat: Double, val lng: Double)
