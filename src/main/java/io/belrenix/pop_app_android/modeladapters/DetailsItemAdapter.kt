/*
 * Converts stored content models (tour points, headers, home locations, user points and star
 * points) into the shared DetailsItem shape used for displaying details. Media files are not
 * referenced by their remote URLs alone; each gets a local path under the app's filesDir, built
 * from a folder plus the file name that Utility.getNameFromPath extracts. Marker icons are built
 * through DrawableAdapter, and the caller's LruCache is passed along so bitmaps can be reused
 * across conversions. The private Image.toImageItem helper shares the same uid-folder path layout
 * as the audio and video mappings.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.convertToBitmap
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.getDrawable
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.toMarkerBitmap
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Header
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Image
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import java.io.File
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AudioItem
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.ImageItem
import kt.belrenix.common.models.MarkerEnum
import kt.belrenix.common.models.VideoItem

/**
 * Lists of texts, audios, videos and images are each sorted by pos, and a missing list becomes
 * empty. The showNum value controls the number in two places: "all" or "nomap" puts num on the
 * item, but only "all" also draws it on the marker bitmap. For example, showNum "nomap" sets num
 * on the item while the icon gets null. navEnabled stays false whenever coords is null, whatever
 * the caller passes.
 */
fun Point.toDetailsItem(
    context: Context,
    color: Int,
    mpLink: String? = null,
    mpTitle: String? = null,
    navEnabled: Boolean = true,
    showIcon: Boolean = true,
    slideShowTemplate: String? = null,
    lruCache: LruCache<String, Bitmap>
): DetailsItem {
    return DetailsItem(
        id = this.id,
        type = MarkerEnum.POINT,
        title = this.title,
        name = this.name,
        // Web links are rewritten to the app's own scheme so they are handled in-app
        description = this.contents?.texts?.sortedBy { it.pos }?.joinToString("\n") { it.descr }?.replace("https://", "myscheme://")?.replace("http://", "myscheme://") ?: "",
        artist = this.artist,
        room = this.room,
        color = color,
        audios = contents?.audios?.sortedBy { it.pos }?.map { audio ->
            AudioItem(
                audioTitle = audio.title,
                audioPath = context.filesDir.absolutePath + File.separator + audio.uid + File.separator + Utility.getNameFromPath(audio.file),
                audioUrl = audio.file,
                audioSize = audio.fileSize,
                audioCoverImage = this.contents?.images?.firstOrNull()?.let {
                    // The cover is the first image in stored order, not the pos-sorted order used
                    // for the images field, and is an empty string when there are no images.
                    context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    )
                } ?: ""
            )
        } ?: listOf(),
        videos = contents?.videos?.sortedBy { it.pos }?.map { video ->
            VideoItem(
                videoId = video.id,
                videoTitle = video.title,
                videoPath = context.filesDir.absolutePath + File.separator + video.uid + File.separator + Utility.getNameFromPath(
                    video.file
                ),
                videoUrl = video.file,
                videoSize = video.fileSize,
                videoCoverImage = contents?.images?.firstOrNull()?.let {
                    // The video cover uses the same first-image rule as audio covers.
                    context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    )
                } ?: ""

            )
        } ?: emptyList(),
        hasAudio = contents?.audios?.isNotEmpty() == true,
        images = this.contents?.images?.sortedBy { it.pos }?.map { it.toImageItem(context) }
            ?: listOf(),
        mpLink = mpLink,
        mpTitle = mpTitle,
        coords = this.coords?.toCoords(),
        navEnabled = this.coords != null && navEnabled,
        num = if (listOf("all", "nomap").contains(showNum)) num else null,
        slideShowTemplate = slideShowTemplate,
        slideShowSeconds = slideShowSeconds ?: listOf(),
        iconBitmap = this.icon?.toMarkerBitmap(context, color, poiType, type, if(listOf("all").contains(showNum)) num else null, lruCache)
    )
}

/**
 * A header yields at most one audio and one image, each taken from its single optional field. It
 * has no coordinates or marker icon.
 */
fun Header.toDetailsItem(context: Context, color: Int): DetailsItem {
    // The id is always 0 and the name repeats the title, so header items cannot be told apart by
    // id.
    return DetailsItem(
        id = 0,
        type = MarkerEnum.HEADER_POINT,
        title = title,
        name = title,
        description = this.description,
        artist = null,
        color = color,
        room = null,
        hasAudio = audio != null,
        audios = listOf<AudioItem>().toMutableList().also { audioList ->
            audio?.let {
                // The audio cover path uses the image's uid folder together with the image's file
                // name.
                audioList.add(AudioItem(
                    audioTitle = it.title,
                    audioPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    ),
                    audioUrl = it.file,
                    audioSize = it.fileSize,
                    audioCoverImage = image?.let { img ->
                        context.filesDir.absolutePath + File.separator + img.uid + File.separator + Utility.getNameFromPath(
                            img.file
                        )
                    } ?: ""
                ))
            }
        },
        images = listOf<ImageItem>().toMutableList().also { imageList ->
            image?.let {
                // The image keeps its own uid, id and pos, and its file path uses the same
                // uid-folder layout as the audio.
                imageList.add(ImageItem(
                    uid = it.uid,
                    id = it.id,
                    pos = it.pos,
                    file = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(
                        it.file
                    ),
                    fileSize = it.fileSize
                ))
            }
        },
        iconBitmap = null
    )
}

/**
 * Title, name and description are chosen by langId. The marker is the home drawable on a white
 * square background, tinted with color.
 */
fun Home.toDetailsItem(
    context: Context,
    langId: Int,
    color: Int,
    lruCache: LruCache<String, Bitmap>
): DetailsItem {
    // The image list is empty when url is null or empty. Otherwise it holds one item stored under
    // the homeLocationImages folder, with a placeholder uid of "" and a fileSize of 1.
    return DetailsItem(
        id = this.id,
        type = MarkerEnum.HOME_POINT,
        title = this.getNameByLangId(langId),
        name = this.getNameByLangId(langId),
        description = this.getDescription(langId),
        artist = null,
        color = color,
        room = null,
        images = if(url.isNullOrEmpty()) listOf() else listOf(
            ImageItem(
                uid = "",
                id = null,
                pos = null,
                file = context.filesDir.absolutePath + File.separator + "homeLocationImages" + File.separator + Utility.getNameFromPath(
                    url
                ), fileSize = 1
            )
        ),
        navEnabled = true,
        coords = Coords(lat, lng),
        iconBitmap = DrawableAdapter.cachedOrCreate("home", lruCache) {
            // The lambda builds the marker bitmap that is handed to DrawableAdapter.cachedOrCreate
            // under the fixed key "home".
            val marker = DrawableAdapter.getDrawableByResId(context, R.drawable.marker_home)
            val bgColor = DrawableAdapter.getDrawableByResId(context, R.drawable.marker_bg_white_square)

            convertToBitmap(marker, color = color, backgroundDrawable = bgColor)
        }
    )
}

/**
 * Unlike the home item, a user point always carries exactly one image entry. When imagePath is
 * null, that entry's file is an empty string.
 */
fun UserPoi.toDetailsItem(context: Context, color: Int, lruCache: LruCache<String, Bitmap>) : DetailsItem {
    // imagePath is used as given, with no filesDir prefix, unlike the other mappings.
    return DetailsItem(
        id = this.id,
        type = MarkerEnum.USER_POINT,
        title = this.name,
        name = this.name,
        description = this.description,
        artist = null,
        color = color,
        room = null,
        images = listOf(ImageItem(uid = "", id = null, pos = null, file = imagePath ?: "", fileSize = 1)),
        navEnabled = true,
        coords = Coords(lat, lng),
        iconBitmap = DrawableAdapter.cachedOrCreate("user", lruCache) {
            // The cache key here is the fixed string "user", and the lambda builds the
            // custom-point marker.
            val marker = DrawableAdapter.getDrawableByResId(context, R.drawable.marker_custom_point)
            val bgColor = DrawableAdapter.getDrawableByResId(context, R.drawable.marker_bg_white_square)

            convertToBitmap(marker, color = color, backgroundDrawable = bgColor)
        }
    )
}

/**
 * Adds contact fields (email, website, phone) and applies the same web-link scheme rewrite as
 * Point descriptions. A missing description becomes "".
 */
fun StarPoint.toDetailsItem(context: Context, langId: Int, color: Int, lruCache: LruCache<String, Bitmap>) : DetailsItem {
    // Each image URL becomes both the uid and, through its file name, a path under
    // starLocationImages, with a fixed fileSize of 1000. navEnabled follows whether coordinates
    // exist.
    return DetailsItem(
        id = this.id,
        type = MarkerEnum.STAR_POINT,
        title = this.getNameByLangId(langId),
        name = this.getNameByLangId(langId),
        description = this.getDescription(langId)?.replace("https://", "myscheme://")?.replace("http://", "myscheme://") ?: "",
        artist = null,
        color = color,
        email = email,
        room = null,
        website = website,
        phone = phone,
        images = images?.map { imageUrl ->
            ImageItem(
                file = context.filesDir.absolutePath + File.separator + "starLocationImages" + File.separator + Utility.getNameFromPath(
                    imageUrl
                ),
                fileSize = 1000,
                uid = imageUrl
            )
        } ?: listOf(),
        navEnabled = this.coordinates != null,
        coords = this.coordinates?.toCoords(),
        iconBitmap = DrawableAdapter.cachedOrCreate("startpoint_${category.url}", lruCache) {
            // The cache key includes category.url, so each category gets its own cached marker
            // entry.
            val bgColor = DrawableAdapter.getDrawableByResId(context, R.drawable.marker_bg_white_square)
            // The foreground drawable comes from DrawableAdapter.getDrawable with this context,
            // drawn over the white square background and tinted with color.
            convertToBitmap(getDrawable(context), color = color, backgroundDrawable = bgColor)
        }
    )
}

/**
 * Maps a point image to a local path of filesDir/uid/file name, keeping only uid and fileSize. The
 * remaining ImageItem fields fall back to the constructor defaults.
 */
private fun Image.toImageItem(context: Context): ImageItem {
    return ImageItem(
        uid = this.uid,
        file = context.filesDir.absolutePath + File.separator + this.uid + File.separator + Utility.getNameFromPath(
            this.file
        ),
        fileSize = this.fileSize
    )
}
