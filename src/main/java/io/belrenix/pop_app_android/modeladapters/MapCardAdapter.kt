package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache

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

fun Point.toMapCard(
    context: Context,
    color: Int,
    navEnabled: Boolean = true,
    lruCache: LruCache<String, Bitmap>
) = MapCard(
        uid = this.uid,
        id = this.id,
        type = MarkerEnum.POINT,
        title = this.name,
        label = this.title,
        color = color,
        image = contents?.images?.firstOrNull()?.let {
            // The card image is null when there are no images, unlike the media thumbnails below,
            // which fall back to "".
            context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file)
        },
        showAudioPlay = contents?.audios?.isNotEmpty() ?: false,
        audio = contents?.audios?.map {
            // Every audio and video item reuses the point's first image as its thumbnail, or "" if
            // the point has none.
            AudioItem(
                title = it.title,
                path = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file),
                url = it.file,
                size = it.fileSize,
                imagePath = contents?.images?.firstOrNull()?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) } ?: ""
            )
        } ?: listOf(),
        showVideoPlay = contents?.videos?.isNotEmpty() ?: false,
        video = contents?.videos?.map {
            VideoItem(
                id = it.id,
                title = it.title,
                path = context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file),
                url = it.file,
                size = it.fileSize,
                imagePath = contents?.images?.firstOrNull()?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) } ?: ""
            )
        } ?: listOf(),
        coords = coords?.let { Coords(it.lat, it.lng) },
        navigateEnabled = coords != null && navEnabled,
        markerIcon = this.icon?.let {
            // The number is drawn on the marker only when showNum is "all" or "nomap"; otherwise
            // null is passed.
            DrawableAdapter.toItemListBitmap(
                it, context, color, poiType,
                if (listOf("all", "nomap").contains(showNum)) num else null, lruCache
            )
        }
    )

/**
 * Every guide card gets the fixed uid "uid", and its image falls back to "" when the logo has no
 * path.
 */
fun List<Guide>.toGuideMapCards(context: Context) = this.map {
    MapCard(
        uid = "uid",
        id = it.id,
        title = it.name,
        label = it.name,
        type = MarkerEnum.GUIDE,
        coords = it.coords?.let { Coords(lat = it.lat, lng = it.lng) },
        color = Color.BLACK,
        image = it.guideLogo(context).path ?: "",
        navigateEnabled = it.coords != null
    )
}

/**
 * Only the first image is used; the !! throws if that first entry is null.
 */
fun StarPoint.toMapCard(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.STAR_POINT,
    title = this.getNameByLangId(langId),
    label = this.getNameByLangId(langId),
    image = this.images.takeUnless { it.isNullOrEmpty() }?.let {
        // Star point images are read from the "starLocationImages" folder under filesDir.
        context.filesDir.absolutePath + File.separator + "starLocationImages" + File.separator + Utility.getNameFromPath(it.first()!!) },
    coords = this.coordinates?.let { Coords(it.lat, it.lng) },
    navigateEnabled = this.coordinates != null
)

/**
 * Navigation is offered only when both lat and lng are non-null.
 */
fun UserPoi.toMapCard(uid: String, color: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.USER_POINT,
    title = this.name,
    label = this.name,
    image = this.imagePath,
    coords = this.lat.let { lat -> this.lng.let { lng -> Coords(lat, lng) } },
    navigateEnabled = this.lat != null && this.lng != null
)

/**
 * A null or empty url leaves the image null; otherwise the file is read from "homeLocationImages"
 * under filesDir.
 */
fun Home.toMapCard(context: Context, color: Int, uid: String, langId: Int) = MapCard(
    uid = uid,
    id = this.id,
    color = color,
    type = MarkerEnum.HOME_POINT,
    title = this.getNameByLangId(langId),
    label = this.getNameByLangId(langId),
    image = this.url.takeIf { it.isNullOrEmpty().not() }?.let {
        context.filesDir.absolutePath + File.separator + "homeLocationImages" + File.separator + Utility.getNameFromPath(this.url) },
    coords = this.let { home -> Coords(lat = home.lat, lng = home.lng) },
    navigateEnabled = this.let { home -> home.lat != null && home.lng != null }
)

/**
 * from_price and text must be non-null or this throws. Product cards always allow navigation and
 * share the uid "uid".
 */
fun PopmapMarketPlace.toPopmapProductMapCard(color: Int, image: String) = MapCard(
    uid = "uid",
    id = this.point_id,
    color = color,
    type = MarkerEnum.PRODUCT,
    title = this.from_price!!,
    label = this.text!!,
    image = image,
    productLink = this.link,
    productMarketplaceId = this.mktadv_id,
    coords = Coords(this.lat, this.lng),
    navigateEnabled = true
)
