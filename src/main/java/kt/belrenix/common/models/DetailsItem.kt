package kt.belrenix.common.models

import android.graphics.Bitmap

/**
 * The DetailsItem class holds all data needed to display the details of an item
 * on a map's page.
 */
data class DetailsItem(val id: Int,
                       val type: MarkerEnum,
                       val title: String,
                       val name: String,
                       val description: String? = null,
                       val artist: String?,
                       val room: String?,
                       val color: Int,
                       val email: String? = null,
                       val website: String? = null,
                       val phone: String? = null,
                       val hasAudio: Boolean = false,
                       val audios: List<AudioItem> = emptyList(),
                       val videos: List<VideoItem> = emptyList(),
                       val images: List<ImageItem> = emptyList(),
                       val mpLink: String? = null,
                       val mpTitle: String? = null,
                       val coords: Coords? = null,
                       val navEnabled: Boolean = false,
                       val num: Int? = null,
                       val slideShowTemplate: String? = null,
                       val slideShowSeconds: List<Int> = emptyList(),
                       val iconBitmap: Bitmap? = null)
