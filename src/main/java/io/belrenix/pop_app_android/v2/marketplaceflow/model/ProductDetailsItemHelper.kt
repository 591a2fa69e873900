/*
 * Maps a product's gallery URLs to Downloadable entries, one per URL, each aimed at
 * filesDir/product with the filename taken from the URL.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

import android.content.Context

import java.io.File

import kt.belrenix.common.models.Downloadable
import kt.belrenix.common.utils.Utility

object ProductDetailsItemHelper {

    val LOCL_IMG_FLDR = "product"

    fun createDownloadable(context: Context, productDetailsItem: ProductDetailsItem):
            List<Downloadable> {
        return productDetailsItem.gallery.map {
            // Two URLs that share a filename map to the same local file.
            val localDirectory = context.filesDir.absolutePath +
                    java.io.File.separator + LOCL_IMG_FLDR +
                    java.io.File.separator +
                    Utility.extractFilenameFromUrlString(it)

            Downloadable(it, File(localDirectory))
        }
    }
}
