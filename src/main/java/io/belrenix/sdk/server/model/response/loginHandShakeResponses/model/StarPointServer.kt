/*
 * Data holder for a star point: integer ids, an optional location, category, coordinates, contact
 * details, images, and integer-keyed name and description maps.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * Every property has a default, so any field may be left out.
 */
data class StarPointServer(
    var id: Int = 0,
    var location: LocationServer? = null,
    val operator_id: Int = 0,
    val category: CategoryServer? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var web: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var images: List<String>? = null,
    var name: Map<Int, String>? = null,
    var description: Map<Int, String>? = null
)
