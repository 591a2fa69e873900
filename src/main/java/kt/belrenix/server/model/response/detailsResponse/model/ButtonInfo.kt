/*
 * Pairs a non-null label string with a link string.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class ButtonInfo(
    val label: String,
    val link: String
)
