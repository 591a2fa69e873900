/*
 * Immutable record of a video: nullable id, title, path, URL, size and cover image.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class VideoItem(val videoId: Int?, val videoTitle: String, val videoPath: String,
                     val videoUrl: String, val videoSize: Long, val videoCoverImage: String)
