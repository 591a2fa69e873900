/*
 * Supplies app settings from JSON files whose names start with the file prefix, merged with a
 * private shared-preferences store, and lets the override base URL be written back. Every getter
 * reads one lazily built map, so the files are read once per instance, on first access.
 */
package io.belrenix.pop_app_android.museum.prefs

import android.content.Context
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt

class MuseumPrefs @Inject constructor(
    private val context: Context
) {

    private val prefsName = "pgm_prefs_local"

    // Values from every "pgm_prefs_*" JSON file, overridden by the local shared preferences
    private val prefsDefaultMap: HashMap<String, Any?> by lazy {
        hashMapOf<String, Any?>().apply {
            // External files come first and internal ones are added after them, so an internal
            // file's value wins for a duplicate key. A missing directory adds nothing.
            val fileList: MutableList<File> =
                context.getExternalFilesDir(null)?.listFiles()?.toMutableList() ?: mutableListOf()
            fileList.addAll(context.filesDir.listFiles()?.toMutableList() ?: mutableListOf())
            fileList.filter { it.name.startsWith(FILE_NAME_PREFIX) }
                .forEach {
                    val gson = Gson()
                    val strPopmapPrefs = it.readText(charset = Charsets.UTF_8)
                    // Gson turns untyped JSON numbers into Double, so the numeric getters below
                    // convert from Double or Number.
                    gson.fromJson(strPopmapPrefs, HashMap<String, Any?>()::class.java)
                        ?.let { filePrefs -> putAll(filePrefs) }
                }
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).all.apply {
                putAll(this)
            }
        }
    }

    fun getCanDisableHeadphones(): Boolean? {
        return prefsDefaultMap[CAN_DISABLE_HEADPHONES] as Boolean?
    }

    fun getCanDisableHeadphonesVolume(): Int? {
        // A stored 7.6 rounds to 8. A value that is not a Double, such as an Int from shared
        // preferences, gives null.
        return (prefsDefaultMap[CAN_DISABLE_HEADPHONES_VOLUME] as? Double)?.roundToInt()
    }

    fun getPopmapsToHide(): List<Int>? {
        // Each entry is truncated, not rounded: 3.9 becomes 3.
        return (prefsDefaultMap[POPMAPS_TO_HIDE] as List<*>?)?.map {
            (it as Number).toDouble().toInt()
        }
    }

    fun getOverrideBaseUrl(): String {
        return prefsDefaultMap[OVERRIDE_BASE_URL] as String? ?: ""
    }

    fun setOverrideBaseUrl(value: String) {
        // Writing to both the map and the preferences makes the change visible at once, and it
        // stays on top of file values on the next load.
        prefsDefaultMap[OVERRIDE_BASE_URL] = value
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(
            OVERRIDE_BASE_URL, value
        ).apply()
    }

    companion object {
        private const val CAN_DISABLE_HEADPHONES = "can_disable_headphones"
        private const val CAN_DISABLE_HEADPHONES_VOLUME = "can_disable_headphones_volume"
        private const val POPMAPS_TO_HIDE = "popmaps_to_hide"
        private const val OVERRIDE_BASE_URL = "override_base_url"
        private const val FILE_NAME_PREFIX = "pgm_prefs_"
    }

}
