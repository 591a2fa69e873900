package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * An audio file of a tour, downloaded to filesDir/<uid>/<file name>.
 */
data class Audio(
    val uid: String,
    val file: String,
    val fileSize: Long,
    val pos: Int?,
    val name: String,
    val title: String
)
