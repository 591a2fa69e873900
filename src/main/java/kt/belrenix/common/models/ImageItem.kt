/*
 * Describes one stored image file by uid, path and byte size; id and pos default to null when
 * unknown.
 */
package kt.belrenix.common.models

data class ImageItem(
    val uid: String,
    val id: Long? = null,
    val pos: Int? = null,
    val file: String,
    val fileSize: Long
)
