/*
 * Video file record keyed by uid; id and pos are optional, defaulting to null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Video(
    val uid: String,
    val id: Int? = null,
    val pos: Int? = null,
    val file: String,
    val fileSize: Long,
    val name: String,
    val title: String
)
