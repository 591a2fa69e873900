/*
 * Holds one audio entry's title, local path, URL, size and cover image.
 */
package kt.belrenix.common.models

data class AudioItem(
    val audioTitle: String,
    val audioPath: String,
    val audioUrl: String,
    val audioSize: Long,
    val audioCoverImage: String
)
