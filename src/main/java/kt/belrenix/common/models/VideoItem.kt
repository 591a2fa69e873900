/*
 * Describes one video as an immutable value; videoId is the only field that may be null.
 */
package kt.belrenix.common.models

data class VideoItem (public val videoId: Int?,
                 public val videoTitle: String,
                 public val videoPath: String,
                 public val videoUrl: String,
                 public val videoSize: Long,
                 public val videoCoverImage: String){}
