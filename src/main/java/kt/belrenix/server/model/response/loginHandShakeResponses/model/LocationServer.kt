/*
 * Describes a location; id, name and title have no defaults.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class LocationServer(
    val id: Int,
    val name: String,
    val title: String
)
