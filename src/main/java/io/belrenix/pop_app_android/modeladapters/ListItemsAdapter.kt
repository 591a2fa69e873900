/*
 * Turns stored detail headers and points into list items for the UI. Header media paths are
 * rebuilt as filesDir/uid/name, with the name taken from the stored file value by
 * Utility.getNameFromPath. Point icons are rendered to bitmaps through toItemListBitmap, which
 * shares the caller's LruCache.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import io.belrenix.pop_app_android.modeladapters.DrawableAdapter.toItemListBitmap
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Header
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import java.io.File
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AudioItem
import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.MarkerEnum
import kt.belrenix.common.models.PoiItem

/**
 * imgPath stays null without an image; the audio item receives its local path, the raw file value,
 * the size, and the header image path as a picture, or "" when there is no image.
 */
fun Header.toHeaderItem(context: Context) : HeaderItem {
  return HeaderItem(
      title = this.title,
      description = this.description,
      imgPath = this.image?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) },
      audioItem = this.audio?.let {
        AudioItem(
            it.title,
            context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file),
            it.file,
            it.fileSize,
            this.image?.let { context.filesDir.absolutePath + File.separator + it.uid + File.separator + Utility.getNameFromPath(it.file) } ?: ""
        ) })
}

/**
 * Tries list_icon first and falls back to icon; the number is passed only when showNum is "all" or
 * "nomap", so for example "map" passes null. The bitmap is null when both icons are missing.
 */
fun Point.toPoiItem (context: Context, color: Int, lruCache: LruCache<String, Bitmap>): PoiItem {
  return PoiItem(
      this.id,
      this.name,
      MarkerEnum.POINT,
      this.list_icon?.toItemListBitmap(context, color, poiType, this.num.takeIf { listOf("all", "nomap").contains(this.showNum) }, lruCache) ?:
          this.icon?.toItemListBitmap(context, color, poiType, this.num.takeIf { listOf("all", "nomap").contains(this.showNum) }, lruCache)
  )
}
