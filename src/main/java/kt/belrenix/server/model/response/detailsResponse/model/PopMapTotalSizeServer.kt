/*
 * Holds audio, image and map sizes, each defaulting to 0.
 */
package kt.belrenix.server.model.response.detailsResponse.model

internal data class PopMapTotalSizeServer(
    val audio: Long = 0,
    val image: Long = 0,
    val map: Long = 0
) {
    /**
     * Adds all three sizes, so it never returns null.
     */
    fun getFullSize(): Long? = audio + image + map
    /**
     * Counts image size only.
     */
    fun getLightSize(): Long? = image
}
