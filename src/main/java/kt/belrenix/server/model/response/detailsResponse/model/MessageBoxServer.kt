/*
 * Groups a required title and description with a ButtonInfo value.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class MessageBoxServer(
    val title: String,
    val description: String,
    val button: ButtonInfo
)
