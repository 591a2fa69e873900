/*
 * Downloads map regions and navigation voices through HereMapManager and reports each download as
 * a cold Observable of (uid, percent) pairs that starts at 0 and ends with 100 followed by
 * completion. Map downloads keep per-uid request progress in a shared concurrent map, which the
 * prefetch listener updates and the stop and query methods read. An entry exists only from
 * subscription until the uid finishes, fails or is stopped. The voice download path does not use
 * this map.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import android.util.Log
import com.here.android.mpa.prefetcher.MapDataPrefetcher
import io.belrenix.pop_app_android.apputils.toGeoBoundingBox
import io.belrenix.pop_app_android.managers.HereMapManager
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HereMapResourcesRepository @Inject constructor(val context: Context) {

    private val tag = HereMapResourcesRepository::class.java.simpleName

    /**
     * Presence of a uid key means its map download is running, and inDownloadingList and
     * stopDownloading depend on this. The inner HashMap is not thread-safe, so only the map itself
     * is concurrent.
     */
    private val uidRequestIdMap = ConcurrentHashMap<String, HereLoadingState>()

    /**
     * Holds each prefetch request id still pending for a uid, with its last reported progress.
     */
    data class HereLoadingState(
            var requestIdProgress: HashMap<Int, Float> = HashMap() // requestId -> progress
    )

    @Synchronized
    fun putDownloading(uid: String, boundingBox: List<Coords>): Observable<Pair<String, Float>> {
        // A single region is wrapped as a one-element list, so both entry points share one code
        // path.
        if (boundingBox.isEmpty()) return Observable.error(IllegalArgumentException("Nothing to download, boundingbox list is empty"))
        return putDownloadings(uid, listOf(boundingBox))
    }

    @Synchronized
    fun putDownloadings(uid: String, boundingBoxes: List<List<Coords>>): Observable<Pair<String, Float>> {
        // Invalid input is delivered as an Observable error and is never thrown to the caller.
        if (uid.isBlank()) return Observable.error(IllegalArgumentException("Invalid uid(\"$uid\")"))
        if (boundingBoxes.isEmpty()) return Observable.error(IllegalArgumentException("Nothing to download, boundingbox list is empty"))

        // Nothing runs until subscription, and each subscription resets the uid's state, so
        // subscribing twice starts the prefetch twice.
        return Observable.create<Pair<String, Float>>({ emitter ->

            uidRequestIdMap[uid] = HereLoadingState()
            emitter.onNext(uid to 0f)

            try {
                // The catch only covers exceptions thrown synchronously here, not ones thrown
                // later inside the callbacks.
                HereMapManager.initMapEngine(context = context) { initializeCompleted ->

                    if (!initializeCompleted) {
                        // A failed engine start still ends the stream normally with 100 and no
                        // error, so subscribers cannot tell failure from success.
                        uidRequestIdMap.remove(uid)
                        emitter.onNext(uid to 100f)
                        emitter.onComplete()
                    } else {
                        // Every region starts its own prefetch request, and each request id is
                        // seeded at 0 so the average counts regions that have not reported yet.
                        uidRequestIdMap[uid] = HereLoadingState().apply {
                            val progressMap = HashMap<Int, Float>()
                            boundingBoxes.forEach {
                                val requestId = HereMapManager.prefetchHereMap(it.toGeoBoundingBox())
                                progressMap[requestId] = 0f // initialize with 0
                            }
                            requestIdProgress = progressMap
                        }

                        HereMapManager.listenProgress(object : MapDataPrefetcher.Adapter() {
                            override fun onProgress(requestId: Int, requestProgress: Float) {
                                super.onProgress(requestId, requestProgress)
                                Log.i(tag, "$requestId  $requestProgress")
                                uidRequestIdMap[uid]?.requestIdProgress?.put(requestId, requestProgress)

                                // Averages the pending requests, for example 40 and 80 give
                                // (40+80)/2 = 60. Finished requests were removed, so the value can
                                // drop when one of them completes.
                                val avg = uidRequestIdMap[uid]?.requestIdProgress?.values?.let { it.sum() / it.size } ?: 0f
                                emitter.onNext(uid to avg)
                            }

                            override fun onDataSizeEstimated(requestId: Int, status: Boolean, dataSize: Long) {
                                super.onDataSizeEstimated(requestId, status, dataSize)
                                Log.i(tag, "size $dataSize")
                            }

                            override fun onStatus(requestId: Int, status: MapDataPrefetcher.Listener.PrefetchStatus?) {
                                super.onStatus(requestId, status)
                                Log.i(tag, "${status?.name}")
                                // Success, failure and cancellation all count as finished for the
                                // request. A null status does not.
                                if (status == MapDataPrefetcher.Listener.PrefetchStatus.PREFETCH_SUCCESS
                                        || status == MapDataPrefetcher.Listener.PrefetchStatus.PREFETCH_FAILURE
                                        || status == MapDataPrefetcher.Listener.PrefetchStatus.PREFETCH_CANCELLED) {

                                    // After stopDownloading or stopDownloadingAll, the uid entry
                                    // is gone, so the check below sees null, emits 100 and
                                    // completes.
                                    uidRequestIdMap[uid]?.requestIdProgress?.remove(requestId)

                                    // finished once no request of this uid is left
                                    if (uidRequestIdMap[uid]?.requestIdProgress.isNullOrEmpty()) {
                                        uidRequestIdMap.remove(uid)
                                        emitter.onNext(uid to 100f)
                                        emitter.onComplete()
                                    }
                                }
                            }
                        })
                    }

                }
            } catch (ex: Exception) {
                // Errors are logged and turned into a normal completion at 100.
                Log.i(tag, "${ex.message}")
                uidRequestIdMap.remove(uid)
                emitter.onNext(uid to 100f)
                emitter.onComplete()
            }
        })
    }

    /**
     * Clears every uid, so any listener still running finds no state and completes on its next
     * terminal status.
     */
    fun stopDownloadingAll() {
        HereMapManager.cancelAllRequests()
        uidRequestIdMap.clear()
    }

    /**
     * Returns true only when the uid was tracked, and cancels every request still pending for it.
     */
    fun stopDownloading(uid: String): Boolean {
        return uidRequestIdMap.remove(uid)?.let { s ->
            s.requestIdProgress.keys.forEach {
                HereMapManager.cancelRequest(it)
            }
            true
        } ?: false
    }

    fun putVoiceDownloading(uid: String): Observable<Pair<String, Float>> {
        // The voice id is read when this method is called, not at subscription. These downloads
        // are not tracked, so they cannot be stopped or queried here.
        val voiceId = HereMapManager.getVoiceId()
        return Observable.create<Pair<String, Float>>({ emitter ->

            emitter.onNext(uid to 0f)
            try {
                HereMapManager.initMapEngine(context = context) { initializeCompleted ->
                    if (!initializeCompleted) {
                        emitter.onNext(uid to 100f)
                        emitter.onComplete()
                        return@initMapEngine
                    }

                    // A voice already on the device is only set as active, and the stream
                    // completes at once.
                    if (HereMapManager.hasNavigationVoice(voiceId)) {

                        Log.i(tag, "such voice already persist")

                        HereMapManager.setNavigationVoice(voiceId)

                        emitter.onNext(uid to 100f)
                        emitter.onComplete()
                    } else {

                        HereMapManager.downloadVoices(voiceId) { inProgress, progress ->
                            Log.i(tag, "$progress")
                            if (!inProgress) {
                                // if res is completed set as default
                                HereMapManager.setNavigationVoice(voiceId)

                                emitter.onNext(uid to 100f)
                                emitter.onComplete()
                            } else {
                                // A null progress while downloading is reported as 0.
                                emitter.onNext(uid to (progress ?: 0f))
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.i(tag, "${ex.message}")
                emitter.onNext(uid to 100f)
                emitter.onComplete()
            }
        })
    }

    fun inDownloadingList(uid: String): Boolean {
        return uidRequestIdMap.containsKey(uid)
    }
}
