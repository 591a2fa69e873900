/*
 * Immutable record of one audio track's title, path, URL, Long size and cover image.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class AudioItem(
    val audioTitle: String,
    val audioPath: String,
    val audioUrl: String,
    val audioSize: Long,
    val audioCoverImage: String
)
