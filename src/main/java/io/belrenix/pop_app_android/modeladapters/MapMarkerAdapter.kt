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
 * The marker gets a bitmap only when icon is set. Type falls back to an empty string, and
 * description to "No description" when there is no first text.
 */
fun Point.toMarker(context: Context,
                   color: Int,
                   lruCache: LruCache<String, Bitmap>)
                   = MapMarker(
        id = id,
        title = title,
        description = contents?.texts?.firstOrNull()?.descr ?: "No description",
        markerEnum = MarkerEnum.POINT,
        coords = coords?.run {
            Coords(lat = lat, lng = lng)
        },
        bitmap = icon?.let {
            // The number is passed only when showNum is exactly "all", compared case-sensitively.
            // A null or any other value passes null.
            DrawableAdapter.toMarkerBitmap(
                    it,
                    context,
                    color,
                    poiType,
                    type,
                    if (listOf("all").contains(showNum ?: "")) num else null,
                    lruCache)
        },
        type = poiType ?: "")

/**
 * This bitmap is built on every call, without any cache.
 */
fun PopmapMarketPlace.toPopmapProductMarker(color: Int) =
        MapMarker(
                id = point_id,
                title = text,
                description = text,
                markerEnum = MarkerEnum.PRODUCT,
                coords = Coords(
                        lat = this.lat,
                        lng = this.lng
                ),
                bitmap = DrawableAdapter.createProductBitmap(
                        color = color,
                        price = from_price
                )
        )

/**
 * The cache key is icon.file alone. A bitmap drawn in one color is therefore returned for later
 * calls that pass a different color for the same file.
 */
fun Link.toMarker(context: Context,
                  color: Int,
                  title: String?,
                  description: String?,
                  lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                title = title ?: "",
                description = description,
                markerEnum = MarkerEnum.LINK_POINT,
                coords = coords?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitmap = DrawableAdapter.cachedOrCreate(
                        icon.file,
                        lruCache
                ) {
                    // Link icons are drawn without a background, unlike the cluster, user, star
                    // and home markers.
                    var bitmap = getPointDrawable(icon, context).convertToBitmap(color, withBackground = false)

                    return@cachedOrCreate bitmap
                },
                levelOut = levelOut,
                popupColor = popupColor,
                viewToOpen = viewToOpen ?: "map"
        )

/**
 * Title is the count, and id comes from the caller.
 */
fun ClusterPoint.toMarker(context: Context,
                          id: Int,
                          uid: String,
                          color: Int,
                          lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                title = this.count,
                description = icon?.name ?: "No description",
                markerEnum = MarkerEnum.CLUSTER,
                coords = Coords(
                        lat = lat,
                        lng = lng
                ),
                bitmap = DrawableAdapter.cachedOrCreate(
                        "${this.icon?.file ?: "cluster"}_${this.count}",
                        lruCache
                ) {
                    // The background is drawn when icon or brandable is null.
                    getClusterPointDrawable(
                            icon = icon,
                            context = context,
                            MD5 = uid).convertToBitmap(
                            color = color,
                            withBackground = icon?.brandable ?: true,
                            number = count,
                            backgroundNumber = getDrawableByResId(context, R.drawable.marker_bg_white_square))
                }
        )

fun UserPoi.toMarker(context: Context,
                     color: Int,
                     lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                title = name,
                description = description,
                markerEnum = MarkerEnum.USER_POINT,
                coords = Coords(
                        lat = lat,
                        lng = lng
                ),
                bitmap = DrawableAdapter.cachedOrCreate(
                        "user",
                        lruCache
                ) {
                    return@cachedOrCreate getDrawableByResId(context, R.drawable.marker_custom_point).convertToBitmap(
                            color = color,
                            backgroundNumber =
                            getDrawableByResId(
                                    context,
                                    R.drawable.marker_bg_white_square
                            )
                    )
                }
        )

fun StarPoint.toMarker(context: Context,
                       color: Int,
                       langId: Int,
                       lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                title = getNameByLangId(langId),
                description = getDescription(langId),
                markerEnum = MarkerEnum.STAR_POINT,
                coords = coordinates?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitmap = DrawableAdapter.cachedOrCreate(
                        "startpoint_${category.url}",
                        lruCache
                ) {
                    return@cachedOrCreate getDrawable(this, context).convertToBitmap(
                            color = color,
                            backgroundNumber =
                            getDrawableByResId(context, R.drawable.marker_bg_white_square)
                    )
                }
        )

fun Home.toMarker(context: Context,
                  color: Int,
                  langId: Int,
                  lruCache: LruCache<String, Bitmap>) =
        MapMarker(
                id = id,
                title = getNameByLangId(langId),
                description = getDescription(langId),
                markerEnum = MarkerEnum.HOME_POINT,
                coords = Coords(
                        lat = lat,
                        lng = lng),
                bitmap = DrawableAdapter.cachedOrCreate(
                        "home",
                        lruCache
                ) {
                    val bitmap = getDrawableByResId(context, R.drawable.marker_home).convertToBitmap(
                            color = color,
                            backgroundNumber =
                            getDrawableByResId(
                                    context,
                                    R.drawable.marker_bg_white_square
                            )
                    )

                    return@cachedOrCreate bitmap
                }
        )

/**
 * A null clusters map yields an empty map, and each entry keeps its key.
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
                    // The id is a fresh random value in 0 until Int.MAX_VALUE. Ids differ on every
                    // call, and two clusters can get the same one.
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

fun List<Guide>.toGuideMarkers(
        context: Context,
        lruCache: LruCache<String, Bitmap>
) = map {
    it.run {
        MapMarker(
                id = id,
                title = name,
                description = description,
                markerEnum = MarkerEnum.GUIDE,
                coords = coords?.run {
                    Coords(
                            lat = lat,
                            lng = lng
                    )
                },
                bitmap = DrawableAdapter.cachedOrCreate(
                        picture ?: "guide",
                        lruCache
                ) {
                    // The background is always black, whatever the guide.
                    val background = Color.BLACK

                    return@cachedOrCreate createGuideBitmap(
                            context = context,
                            backgroundColor = background,
                            logoBitmap = guideLogo(this@run, context)
                    )
                }
        )
    }
}
