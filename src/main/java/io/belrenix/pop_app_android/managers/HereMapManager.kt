/*
 * Wraps the HERE map SDK singletons in one process-wide object: it starts the MapEngine with a
 * disk cache under the app's files directory, chooses and downloads voice guidance packages, and
 * drives map data prefetching. initMapEngine must complete before the prefetch, cancel and cache
 * methods, each of which consults MapEngine.isInitialized through checkMap. A private flag records
 * whether this object's own init succeeded; together with the engine state it decides whether a
 * later initMapEngine call restarts the engine or answers the listener at once. onPause and
 * onResume pass the activity lifecycle to the engine only while it is running.
 */
package io.belrenix.pop_app_android.managers

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.core.os.ConfigurationCompat
import com.here.android.mpa.common.ApplicationContext
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.guidance.VoiceCatalog
import com.here.android.mpa.prefetcher.MapDataPrefetcher
import java.io.File
import java.util.Locale

object HereMapManager {

    /**
     * Set only by the init callback or setIsInit; a false value makes the next initMapEngine call
     * run engine init again even if the engine is already up.
     */
    private var localIsInitialized = false

    // Picks a HERE voice catalog id for the system language, falling back to 10101
    fun getVoiceId(): Long {
        // Reads the device-wide system configuration rather than the app's, so a per-app locale
        // override does not change the result; only the first locale counts.
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        if (locales.isEmpty) {
            return 10101L
        }
        val first = locales[0]
        // Matching uses the language code alone and ignores the region, so a first locale of pt-BR
        // yields language pt and returns 76000.
        val language = first?.language
        if (Locale.ITALIAN.language == language) {
            return 5000L
        }
        if (Locale.ENGLISH.language == language) {
            return 10101L
        }
        if ("es" == language) {
            return 4000L
        }
        if (Locale.FRENCH.language == language) {
            return 2000L
        }
        if (Locale.GERMAN.language == language) {
            return 3101L
        }
        if (Locale.CHINESE.language == language) {
            return 31000L
        }
        if ("pl" == language) {
            return 27000L
        }
        if ("ru" == language) {
            return 16000L
        }
        if ("pt" == language) {
            return 76000L
        }
        // Several languages from here on return the same value as the final fallback, so they
        // behave as if unmatched.
        if (Locale.JAPANESE.language == language) {
            return 10101L
        }
        if (Locale.KOREAN.language == language) {
            return 65000L
        }
        if ("no" == language) {
            return 10101L
        }
        if ("nl" == language) {
            return 10101L
        }
        if ("hr" == language) {
            return 45000L
        }
        if ("bg" == language) {
            return 42000L
        }
        if ("cs" == language) {
            return 25000L
        }
        if ("tr" == language) {
            return 10101L
        }
        if ("da" == language) {
            return 10101L
        }
        if ("sv" == language) {
            return 6000L
        }
        if ("hu" == language) {
            return 17000L
        }
        if ("ro" == language) {
            return 10101L
        }
        if ("ca" == language) {
            return 10101L
        }
        return if ("hi" == language) {
            58000L
        } else 10101L
    }

    fun initMapEngine(
        context: Context,
        listener: ((Boolean) -> Unit)? = null,
        mapEngine: MapEngine
    ) {
        // Setup is skipped only when both this object's flag and the engine report initialized;
        // for example, after setIsInit(false) the engine is initialized again even though it is
        // running.
        val isConfigured = localIsInitialized && isInitialized()
        if (!isConfigured) {
            // The cache root path is set only while the engine is not running, so a re-init of a
            // live engine keeps the existing path.
            if (!isInitialized()) {
                setDiscCacheRootPath(context)
            }
            val appContext = ApplicationContext(context)
            val oneGb: Long = 1024L * 2
            appContext.setDiskCacheSize(oneGb)

            // In this branch the listener is called later from the engine callback, whereas the
            // else branch below calls it synchronously.
            mapEngine.init(appContext, object :
                OnEngineInitListener {
                override fun onEngineInitializationCompleted(error: OnEngineInitListener.Error) {
                    if (error == OnEngineInitListener.Error.NONE) {
                        // The flag is updated before the listener runs, so a listener that calls
                        // back into this object sees the new state.
                        localIsInitialized = true

                        Log.i("MapManager", "Initialized MapEngine: $error")

                        listener?.invoke(localIsInitialized)
                    } else {
                        localIsInitialized = false

                        listener?.invoke(localIsInitialized)
                        Log.e("MapManager", "Failed to initialize MapEngine: $error")
                    }
                }
            })
        } else {
            // Already set up: reports true immediately without touching the engine.
            listener?.invoke(isConfigured)
        }
    }

    fun initMapEngine(context: Context, listener: ((Boolean) -> Unit)? = null) {
        initMapEngine(context, listener, MapEngine.getInstance())
    }

    fun initMapEngine(activity: Activity, listener: ((Boolean) -> Unit)? = null) {
        initMapEngine(activity, listener, MapEngine.getInstance())
    }

    fun downloadVoices(
        voiceId : Long,
        downloadVoicesCallbacks: (isDownloading: Boolean, progress: Float?) -> Unit
    ) {
        val voiceCatalog = VoiceCatalog.getInstance()
        // Fetches the catalog first, then requests the voice from inside its callback; the catalog
        // error is not checked before the voice download starts.
        voiceCatalog.downloadCatalog(object : VoiceCatalog.OnDownloadDoneListener {
            override fun onDownloadDone(error: VoiceCatalog.Error?) {
                voiceCatalog.downloadVoice(voiceId,
                    object : VoiceCatalog.OnDownloadDoneListener {
                        // The error value is not inspected; every completion reaches the caller as
                        // (false, 100f).
                        override fun onDownloadDone(error: VoiceCatalog.Error?) {
                            // voice download completed
                            downloadVoicesCallbacks(false, 100f)
                        }
                    })

                // Progress events reach the caller as (true, percentage), with the integer percent
                // converted to Float.
                voiceCatalog.setOnProgressEventListener(object :
                    VoiceCatalog.OnProgressListener {
                    override fun onProgress(percentage: Int) {
                        downloadVoicesCallbacks(true, percentage.toFloat())
                    }
                })
            }
        })
    }

    fun setNavigationVoice(voiceId : Long) {
        val voiceCatalog = VoiceCatalog.getInstance()
        // Only voices already stored on the device are found; if the skin is missing, the current
        // guidance voice stays as it was. hasNavigationVoice uses the same lookup.
        val voiceSkin = voiceCatalog.getLocalVoiceSkin(voiceId)
        if (null != voiceSkin) {
            NavigationManager.getInstance().voiceGuidanceOptions.voiceSkin = voiceSkin
        }
    }

    fun hasNavigationVoice(voiceId: Long) : Boolean {
        val voiceCatalog = VoiceCatalog.getInstance()
        return voiceCatalog.getLocalVoiceSkin(voiceId) != null
    }

    fun clearMapDataCache() {
        // checkMap only logs, so the SDK calls below still run when the engine is not initialized;
        // the same holds for every other method that calls it.
        checkMap(MapEngine.isInitialized())
        val voiceGuidanceOptions = NavigationManager.getInstance().voiceGuidanceOptions
        val voiceSkin = voiceGuidanceOptions.voiceSkin
        // Besides the prefetched map data, this deletes the voice skin currently selected for
        // guidance.
        if (null != voiceSkin) {
            VoiceCatalog.getInstance().deleteVoiceSkin(voiceSkin)
        }
        MapDataPrefetcher.getInstance().clearMapDataCache()
    }

    fun cancelRequest(requestId: Int) {
        checkMap(MapEngine.isInitialized())
        MapDataPrefetcher.getInstance().cancelRequest(requestId)
    }

    fun cancelAllRequests() {
        checkMap(MapEngine.isInitialized())
        MapDataPrefetcher.getInstance().cancelAllRequests()
    }

    fun setDiscCacheRootPath(context: Context) {
        // mapDataExists checks this same directory name, so the two paths must stay identical.
        val file = File(
            context.filesDir,
            ".here-map-data"
        )
        MapSettings.setDiskCacheRootPath(file.absolutePath)
    }

    fun prefetchHereMap(boundingBox: GeoBoundingBox?): Int {
        checkMap(MapEngine.isInitialized())
        // A null box throws NullPointerException; the returned request id is the value
        // cancelRequest takes.
        return MapDataPrefetcher.getInstance().fetchMapData(boundingBox!!).requestId
    }

    fun estimate(boundingBox: GeoBoundingBox?): MapDataPrefetcher.Request {
        checkMap(MapEngine.isInitialized())
        return MapDataPrefetcher.getInstance().estimateMapDataSize(boundingBox!!)
    }

    fun listenProgress(listener: MapDataPrefetcher.Listener?) {
        checkMap(MapEngine.isInitialized())
        // Each call adds another listener to the prefetcher; this object offers no method to
        // remove one.
        MapDataPrefetcher.getInstance().addListener(listener!!)
    }

    fun prefetchSize(boundingBox: GeoBoundingBox?) {
        checkMap(MapEngine.isInitialized())
        // Same call as estimate, but the returned Request is discarded here.
        MapDataPrefetcher.getInstance().estimateMapDataSize(boundingBox!!)
    }

    fun isInitialized(): Boolean {
        return MapEngine.isInitialized()
    }

    fun mapDataExists(context: Context): Boolean {
        val file = File(
            context.filesDir,
            ".here-map-data"
        )

        // The result depends only on whether the directory exists; its contents are not inspected.
        return file.exists()
    }

    fun setIsInit(isInit: Boolean) {
        localIsInitialized = isInit
    }

    fun onPause() {
        // Guarded so that lifecycle calls made before init do nothing; onResume follows the same
        // rule.
        if (isInitialized()) {
            MapEngine.getInstance().onPause()
        }
    }

    fun onResume() {
        if (isInitialized()) {
            MapEngine.getInstance().onResume()
        }
    }

    /**
     * Logs an error when value is false and returns normally; it never throws.
     */
    fun checkMap(value: Boolean) {
        if (!value) {
            Log.e("Map init", "Map Engine is not Initialized")
        }
    }
}
