/*
 * Immutable audio record whose only nullable field is pos; the others are required.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Audio (
    val uid: String,
    val file: String,
    val fileSize: Long,
    val pos: Int?,
    val name: String,
    val title: String
)
