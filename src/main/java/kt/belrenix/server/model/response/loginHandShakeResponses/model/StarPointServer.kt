/*
 * Holds one point's data: optional location, category, coordinates, contact details and images,
 * plus Int-keyed name and description maps.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

/**
 * Every field has a default, so it can be built with no arguments; name and description default to
 * empty maps rather than null.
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
    var name: Map<Int, String> = mapOf(),
    var description: Map<Int, String> = mapOf()
)
