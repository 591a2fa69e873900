package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A video of a point, played from remoteUrl.
 */
data class Video(
    val uid: String,
    val id: Int? = null,
    val pos: Int? = null,
    val remoteUrl: String,
    val fileSize: Long,
    val name: String,
    val title: String
)
