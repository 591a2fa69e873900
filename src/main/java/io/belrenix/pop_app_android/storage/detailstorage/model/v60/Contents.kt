/*
 * Groups the four media lists; none is nullable, though any may be empty.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Contents(
    val audios: List<Audio>,
    val images: List<Image>,
    val texts: List<Text>,
    val videos: List<Video>
)
