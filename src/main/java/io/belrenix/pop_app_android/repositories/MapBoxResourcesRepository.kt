/*
 * Starts offline map downloads for one uid, one region per bounding box, and reports progress as a
 * stream of (uid, percent) pairs. Mapbox is set up in the constructor, so putDownloadings can use
 * OfflineManager afterwards. Each box gets its own cold Observable that creates an offline region,
 * turns it on, and maps its status callbacks to percentages. The per-box streams are merged with
 * combineLatest into one stream tagged with the same uid. Nothing is downloaded until that stream
 * is subscribed.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import android.util.Log
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.WellKnownTileServer
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.toLatLngBoundingBoxBounds
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapBoxResourcesRepository @Inject constructor(
    val context: Context
) {
    /**
     * Mapbox must be initialised before OfflineManager is used, and as a singleton this runs once
     * for the injected instance.
     */
    init {
        Mapbox.getInstance(
            context,
            context.getString(R.string.mapbox_secret_token),
            WellKnownTileServer.Mapbox
        )
    }

    companion object {
        // JSON encoding/decoding
        const val JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME"
        const val JSON_CHARSET = "UTF-8"
    }

    /**
     * The lock covers only building the observables; downloads start later, on subscription,
     * outside it.
     */
    @Synchronized
    fun putDownloadings(uid: String, boundingBoxes: List<List<Coords>>): Observable<Pair<String, Float>> {
        // Bad input returns an error stream before any Mapbox call is made.
        if (uid.isBlank()) return Observable.error(IllegalArgumentException("Invalid uid(\"$uid\")"))
        if (boundingBoxes.isEmpty()) return Observable.error(IllegalStateException("Nothing to download, boundingbox list is empty"))
        // One deferred source per box; disposing the combined stream disposes each of them.
        val observables = boundingBoxes.map { boundingBox ->
            Observable.create<Pair<String, Float>> { emitter ->
                emitter.onNext(Pair(uid, 0f))
                val bounds = boundingBox.toLatLngBoundingBoxBounds()
                val styleUrl = "mapbox://styles/mapbox/streets-v11"
                val minZoom = 10.0
                val maxZoom = 20.0
                // The screen density is passed as the pixel ratio, so tiles match this device's
                // resolution.
                val density = context.resources.displayMetrics.density
                val definition = OfflineTilePyramidRegionDefinition(
                    styleUrl, bounds, minZoom, maxZoom, density
                )

                // The uid is stored as JSON in the region metadata; if encoding throws, metadata
                // is null and no region is created.
                val metadata: ByteArray? = try {
                    val jsonObject = JSONObject()
                    jsonObject.put(JSON_FIELD_REGION_NAME, uid)
                    val json = jsonObject.toString()
                    json.toByteArray(charset(JSON_CHARSET))
                } catch (exception: Exception) {
                    null
                }
                if (metadata != null) {
                    OfflineManager.getInstance(context).createOfflineRegion(
                        definition,
                        metadata,
                        object : OfflineManager.CreateOfflineRegionCallback {
                            override fun onCreate(offlineRegion: OfflineRegion) {
                                // The region is switched to active before the observer is
                                // attached, so downloading begins as soon as it is created.
                                offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
                                offlineRegion.setObserver(object :
                                    OfflineRegion.OfflineRegionObserver {
                                    override fun onStatusChanged(status: OfflineRegionStatus) {
                                        Log.e("offlineRegion.id", offlineRegion.id.toString() + "")
                                        if (status.isComplete) {
                                            emitter.onNext(Pair(uid, (100f)))
                                            emitter.onComplete()
                                        } else if (status.isRequiredResourceCountPrecise) {
                                            val percent: Double =
                                                if (status.requiredResourceCount > 0) 100.0 * status.completedResourceCount / status.requiredResourceCount else 0.0
                                            emitter.onNext(Pair(uid, percent.toFloat()))
                                        }
                                    }

                                    // Region errors are reported as 100 and completion, not
                                    // onError, so one failed box does not end the combined stream.
                                    override fun onError(error: OfflineRegionError) {
                                        emitter.onNext(Pair(uid, 100f))
                                        emitter.onComplete()
                                    }

                                    override fun mapboxTileCountLimitExceeded(limit: Long) =
                                        emitter.onNext(Pair(uid, 100f))
                                            .also { emitter.onComplete() }
                                })
                                // Registered only after the region exists; on dispose it detaches
                                // the observer and deactivates the download.
                                emitter.setCancellable {
                                    offlineRegion.setObserver(null)
                                    offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)
                                }
                            }

                            // A failure to create the region also ends this box at 100 instead of
                            // raising an error.
                            override fun onError(error: String) =
                                emitter.onNext(Pair(uid, 100f))
                                    .also { emitter.onComplete() }
                        })
                }
            }
        }

        return Observable.combineLatest(observables) {
            val percents = it.asList()
                .map { it as Float }
            val percentSum = percents.sum()
            Pair(uid, percentSum / observables.size)
        }
    }
}
