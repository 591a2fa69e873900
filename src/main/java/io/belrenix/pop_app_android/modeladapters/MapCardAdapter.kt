/*
 * Converts several stored place models (tour points, guides, star points, user points, home points
 * and marketplace products) into the shared MapCard model. Each model has its own extension
 * function, and each card is tagged with a MarkerEnum type. Local media paths are built the same
 * way throughout: the app's private files directory, then either a per-item uid folder or a fixed
 * folder name, then the file name taken from the stored path. navEnabled depends on coordinates
 * being present in every function except the product one, where it is always true.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache

import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.toItemListBitmap
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point

import java.io.File

import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AudioItem
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.Guide
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MarkerEnum
import kt.belrenix.common.models.VideoItem

/**
 * Builds the card for a tour point. navEnabled combines the caller's flag with coordinate
 * presence, so passing true still yields false for a point without coords. The LruCache is used
 * only by the icon bitmap builder.
 */
fun Point.toMapCard(
    context: Context,
    color: Int,
    navEnabled: Boolean = true,
    lruCache: LruCache<String, Bitmap>
) = MapCard(
        uid = this.uid,
        id = this.id,
        type = MarkerEnum.POINT,
        name = this.name,
        title = this.title,
        color = color,
        imgPath = contents?.images?.firstOrNull()?.let {
            // Only the first image is used. With no contents or no images, imgPath stays null. The
            // path has the shape filesDir/imageUid/nameFromFilePath.
            context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file)
        },
        hasAudio = contents?.audios?.isNotEmpty() ?: false,
        audios = contents?.audios?.map {
            // Each audio keeps its remote URL next to its local path. It reuses the point's first
            // image as its cover, or an empty string when there is none. Inside the cover lambda,
            // it refers to the image, not the audio.
            AudioItem(
                audioTitle = it.title,
                audioPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file),
                audioUrl = it.file,
                audioSize = it.fileSize,
                audioCoverImage = contents?.images?.firstOrNull()?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) } ?: ""
            )
        } ?: listOf(),
        hasVideo = contents?.videos?.isNotEmpty() ?: false,
        videos = contents?.videos?.map {
            // Videos use the same layout as audios: a local path under the video's uid folder, the
            // remote URL and size, and the point's first image as cover.
            VideoItem(
                videoId = it.id,
                videoTitle = it.title,
                videoPath = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file),
                videoUrl = it.file,
                videoSize = it.fileSize,
                videoCoverImage = contents?.images?.firstOrNull()?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) } ?: ""
            )
        } ?: listOf(),
        coords = coords?.let { Coords(it.lat, it.lng) },
        navEnabled = coords != null && navEnabled,
        bitmap = this.icon?.let {
            // Computed only when the point has an icon. The point number is passed only when
            // showNum is "all" or "nomap"; any other value, including null, passes null instead of
            // the number.
            it.toItemListBitmap(
                context, color, poiType,
                if (listOf("all", "nomap").contains(showNum)) num else null, lruCache
            )
        }
    )

/**
 * Every guide card gets the literal uid "uid" and black color. A missing logo gives an empty
 * imgPath rather than null, unlike the Point, StarPoint and Home cards.
 */
fun List<Guide>.toGuideMapCards(context: Context) = this.map {
    MapCard(
        uid = "uid",
        id = it.id,
        name = it.name,
        title = it.name,
        type = MarkerEnum.GUIDE,
        coords = it.coords?.let { Coords(lat = it.lat, lng = it.lng) },
        color = Color.BLACK,
        imgPath = it.guideLogo(context)?.path ?: "",
        navEnabled = it.coords != null
    )
}

/**
 * Name and title both come from the name matching langId.
 */
fun StarPoint.toMapCard(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.STAR_POINT,
    name = this.getNameByLangId(langId),
    title = this.getNameByLangId(langId),
    imgPath = this.images.takeUnless { it.isNullOrEmpty() }?.let {
        // A null or empty images list leaves imgPath null. Otherwise the first entry is forced
        // non-null and placed under the fixed starLocationImages folder rather than a per-item uid
        // folder.
        context.filesDir.absolutePath + File.separator + "starLocationImages" + File.separator + Utility.getNameFromPath(it.first()!!) },
    coords = this.coordinates?.let { Coords(it.lat, it.lng) },
    navEnabled = this.coordinates != null
)

/**
 * User points already carry an image path, so no Context is needed. Navigation requires both lat
 * and lng to be present.
 */
fun UserPoi.toMapCard(uid: String, color: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.USER_POINT,
    name = this.name,
    title = this.name,
    imgPath = this.imagePath,
    coords = this.lat.let { lat -> this.lng.let { lng -> Coords(lat, lng) } },
    navEnabled = this.lat != null && this.lng != null
)

/**
 * Name handling matches star points: both fields come from the name for langId.
 */
fun Home.toMapCard(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.HOME_POINT,
    name = this.getNameByLangId(langId),
    title = this.getNameByLangId(langId),
    imgPath = this.url.takeIf { it.isNullOrEmpty().not() }?.let {
        // Reached only for a non-empty url. The file name is taken from url and placed under the
        // fixed homeLocationImages folder.
        context.filesDir.absolutePath + File.separator + "homeLocationImages" + File.separator + Utility.getNameFromPath(this.url) },
    coords = this.let { home -> Coords(lat = home.lat, lng = home.lng) },
    navEnabled = this.let { home -> home.lat != null && home.lng != null }
)

/**
 * Marketplace cards show the price as name and the text as title. Both fields are asserted
 * non-null, so a record missing either throws NullPointerException. The image string is used as
 * given, and navigation is always on.
 */
fun PopmapMarketPlace.toPopmapProductMapCard(color: Int, image: String) = MapCard(
    uid = "uid",
    id = this.point_id,
    color = color,
    type = MarkerEnum.PRODUCT,
    name = this.from_price!!,
    title = this.text!!,
    imgPath = image,
    link = this.link,
    mktadvId = this.mktadv_id,
    coords = Coords(this.lat, this.lng),
    navEnabled = true
)
