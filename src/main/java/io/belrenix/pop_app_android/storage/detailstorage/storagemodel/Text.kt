package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * One paragraph of a point's description; descr is its text, which may hold HTML.
 */
data class Text(
    val descr: String,
    val name: String,
    val pos: Int,
    val title: String,
    val type: String
)
