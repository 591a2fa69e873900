package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The media and texts of a point; each list is empty, never null, when the server sent none.
 */
data class Contents(
    val audios: List<Audio>,
    val images: List<Image>,
    val texts: List<Text>,
    val videos: List<Video>
)
