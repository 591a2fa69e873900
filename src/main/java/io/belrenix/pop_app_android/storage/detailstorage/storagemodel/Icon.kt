package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A marker icon; the downloaded file lives in the tour's folder, uid. A brandable icon is tinted
 * with the account's colour.
 */
data class Icon(
    val file: String,
    val fileSize: Long,
    val id: Int,
    val uid: String,
    val brandable: Boolean,
    val name: String,
    val type: String
)
