/*
 * Schedules, cancels and watches WorkManager jobs that download a pop map, and runs that download
 * inside the worker. createWorker enqueues unique work named and tagged from the map's id and
 * language id, with id, uid, language id and download type ordinal as input. doWork reads that
 * input back, resolves the details, downloads, and writes each DownloadStatus as Gson JSON into
 * progress and output Data. Both flows query by the same tag and decode that JSON, so the tag
 * format must match everywhere it is built.
 */
package io.belrenix.sdk.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import com.google.gson.Gson
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadStatus
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BelrenixWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {

        fun createWorker(
            context: Context,
            popMapDetailsServer: PopMapDetailsServer,
            downloadType: DownloadType,
            additionalRequests: List<OneTimeWorkRequest> = emptyList()
        ) {

            // The !! calls throw before anything is enqueued if id, uid or language_id is null.
            // The type is stored as its ordinal, and doWork maps only the LIGHT ordinal back,
            // treating every other value as FULL.
            val data = Data.Builder()
                .putInt(POPMAP_ID, popMapDetailsServer.id!!)
                .putString(POPMAP_UID, popMapDetailsServer.uid!!)
                .putInt(POPMAP_LANG_ID, popMapDetailsServer.language_id!!)
                .putInt(POPMAP_DOWNLOAD_TYPE, downloadType.ordinal)
                .build()

            // Work name and tag are identical, e.g. id 7 and language 2 give
            // "belrenix_worker_7_2". With KEEP, a second call while a chain with that name still
            // exists is ignored, along with its additionalRequests. Expedited requests run as
            // normal work once the quota is used up.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "${POPMAP_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(BelrenixWorker::class.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .addTag("${POPMAP_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}")
                        .setInputData(data)
                        .build()
                ).then(additionalRequests).enqueue()
        }

        fun cancelWorker(
            context: Context,
            popMapDetailsServer: PopMapDetailsServer,
        ) {
            // Cancelling by the unique name stops the download and the additionalRequests chained
            // after it.
            WorkManager.getInstance(context)
                .cancelUniqueWork(
                    "${POPMAP_WORKER_TAG}_${popMapDetailsServer.id}_${popMapDetailsServer.language_id}"
                )
        }

        fun getWorkerInfoFlow(
            context: Context,
            list: List<PopMapDetailsServer>,
        ): Flow<List<DownloadStatus>> {
            // pruneWork asks WorkManager to drop records of finished work, so older SUCCEEDED,
            // FAILED or CANCELLED results may not appear in the flow.
            WorkManager.getInstance(context).pruneWork()
            return WorkManager.getInstance(context)
                .getWorkInfosFlow(
                    WorkQuery.fromTags(
                        list.map { "${POPMAP_WORKER_TAG}_${it.id}_${it.language_id}" }
                    )
                ).map {
                    // Entries whose parse gives null are dropped. This covers ENQUEUED and BLOCKED
                    // work and any entry whose Data has no status JSON.
                    it.mapNotNull { info ->
                        Log.i("worker", info.toString())
                        info.parse()
                    }
                }
        }

        fun isWorkerRunningFlow(
            context: Context,
            list: List<PopMapDetailsServer>,
        ): Flow<Boolean> {
            WorkManager.getInstance(context).pruneWork()
            return WorkManager.getInstance(context)
                .getWorkInfosFlow(
                    WorkQuery.fromTags(
                        list.map { "${POPMAP_WORKER_TAG}_${it.id}_${it.language_id}" }
                    )
                ).map {
                    // ENQUEUED counts as busy alongside RUNNING. BLOCKED chained requests and
                    // finished work do not.
                    it.any { info ->
                        info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.ENQUEUED
                    }
                }
        }

        /**
         * Finished work is read from outputData and running or cancelled work from progress. A
         * cancelled entry keeps its sizes but reports DownloadState.NONE.
         */
        private fun WorkInfo.parse(): DownloadStatus? {
            return when(this.state) {
                WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED -> toDownloadStatus(this.outputData)
                WorkInfo.State.CANCELLED -> toDownloadStatus(this.progress)?.copy(downloadState = DownloadState.NONE)
                WorkInfo.State.RUNNING -> toDownloadStatus(this.progress)
                else -> null
            }
        }

        private const val POPMAP_UID = "popmap_uid"
        private const val POPMAP_LANG_ID = "popmap_lang_id"
        private const val POPMAP_ID = "popmap_id"
        private const val POPMAP_DOWNLOAD_TYPE = "popmam_download_type"
        private const val POPMAP_DOWNLOAD_STATUS = "popmap_download_status"
        private const val POPMAP_WORKER_TAG = "belrenix_worker"

        private fun toData(status: DownloadStatus): Data {
            return Data.Builder()
                .putString(POPMAP_DOWNLOAD_STATUS, Gson().toJson(status))
                .build()
        }

        /**
         * Returns null when the key is absent, as with a bare Result.failure() or work that has
         * not reported progress yet.
         */
        private fun toDownloadStatus(data: Data): DownloadStatus? {
            val json = data.getString(POPMAP_DOWNLOAD_STATUS)
            return if (json != null) {
                Gson().fromJson(json, DownloadStatus::class.java)
            } else {
                null
            }
        }
    }

    private val belrenixSdk: BelrenixSdk by lazy { BelrenixSdk.getInstance() }

    /**
     * Created lazily on first use from doWork or getForegroundInfo, and holds this worker for
     * building the notification.
     */
    private val belrenixWorkerNotification by lazy {
        BelrenixWorkerNotification(appContext = context, worker = this)
    }

    /**
     * WorkManager may request this foreground info because the request is expedited.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return belrenixWorkerNotification.foregroundInfo(worker = this)
    }

    override suspend fun doWork(): Result {
        // Missing input falls back to -1 for the ids and an empty uid, and these values still go
        // to the lookups below.
        val popmapId = inputData.getInt(POPMAP_ID, -1)
        val popmapLangId = inputData.getInt(POPMAP_LANG_ID, -1)
        val uid = inputData.getString(POPMAP_UID) ?: ""
        val type =
            if (inputData.getInt(POPMAP_DOWNLOAD_TYPE, -1) == DownloadType.LIGHT.ordinal) {
                DownloadType.LIGHT
            } else {
                DownloadType.FULL
            }

        belrenixWorkerNotification.prepareNotification()
        belrenixWorkerNotification.updateNotificationProgress("Downloading", 0)
        // An initial status with no bytes counted is published before the details are read, so
        // observers see the download start at once.
        setProgressAsync(
            toData(
                DownloadStatus(
                    uid = uid,
                    downloadedSize = 0,
                    sizeToDownload = 0,
                    DownloadState.DOWNLOADING_LIGHT
                )
            )
        )
        // Lookups and the download run on the IO dispatcher, and this block's value is the
        // worker's Result.
        return withContext(Dispatchers.IO) {

            // Declared outside the try so the catch can still report the local status if details
            // were found before a later step threw.
            var popMapDetailsServer: PopMapDetailsServer? = null

            return@withContext try {
                // Fall back to the remote details when the local ones can't be read
                popMapDetailsServer = try {
                    // Any exception here switches to the remote fetch. An exception from the
                    // remote fetch reaches the outer catch.
                    belrenixSdk.fetchLocalPopMapDetails(
                        popmapUid = uid
                    )
                } catch (e: Exception) {
                    belrenixSdk.fetchPopMapDetails(
                        id = popmapId,
                        languageId = popmapLangId
                    )
                }

                if (popMapDetailsServer != null) {
                    // Progress is skipped once the worker is stopped.
                    if (!isStopped) {
                        setProgressAsync(
                            toData(
                                belrenixSdk.fetchLocalDownloadStatus(
                                    popMapDetailsServer
                                )
                            )
                        )
                    }
                    // Suspends until the download ends. Each state change refreshes the
                    // notification with the map's name and percentage and, unless stopped,
                    // publishes the status as progress.
                    belrenixSdk.fetchPopMapDownloadables(
                        popMapDetailsServer = popMapDetailsServer,
                        downloadType = type,
                        onDownloadStateChanged = { status ->
                            belrenixWorkerNotification.updateNotificationProgress(
                                popMapDetailsServer.public_name ?: "",
                                status.getPercentage()
                            )

                            if (!isStopped) {
                                setProgressAsync(
                                    toData(
                                        status
                                    )
                                )
                            }
                        })

                    // The output is a fresh local status read after the download, which parse
                    // reads for SUCCEEDED.
                    Result.success(toData(belrenixSdk.fetchLocalDownloadStatus(popMapDetailsServer)))
                } else {
                    // A null result from the remote fetch is turned into a failure with no output
                    // data by the catch below.
                    throw IllegalStateException("Something wrong")
                }
            } catch (e: Exception) {
                // Failure still carries the local status when details are known, so observers of
                // FAILED work see how far it got.
                if (popMapDetailsServer != null) {
                    Result.failure(toData(belrenixSdk.fetchLocalDownloadStatus(popMapDetailsServer)))
                } else {
                    Result.failure()
                }
            } finally {
                // Runs on success, failure and exceptions alike, so the notification is always
                // cancelled.
                belrenixWorkerNotification.cancel(worker = this@BelrenixWorker)
            }
        }
    }
}
