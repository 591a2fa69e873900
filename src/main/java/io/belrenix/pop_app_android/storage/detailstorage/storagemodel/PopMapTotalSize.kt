package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The download sizes of a tour's parts, in bytes. The full download takes all of them, the light
 * one only the images.
 */
data class PopMapTotalSize(
    val audio: Long = 0,
    val image: Long = 0,
    val map: Long = 0
) {
    val fullSize: Long
        get() = audio + image + map

    val lightSize: Long
        get() = image
}
