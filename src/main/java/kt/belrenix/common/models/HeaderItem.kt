/*
 * Holds one header's title, optional description, image path and audio item; headerId defaults to
 * -9999 when omitted, and only isPlaying can change after construction.
 */
package kt.belrenix.common.models

data class HeaderItem(
    val headerId: Int = -9999,
    val title: String,
    val description: String? = null,
    val imgPath: String? = null,
    val audioItem: AudioItem? = null,
    var isPlaying: Boolean = false
)
