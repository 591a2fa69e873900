/*
 * Bundles a map card's display data, audio and video lists, coordinates and optional bitmap. As a
 * data class, its equality and copy cover every constructor field.
 */
package kt.belrenix.common.models

import android.graphics.Bitmap

/**
 * Changing any var field alters equals and hashCode, and hasAudio and hasVideo are set apart from
 * the audios and videos lists.
 */
data class MapCard(
    val uid: String,
    val id: Int,
    var type: MarkerEnum,
    var name: String,
    var title: String,
    var color: Int,
    var imgPath: String? = null,
    val hasAudio: Boolean = false,
    val audios: List<AudioItem> = emptyList(),
    val hasVideo: Boolean = false,
    val videos: List<VideoItem> = emptyList(),
    var coords: Coords? = null,
    var navEnabled: Boolean? = null,
    val rating: Double? = null,
    val bitmap: Bitmap? = null,
    val link: String? = null,
    val mktadvId: Int? = null
)
