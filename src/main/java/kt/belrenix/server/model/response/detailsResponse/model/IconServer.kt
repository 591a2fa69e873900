/*
 * Pairs an integer id, defaulting to 0, with an optional image string.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class IconServer(
    val id: Int = 0,
    val image: String? = null)
