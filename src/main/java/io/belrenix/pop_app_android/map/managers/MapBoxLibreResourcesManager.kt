/*
 * Downloads map tiles for offline use, creating one offline region per bounding box, and sets the
 * SDK's ambient cache size. download wraps prepare. For each box, prepare builds a tile-pyramid
 * definition over zooms 10 to 20 at the screen density, creates the region, and suspends until the
 * region's observer reports completion or an error. Boxes are handled one after another, because
 * map runs each suspending block in order. Any failure ends the whole run.
 */
package io.belrenix.pop_app_android.map.managers

import android.content.Context
import android.util.Log
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets
import kotlinx.coroutines.suspendCancellableCoroutine

open class MapBoxLibreResourcesManager @Inject constructor(
    val context: Context
) {
    private val TAG = "MapBoxLibreResourcesManager"
    /**
     * Obtained on first use, so nothing is fetched from the SDK until a download runs.
     */
    private val offlineManager: OfflineManager by lazy {
        OfflineManager.getInstance(context)
    }
    private val pixelRatio: Float by lazy {
        context.resources.displayMetrics.density
    }

    /**
     * On any exception from prepare, results for boxes already finished are dropped and an empty
     * list is returned.
     */
    suspend fun download(styleUrl: String, boundingBoxes: List<LatLngBounds>) = try {
        prepare(styleUrl, boundingBoxes)
    } catch (e: Exception) {
        Log.i(TAG, e.localizedMessage)
        listOf<Pair<String, Boolean>>()
    }

    /**
     * Yields one pair per box, in input order, keyed by the bounds' toString; the Boolean is
     * always true, since every failure throws instead.
     */
    private suspend fun prepare(styleUrl: String, boundingBoxes: List<LatLngBounds>) =
        boundingBoxes.map { latLngBounds ->
            val metadata: ByteArray = latLngBounds.toString().toByteArray(Charsets.UTF_8)
            // The metadata above is that same bounds text in UTF-8. pixelRatio is the display
            // density, e.g. 2.0 on a density-2 screen.
            val definition = OfflineTilePyramidRegionDefinition(
                styleUrl, latLngBounds, MINIMUM_DOWNLOAD_ZOOM, MAXIMUM_DOWNLOAD_ZOOM, pixelRatio
            )

            // Each resume is guarded by isActive, so a later status or error after completion or
            // cancellation is ignored instead of resuming the continuation a second time.
            suspendCancellableCoroutine<Pair<String, Boolean>> { continuation ->
                // create region
                offlineManager.createOfflineRegion(
                    definition, metadata, object : OfflineManager.CreateOfflineRegionCallback {
                        // Setting STATE_ACTIVE starts the download; the observer then drives the
                        // continuation.
                        override fun onCreate(offlineRegion: OfflineRegion) {
                            // observe region
                            offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
                            offlineRegion.setObserver(object : OfflineRegion.OfflineRegionObserver {
                                override fun onStatusChanged(status: OfflineRegionStatus) {
                                    if (status.isComplete) {
                                        println("$TAG region:done")
                                        if (continuation.isActive)
                                            continuation.resume(latLngBounds.toString() to true)
                                    } else if (status.isRequiredResourceCountPrecise) {
                                        // Progress is only logged, e.g. 250 of 1000 resources
                                        // gives 25.0; a zero required count gives 0.0 instead of
                                        // dividing by zero.
                                        val percentage =
                                            if (status.requiredResourceCount > 0)
                                                (100.0 * status.completedResourceCount / status.requiredResourceCount)
                                            else 0.0
                                        println("$TAG region:${offlineRegion.id}: $percentage")
                                    }
                                }

                                override fun onError(error: OfflineRegionError) {
                                    println("$TAG $error")
                                    if (continuation.isActive)
                                        continuation.resumeWithException(IllegalStateException(error.message))
                                }

                                // Hitting the tile count limit fails the region like any other
                                // error.
                                override fun mapboxTileCountLimitExceeded(limit: Long) {
                                    println("$TAG limit: $limit")
                                    if (continuation.isActive)
                                        continuation.resumeWithException(IllegalStateException("mapboxTileCountLimitExceeded $limit"))
                                }
                            })
                        }

                        // Region creation itself failed, so no observer was ever attached.
                        override fun onError(error: String) {
                            println("$TAG $error")
                            if (continuation.isActive)
                                continuation.resumeWithException(IllegalStateException(error))
                        }
                    })
            }
        }

    companion object {
        private const val MINIMUM_DOWNLOAD_ZOOM = 10.0
        private const val MAXIMUM_DOWNLOAD_ZOOM = 20.0
        /**
         * 100 MiB, i.e. 104,857,600 bytes.
         */
        private const val DESIRED_AMBIENT_CACHE_SIZE = 100L * 1024L * 1024L

        /**
         * The cache-size change gets a null callback, so its outcome is not reported.
         */
        fun initMapbox(context: Context) {
            // init mapbox
            Mapbox.getInstance(context)
            // edit default configuration
            OfflineManager.getInstance(context).setMaximumAmbientCacheSize(
                DESIRED_AMBIENT_CACHE_SIZE,
                null
            )
        }
    }
}
