package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * Download sizes of a tour's parts, in bytes.
 */
data class PopMapTotalSize(
    val audio: Long,
    val image: Long,
    val map: Long
) {
    /**
     * Everything: audio, images and map.
     */
    val fullSize: Long
        get() = audio + image + map

    /**
     * The light download carries the images only.
     */
    val lightSize: Long
        get() = image
}
