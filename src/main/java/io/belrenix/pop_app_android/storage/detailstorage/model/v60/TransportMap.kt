/*
 * Map file metadata; file and file_size default to null, while width and height are typed Any.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class TransportMap(
    val file: String? = null,
    val file_size: Long? = null,
    val height: Any,
    val mime_type: String,
    val name: String,
    val type: String,
    val width: Any
)
