package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A text of a point; the point's description is its texts joined in pos order.
 */
data class Text(
    val descr: String,
    val name: String,
    val pos: Int,
    val title: String,
    val type: String
)
