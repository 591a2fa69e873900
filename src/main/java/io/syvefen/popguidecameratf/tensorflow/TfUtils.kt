/*
 * Reads bundled assets for the classifier: a test image as an editable bitmap, the label list, and
 * the model copied into a real file. The copy is needed because Classifier.create takes a File.
 */
package io.syvefen.popguidecameratf.tensorflow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object TfUtils {
    @Throws(IOException::class)
    fun getBitmapFromAsset(context: Context, path: String): Bitmap {
        return context.assets.open(path).use { istr ->
            val bitmap = BitmapFactory.decodeStream(istr)
            // The decoded bitmap is copied so the caller gets a mutable ARGB_8888 bitmap.
            bitmap.copy(Bitmap.Config.ARGB_8888,true)
        }
    }

    /**
     * Each line of the asset becomes one label, in file order, and blank lines are kept.
     */
    fun loadLabelList(context: Context, path: String): List<String> {
        val labelList: MutableList<String> = ArrayList()
        context.assets.open(path).bufferedReader().useLines { lines ->
            lines.forEach {
                labelList.add(it)
            }
        }

        return labelList
    }

    @Throws(IOException::class)
    fun loadTestTfliteFile(context: Context, path: String): File {
        val externalCacheDir = context.externalCacheDir
            ?: throw IllegalStateException("external dir should not be null")
        // Each call writes to the same fixed path and overwrites the previous copy. A missing
        // external cache dir throws IllegalStateException rather than IOException.
        val outFile = File(externalCacheDir.path + "/tf")

        FileOutputStream(outFile).use { outputStream ->
            context.assets.open(path).use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return outFile
    }
}
