/*
 * Holds the data behind one map card: identity, marker type, display text and color, optional
 * audio and video lists, position, stop times and link targets.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords

/**
 * Equality and copy() cover every constructor field, so changing a var such as isPlaying also
 * changes how the same card compares and hashes.
 */
data class MapCard(
    val uid:String,
    val id:Int,
    var type: MarkerEnum,
    var name: String,
    var title: String,

    var color: Int,
    var imgPath: String? = null,

    val hasAudio: Boolean = false,
    val audios: List<AudioItem> = listOf(),

    val hasVideo: Boolean = false,
    val videos: List<VideoItem> = listOf(),

    var isPlaying: Boolean = false,

    var coords: Coords? = null,
    
    var navEnabled: Boolean? = null,
    
    var stopTimes: List<DetailsStopTimeItem> = listOf(),

    var productId: Int? = null,
    var link: String? = null,
    var mktadvId: Int? = null
)
