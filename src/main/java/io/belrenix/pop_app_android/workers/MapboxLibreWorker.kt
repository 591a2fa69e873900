/*
 * Downloads offline map resources for one pop map in the background through WorkManager. The
 * companion object packs the map's id, uid and language id into a one-time request and enqueues it
 * as unique work keyed by id and language. When the work runs, doWork loads the map details
 * locally or from the server. It takes the style URL and the non-empty bounding boxes, converted
 * to bounds, and passes both to MapBoxLibreResourcesManager. Its input keys and work names differ
 * from GlobusWorker's, so both workers can be queued for the same map without one blocking the
 * other.
 */
package io.belrenix.pop_app_android.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.belrenix.pop_app_android.map.toLatLngBoundingBoxBounds
import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager
import io.belrenix.pop_app_android.modeladapters.toLocationsBoundingBoxes
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Built by Hilt's worker factory: Hilt supplies the resources manager and SDK, and WorkManager
 * supplies the assisted context and parameters.
 */
@HiltWorker
class MapboxLibreWorker @AssistedInject constructor(
    private val mapBoxLibreResourcesManager: MapBoxLibreResourcesManager,
    private val belrenixSdk: BelrenixSdk,
    @Assisted context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // Missing keys fall back to an empty uid and to id -1 and language id -1, and
                // these values are passed on unchanged.
                val uid = inputData.getString(MAP_BOX_LIBRE_UID) ?: ""
                val id = inputData.getInt(MAP_BOX_LIBRE_POPMAP_ID, -1)
                val langId = inputData.getInt(MAP_BOX_POPMAP_LANG_ID, -1)
                // Prefer locally stored details, fall back to the server
                val popMapDetails = try {
                    // Any exception from the local lookup triggers the server request. A server
                    // failure goes to the outer catch.
                    belrenixSdk.fetchLocalPopMapDetails(uid)
                } catch (e: Exception) {
                    belrenixSdk.fetchPopMapDetails(
                        id,
                        langId
                    )
                }

                val popMapDetailsDb = popMapDetails.toPopmapDetailsDbModel()

                // A null style URL is passed to the download as an empty string rather than
                // stopping the work.
                val mapStyleUrl = popMapDetailsDb.mapStyleUrl ?: ""

                // Empty boxes are dropped before conversion. If a non-empty box converts to null,
                // !! throws and the outer catch returns failure, so nothing is downloaded for this
                // map.
                val bounds = popMapDetailsDb.toLocationsBoundingBoxes()
                    .filter { it.isNotEmpty() }
                    .map {
                        it.toLatLngBoundingBoxBounds()!!
                    }

                mapBoxLibreResourcesManager.download(
                    mapStyleUrl,
                    bounds,
                )

                Result.success()
            } catch (e: Exception) {
                // Only the message is logged, at info level. Returning failure means WorkManager
                // does not rerun this request by itself.
                Timber.i("worker mapbixlibre: %s", e.message.toString())
                Result.failure()
            }
        }
    }

    companion object {

        /**
         * Prefix for both the request tag and the unique work name; the three keys below carry the
         * input values between the request and doWork.
         */
        private const val MAP_BOX_LIBRE_WORKER_TAG = "map_box_libre_worker_tag"
        private const val MAP_BOX_LIBRE_POPMAP_ID = "map_box_libre_popmap_id"
        private const val MAP_BOX_LIBRE_UID = "map_box_libre_uid"
        private const val MAP_BOX_POPMAP_LANG_ID = "map_box_popmap_lang_id"

        fun createMapboxLibreOneTimeWorkRequest(popMapDetailsServer: PopMapDetailsServer) =
            OneTimeWorkRequest.Builder(MapboxLibreWorker::class.java).apply {
                // Same string as the unique work name in createWorker. For example, id 12 and
                // language 3 give "map_box_libre_worker_tag_12_3".
                addTag("${MAP_BOX_LIBRE_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}")
                // The !! operators throw in the caller if id, uid or language_id is null, before
                // any request exists.
                setInputData(
                    Data.Builder()
                        .putInt(MAP_BOX_LIBRE_POPMAP_ID, popMapDetailsServer.id!!)
                        .putString(MAP_BOX_LIBRE_UID, popMapDetailsServer.uid!!)
                        .putInt(MAP_BOX_POPMAP_LANG_ID, popMapDetailsServer.language_id!!)
                        .build()
                )
            }.build()

        fun createWorker(context: Context, popMapDetailsServer: PopMapDetailsServer) {
            val oneTimeWorkRequest = createMapboxLibreOneTimeWorkRequest(popMapDetailsServer)
            // With KEEP, a request is dropped while unfinished work under the same name exists.
            // After that work completes, the name can be enqueued again.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "${MAP_BOX_LIBRE_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}",
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )
                .enqueue()
        }
    }
}
