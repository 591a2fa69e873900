/*
 * Describes an icon file with its size, type, name, ids and brandable flag.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Icon(
    val uid: String,
    val brandable: Boolean,
    val file: String,
    val fileSize: Long,
    val id: Int,
    val name: String,
    val type: String
)
