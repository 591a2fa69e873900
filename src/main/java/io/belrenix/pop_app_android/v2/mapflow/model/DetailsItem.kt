/*
 * Immutable record of one item's details, classed by a MarkerEnum type, carrying text, contact
 * fields, audio, video and image lists, and optional position, icon and slideshow settings.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Icon
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Image

/**
 * Only id, type, title, name, artist, room and color have no defaults, so artist and room must be
 * passed even when null; hasAudio and navEnabled default to false and are not derived from audios
 * or coords.
 */
data class DetailsItem (
    val id: Int,
    val type: MarkerEnum,
    val title: String,
    val name: String,
    val description: String?=null,
    val artist: String?,
    val room: String?,
    val color: Int,
    val email: String?=null,
    val website: String?=null,
    val phone: String?=null,
    val hasAudio: Boolean = false,
    val audios: List<AudioItem> = emptyList(),
    val videos: List<VideoItem> = emptyList(),
    val images: List<Image> = emptyList(),
    val mpLink: String?=null,
    val mpTitle: String?=null,

    val coords: Coords?=null,
    val navEnabled: Boolean = false,

    val icon: Icon? = null,
    val num: Int? = null,
    val slideShowTemplate: String? = null,
    val slideShowSeconds: List<Int> = emptyList())
