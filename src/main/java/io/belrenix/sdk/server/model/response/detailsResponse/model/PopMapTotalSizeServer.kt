/*
 * Holds size counts for each kind of content and derives two totals from them.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class PopMapTotalSizeServer(val audio: Long? = null,
                                 val image: Long? = null,
                                 val map: Long? = null) {

    /**
     * A missing part counts as zero: audio 5, image null and map 10 give 15.
     */
    val fullSize: Long
        get() = (audio ?: 0L) + (image ?: 0L) + (map ?: 0L)

    val lightSize: Long
        get() = (image ?: 0L)
}
