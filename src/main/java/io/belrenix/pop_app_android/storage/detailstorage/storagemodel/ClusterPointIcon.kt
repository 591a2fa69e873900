package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The icon of a cluster marker; unlike Icon it belongs to no tour folder.
 */
data class ClusterPointIcon(
    val id: Int,
    val file: String,
    val name: String,
    val type: String,
    val brandable: Boolean,
    val file_size: Long
)
