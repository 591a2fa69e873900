/*
 * Background job that collects every media file referenced by accounts, star points, advert spots
 * and pop maps, keeps only those missing on disk, and downloads them in batches of five. doWork
 * switches to the IO dispatcher, builds the list through createDownloables, which reads the three
 * repositories, and passes the batches to the download manager. The companion builds a one-time
 * request and enqueues it as unique work, so only one sync is queued or running under that name.
 */
package io.belrenix.pop_app_android.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.belrenix.pop_app_android.download.DownloadManager
import io.belrenix.pop_app_android.download.Downloadable
import io.belrenix.pop_app_android.modeladapters.downloadableForCategoryIcon
import io.belrenix.pop_app_android.modeladapters.downloadableForCoverage
import io.belrenix.pop_app_android.modeladapters.downloadableForImage
import io.belrenix.pop_app_android.modeladapters.downloadableForLanguageFlags
import io.belrenix.pop_app_android.modeladapters.downloadableForLogoImg
import io.belrenix.pop_app_android.modeladapters.downloadableForSound
import io.belrenix.pop_app_android.modeladapters.downloadableForTourDocument
import io.belrenix.pop_app_android.modeladapters.downloadablesForImage
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kt.belrenix.common.helpers.Utility
import timber.log.Timber

@HiltWorker
class SyncWorker @AssistedInject constructor(
    private val popMapsRepository: PopMapsRepository,
    private val starpointsRepository: StarpointsRepository,
    private val accountsRepository: AccountsRepository,
    private val downloadManager: DownloadManager,
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            try {
                // Repository reads and file existence checks happen here, already on the IO
                // dispatcher.
                val downloadables = createDownloables(context)

                // Batches run one after another; for example, 12 files become batches of 5, 5 and
                // 2.
                downloadables.chunked(5).forEach { d ->
                    downloadManager.download(d)
                }

                return@withContext Result.success()
            }catch (e: Exception) {
                // Any exception from collecting or downloading ends the run as a failure, so
                // WorkManager does not retry it.
                Timber.i(e, "worker globus: %s", e.message.toString())
                return@withContext Result.failure()
            }
        }


    }


    private fun createDownloables(context: Context): List<Downloadable> {
        // The element type admits null so adapter results can be added unchecked; nulls are
        // dropped before returning.
        val downloadables = mutableListOf<Downloadable?>()
        val accounts = accountsRepository.getAccounts().toMutableList()

        accounts.forEach {
            // Accounts without branding data add no logo.
            it.brandingData?.let { brandingData ->
                downloadables.add(brandingData.downloadableForLogoImg(context))
            }
        }

        val starpoints = starpointsRepository.getAllStarPoints()

        // Each star point can yield several images plus one category icon.
        starpoints.forEach { sp ->
            downloadables.addAll(sp.downloadablesForImage(context))

            downloadables.add(sp.downloadableForCategoryIcon(context))
        }


        val advertSpots = starpointsRepository.getAllAdvertSpots()

        advertSpots.forEach { adspot ->
            downloadables.add(adspot.downloadableForSound(context))
        }

        val popMaps = popMapsRepository.getAllPopMaps()

        popMaps.forEach { popMap ->
            downloadables.add(popMap.downloadableForCoverage(context))

            // Home, tour documents and packages are optional per map and are skipped when null.
            popMap.home?.let {
                downloadables.add(it.downloadableForImage(context))
            }

            // Each tour document is resolved for the device's language id.
            popMap.tourDocuments?.forEach { td ->
                downloadables.add(td.downloadableForTourDocument(context, Utility.deviceLanguageId))
            }

            popMap.packages?.forEach { p ->
                downloadables.add(p.downloadableForLanguageFlags(context))
            }
        }

        // Only files that are not yet on disk need downloading
        return downloadables
            .filterNotNull()
            .filter { !it.file.exists() }
    }

    companion object {

        private const val UPDATE_WORKER_TAG = "update_worker_tag"

        /**
         * The input data is empty, and the worker reads nothing from it.
         */
        fun createUpdateOneTimeWorkRequest(): OneTimeWorkRequest {

            val data: androidx.work.Data = androidx.work.Data.Builder()
                .build()

            return OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .addTag(UPDATE_WORKER_TAG)
                .setInputData(data)
                .build()
        }

        fun createWorker(context: Context) {

            val updateWorker = createUpdateOneTimeWorkRequest()

            // KEEP means a new call is ignored while work with this name is still pending or
            // running.
            WorkManager.getInstance(context)
                .beginUniqueWork(UPDATE_WORKER_TAG, ExistingWorkPolicy.KEEP, updateWorker)
                .enqueue()
        }
    }

}
