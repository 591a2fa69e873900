/*
 * Icon metadata referenced by ClusterPoint; every field is required, none is nullable.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class ClusterPointIcon(
    val id: Int,
    val file: String,
    val name: String,
    val type: String,
    val brandable: Boolean,
    val file_size: Long
)
