/*
 * Describes an image file and its size, with an optional id and position.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Image(
    val uid: String,
    val id: Long? = null,
    val pos: Int? = null,
    val file: String,
    val fileSize: Long
)
