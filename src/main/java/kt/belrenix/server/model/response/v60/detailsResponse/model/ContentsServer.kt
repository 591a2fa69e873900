/*
 * Groups content into four required lists of audio, image, text and video entries.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class ContentsServer(
    val audios: List<AudioServer>,
    val images: List<ImageServer>,
    val texts: List<TextServer>,
    val videos: List<VideoServer>
)
