/*
 * Keeps one Java-serialized object in a named file under the app's files directory. Each save
 * overwrites that file, and a load returns null when the file is absent.
 */
package io.belrenix.sdk.idprovider.objectloadersaver

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ObjectLoaderSaverToFilesDir<T>(private val context: Context, private val fileName: String) {

    @Throws(IOException::class)
    fun saveObject(t: T) {
        val file = File(context.filesDir.toString() + File.separator + fileName)
        val fos = FileOutputStream(file)
        try {
            val objectOutputStream = ObjectOutputStream(fos)
            objectOutputStream.writeObject(t)
            objectOutputStream.close()
        } finally {
            fos.close()
        }
    }


    @Throws(IOException::class, ClassNotFoundException::class)
    fun loadObject(): T? {
        val file = File(context.filesDir.toString() + File.separator + fileName)

        var t: T? = null
        if (file.exists()) {
            val fis = FileInputStream(file)
            try {
                val objectOutputStream = ObjectInputStream(fis)
                // The cast is unchecked, so a stored object of another type only fails later,
                // where the caller uses it as T.
                t = objectOutputStream.readObject() as T

                objectOutputStream.close()
            } finally {
                // This runs even if readObject throws, so the file handle is always released.
                fis.close()
            }
        }
        return t
    }
}
