package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * An image of a point, a level or the header; id and pos are null when the server leaves them out.
 */
data class Image(
    val uid: String,
    val pos: Int?,
    val id: Long?,
    val file: String,
    val fileSize: Long
)
