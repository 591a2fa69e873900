package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A video of a point; file is its remote address.
 */
data class Video(
    val uid: String,
    val id: Int?,
    val pos: Int,
    val file: String,
    val fileSize: Long,
    val name: String,
    val title: String
)
