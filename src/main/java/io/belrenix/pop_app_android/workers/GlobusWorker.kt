/*
 * Downloads navigation data for one pop map in the background through WorkManager. The companion
 * object packs the map's id, uid and language id into a one-time request and enqueues it as unique
 * work keyed by id and language. When the work runs, doWork unpacks those values and loads the map
 * details locally or from the server. It then converts them to bounding boxes and hands them to
 * GlobusNavigationManager. Any exception ends the work as a failure.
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
import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager
import io.belrenix.pop_app_android.modeladapters.toLocationsBoundingBoxes
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Built by Hilt's worker factory: Hilt supplies the manager and SDK, and WorkManager supplies the
 * assisted context and parameters.
 */
@HiltWorker
class GlobusWorker @AssistedInject constructor(
    private val globusNavigationManager: GlobusNavigationManager,
    private val belrenixSdk: BelrenixSdk,
    @Assisted context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // Missing keys fall back to an empty uid and to id -1 and language id -1, and
                // these values are passed on unchanged.
                val uid = inputData.getString(GLOBUS_POPMAP_UID) ?: ""
                val id = inputData.getInt(GLOBUS_POPMAP_ID, -1)
                val langId = inputData.getInt(GLOBUS_POPMAP_LANG_ID, -1)
                // Prefer locally stored details, fall back to the server
                val popMapDetails = try {
                    // Any exception from the local lookup, not only a missing record, triggers the
                    // server request. An exception from the server request goes to the outer
                    // catch.
                    belrenixSdk.fetchLocalPopMapDetails(uid)
                } catch (e: Exception) {
                    belrenixSdk.fetchPopMapDetails(
                        id,
                        langId
                    )
                }
                globusNavigationManager.download(
                    popMapDetails.toPopmapDetailsDbModel().toLocationsBoundingBoxes()
                )
                Result.success()
            } catch (e: Exception) {
                // Only the message is logged, at info level. Returning failure rather than retry
                // means WorkManager does not rerun this request by itself.
                Timber.i("worker globus: %s", e.message.toString())
                Result.failure()
            }
        }
    }

    companion object {
        private const val GLOBUS_WORKER_TAG = "globus_worker_tag"
        /**
         * Keys under which createGlobusOneTimeWorkRequest stores the input values and doWork reads
         * them back.
         */
        private const val GLOBUS_POPMAP_ID = "popmap_id"
        private const val GLOBUS_POPMAP_UID = "popmap_uid"
        private const val GLOBUS_POPMAP_LANG_ID = "popmap_lang_id"

        fun createGlobusOneTimeWorkRequest(
            popMapDetailsServer: PopMapDetailsServer
        ): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(GlobusWorker::class.java).apply {
                // Same string as the unique work name in createWorker, so the work can also be
                // found or cancelled by tag. For example, id 12 and language 3 give
                // "globus_worker_tag_12_3".
                addTag("${GLOBUS_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}")
                // The !! operators throw in the caller if id, uid or language_id is null, so
                // nothing is enqueued.
                setInputData(
                    Data.Builder()
                        .putInt(GLOBUS_POPMAP_ID, popMapDetailsServer.id!!)
                        .putString(GLOBUS_POPMAP_UID, popMapDetailsServer.uid!!)
                        .putInt(GLOBUS_POPMAP_LANG_ID, popMapDetailsServer.language_id!!)
                        .build()
                )
            }.build()

        fun createWorker(
            context: Context,
            popMapDetailsServer: PopMapDetailsServer
        ) {
            val oneTimeWorkRequest = createGlobusOneTimeWorkRequest(
                popMapDetailsServer = popMapDetailsServer
            )
            // With KEEP, if unfinished work under this name already exists, the new request is
            // dropped. Once that work has completed, the same map and language can be enqueued
            // again.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "${GLOBUS_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}",
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )
                .enqueue()
        }
    }
}
