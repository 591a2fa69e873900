package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * What a point holds: its audios, images, texts and videos.
 */
data class Contents(
    val audios: List<Audio>,
    val images: List<Image>,
    val texts: List<Text>,
    val videos: List<Video>
)
