/*
 * Groups audio, image, text and video lists; a list that is not given stays null, not empty.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class ContentsServer(
    val audios: List<AudioServer>? = null,
    val images: List<ImageServer>? = null,
    val texts: List<TextServer>? = null,
    val videos: List<VideoServer>? = null
)
