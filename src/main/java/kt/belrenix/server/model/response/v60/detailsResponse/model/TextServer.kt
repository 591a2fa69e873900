/*
 * Holds one text block; all five fields are required and non-null.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class TextServer(
    val descr: String,
    val name: String,
    val pos: Int,
    val title: String,
    val type: String,
)
