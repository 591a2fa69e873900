package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * An audio file of a point or of the tour header; file is its remote address, and the local copy
 * lives in the folder named by uid.
 */
data class Audio(
    val uid: String,
    val file: String,
    val fileSize: Long,
    val pos: Int,
    val name: String,
    val title: String
)
