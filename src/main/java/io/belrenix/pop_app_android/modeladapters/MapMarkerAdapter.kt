/*
 * Turns stored map models (points, marketplace products, links, cluster points, user POIs, star
 * points, homes and guides) into MapMarker values for the map layer. Each extension copies the id,
 * the text and the coordinates, then builds the marker bitmap through DrawableAdapter. Most of
 * them go through cachedOrCreate with a key into the shared LruCache, so the key decides which
 * markers share a bitmap. The color argument is not part of any of these keys. Level.toMapClusters
 * applies the cluster conversion to every cluster group of a level.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.convertToBitmap
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.createGuideBitmap
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.getClusterPointDrawable
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.getDrawable
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.getDrawableByResId
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.getPointDrawable
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.toMarkerBitmap
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.ClusterPoint
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Link
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point

import java.util.Random

import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.Guide
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MarkerEnum

/**
 * The description falls back to "No description" when contents, texts or the first text's descr is
 * null, or when texts is empty. bitMap stays null when the point has no icon.
 */
fun Point.toMarker(context: Context,
                   color: Int,
                   lruCache: LruCache<String, Bitmap>)
                   = MapMarker(
        id = id,
        name = title,
        description = contents?.texts?.firstOrNull()?.descr ?: "No description",
        type = MarkerEnum.POINT,
        coords = coords?.run {
            // coords is null when the point has no coords.
            Coords(lat = lat, lng = lng)
        },
        bitMap = icon?.let {
            // The cache is passed in here, so any caching happens inside toMarkerBitmap. The
            // number is passed only when showNum is exactly "all". For example, "all" passes num,
            // while null becomes "" and passes null.
            it.toMarkerBitmap(
                    context,
                    color,
                    poiType,
                    type,
                    if (listOf("all").contains(showNum ?: "")) num else null,
                    lruCache)
        },
        categoryName = poiType ?: "")

/**
 * This is the only converter that uses no cache, so it builds a new bitmap from the color and
 * from_price on every call. It uses text as both the name and the description.
 */
fun PopmapMarketPlace.toPopmapProductMarker(color: Int) =
        MapMarker(
                id = point_id,
                name = text,
                description = text,
                type = MarkerEnum.PRODUCT,
                coords = Coords(
                        lat = this.lat,
                        lng = this.lng
                ),
                bitMap = DrawableAdapter.createProductBitmap(
                        color = color,
                        price = from_price
                )
        )

/**
 * A null title becomes "". viewToOpen defaults to "map". The cache key is icon.file alone, so
 * links that share an icon file also share one bitmap whatever color is passed.
 */
fun Link.toMarker(context: Context,
                  color: Int,
                  title: String?,
                  description: String?,
                  lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                name = title ?: "",
                description = description,
                type = MarkerEnum.LINK_POINT,
                coords = coords?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitMap = DrawableAdapter.cachedOrCreate(
                        icon.file,
                        lruCache
                ) {
                    // This passes isBrandable = false, while the cluster conversion defaults to
                    // true when brandable is absent.
                    var bitmap = convertToBitmap(icon.getPointDrawable(context), color, isBrandable = false)

                    return@cachedOrCreate bitmap
                },
                linkLevelOutId = levelOut,
                linkPopupColor = popupColor,
                linkViewToOpen = viewToOpen ?: "map"
        )

/**
 * The marker's name is the count, and the caller supplies the id. The cache key joins the icon
 * file, or "cluster" when there is no icon, with the count. For example, file "a.png" and count
 * "12" give "a.png_12", so each distinct count gets its own bitmap.
 */
fun ClusterPoint.toMarker(context: Context,
                          id: Int,
                          uid: String,
                          color: Int,
                          lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                name = this.count,
                description = icon?.name ?: "No description",
                type = MarkerEnum.CLUSTER,
                coords = Coords(
                        lat = lat,
                        lng = lng
                ),
                bitMap = DrawableAdapter.cachedOrCreate(
                        "${this.icon?.file ?: "cluster"}_${this.count}",
                        lruCache
                ) {
                    // The icon is tinted when icon or brandable is null.
                    convertToBitmap(icon.getClusterPointDrawable(
                            context = context,
                            uid = uid),
                            color = color,
                            isBrandable = icon?.brandable ?: true,
                            text = count,
                            backgroundDrawable = getDrawableByResId(context, R.drawable.marker_bg_white_square))
                }
        )

/**
 * Every user POI uses the single key "user", so they all share one bitmap.
 */
fun UserPoi.toMarker(context: Context,
                     color: Int,
                     lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                name = name,
                description = description,
                type = MarkerEnum.USER_POINT,
                coords = Coords(
                        lat = lat,
                        lng = lng
                ),
                bitMap = DrawableAdapter.cachedOrCreate(
                        "user",
                        lruCache
                ) {
                    return@cachedOrCreate convertToBitmap(getDrawableByResId(context, R.drawable.marker_custom_point),
                            color = color,
                            backgroundDrawable =
                            getDrawableByResId(
                                    context,
                                    R.drawable.marker_bg_white_square
                            )
                    )
                }
        )

/**
 * The name and description are picked by langId. coords is null when coordinates is null. There is
 * one cached bitmap per category url.
 */
fun StarPoint.toMarker(context: Context,
                       color: Int,
                       langId: Int,
                       lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                name = getNameByLangId(langId),
                description = getDescription(langId),
                type = MarkerEnum.STAR_POINT,
                coords = coordinates?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitMap = DrawableAdapter.cachedOrCreate(
                        "startpoint_${category.url}",
                        lruCache
                ) {
                    return@cachedOrCreate convertToBitmap(getDrawable(context),
                            color = color,
                            backgroundDrawable =
                            getDrawableByResId(context, R.drawable.marker_bg_white_square)
                    )
                }
        )

/**
 * Every home marker shares the single cache key "home".
 */
fun Home.toMarker(context: Context,
                  color: Int,
                  langId: Int,
                  lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                name = getNameByLangId(langId),
                description = getDescription(langId),
                type = MarkerEnum.HOME_POINT,
                coords = Coords(
                        lat = lat,
                        lng = lng),
                bitMap = DrawableAdapter.cachedOrCreate(
                        "home",
                        lruCache
                ) {
                    val bitmap = convertToBitmap(getDrawableByResId(context, R.drawable.marker_home),
                            color = color,
                            backgroundDrawable =
                            getDrawableByResId(
                                    context,
                                    R.drawable.marker_bg_white_square
                            )
                    )

                    return@cachedOrCreate bitmap
                }
        )

/**
 * This gives a map from each cluster key to its converted markers. When clusters is null the map
 * is empty.
 */
fun Level.toMapClusters(
        context: Context,
        uid: String,
        color: Int,
        lruCache: LruCache<String, Bitmap>
) = mutableMapOf<Int, List<MapMarker>>().apply {
    clusters?.forEach { (key, value) ->
        put(
                key,
                value.map {
                    // Each cluster marker gets a fresh random id in the range 0 until
                    // Int.MAX_VALUE. Ids can collide and change on every call, so they cannot
                    // match markers across calls.
                    it.toMarker(
                            context = context,
                            id = Random().nextInt(Int.MAX_VALUE),
                            uid = uid,
                            color = color,
                            lruCache = lruCache
                    )
                }
        )
    }
}

/**
 * Guides that have no picture all share the cache key "guide".
 */
fun List<Guide>.toGuideMarkers(
        context: Context,
        lruCache: LruCache<String, Bitmap>
) = map {
    it.run {
        MapMarker(
                id = id,
                name = name,
                description = description,
                type = MarkerEnum.GUIDE,
                coords = coords?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitMap = DrawableAdapter.cachedOrCreate(
                        picture ?: "guide",
                        lruCache
                ) {
                    // The background is always black and does not come from a color parameter.
                    val background = Color.BLACK

                    return@cachedOrCreate createGuideBitmap(
                            context = context,
                            color = background,
                            guidePicture = guideLogo(context)
                    )
                }
        )
    }
}
