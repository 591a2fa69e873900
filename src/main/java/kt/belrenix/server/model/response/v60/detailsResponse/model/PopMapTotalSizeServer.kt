/*
 * Holds three Long totals, one each for audio, image and map content.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class PopMapTotalSizeServer(
    val audio: Long,
    val image: Long,
    val map: Long
)
