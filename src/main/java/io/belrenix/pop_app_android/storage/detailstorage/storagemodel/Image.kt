package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * An image of a tour, downloaded to filesDir/<uid>/<file name>.
 */
data class Image(
    val uid: String,
    val id: Long? = null,
    val pos: Int? = null,
    val file: String,
    val fileSize: Long
)
