package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The introduction of a tour: title, text, image and audio; showHeader false hides it.
 */
data class Header(
    val audio: Audio? = null,
    val description: String? = null,
    val image: Image? = null,
    val title: String,
    val uid: String,
    val showHeader: Boolean
)
