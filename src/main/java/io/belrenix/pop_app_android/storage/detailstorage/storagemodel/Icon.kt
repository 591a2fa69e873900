package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A marker or list icon, downloaded to filesDir/<uid>/<file name>; a brandable icon is tinted
 * with the operator's colour.
 */
data class Icon(
    val uid: String,
    val brandable: Boolean,
    val file: String,
    val fileSize: Long,
    val id: Int,
    val name: String,
    val type: String
)
