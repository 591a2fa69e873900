/*
 * Stores audio, image and map sizes, each zero unless given, and derives a full total and an
 * image-only total.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class PopMapTotalSize(
    val audio: Long = 0,
    val image: Long = 0,
    val map: Long = 0
) {
    /**
     * Adds all three parts, e.g. 10 + 20 + 5 gives 35.
     */
    fun getFullSize(): Long? {
        return audio + image + map
    }

    fun getLightSize(): Long? {
        return image
    }
}
