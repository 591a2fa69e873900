package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The tour's introduction: its title, text, picture and audio.
 */
data class Header(
    val audio: Audio?,
    val description: String?,
    val image: Image?,
    val title: String,
    val uid: String,
    val showHeader: Boolean
)
