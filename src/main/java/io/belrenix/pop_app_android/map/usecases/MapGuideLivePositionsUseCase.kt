/*
 * Streams guide markers and map cards for a map by polling the SDK for all guides. The current
 * account's livePosition flag is checked once per subscription. When it is set, each poll fetches
 * guide info and downloads the guide files that are missing. The guides are then turned into
 * markers, with bitmaps taken from the caller's cache, and into cards. When it is not set, the
 * stream fails at once.
 */
package io.belrenix.pop_app_android.map.usecases

import android.graphics.Bitmap
import android.util.LruCache
import io.belrenix.pop_app_android.download.DownloadManager
import io.belrenix.pop_app_android.modeladapters.createGuideDownloadable
import io.belrenix.pop_app_android.modeladapters.toGuideAppModels
import io.belrenix.pop_app_android.modeladapters.toGuideMapCards
import io.belrenix.pop_app_android.modeladapters.toGuideMarkers
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.sdk.BelrenixSdk
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapMarker

class MapGuideLivePositionsUseCase @Inject constructor(
    appResourceRepository: AppResourceRepository,
    private val downloadManager: DownloadManager,
    private val belrenixSdk: BelrenixSdk,
    private val popMapsRepository: PopMapsRepository,
    private val accountsRepository: AccountsRepository
) {

    /**
     * This context is used to build the downloadables, the markers and the cards.
     */
    val context = appResourceRepository.context

    /**
     * updateMs is both the pause between polls and the pause before a retry.
     */
    operator fun invoke(
        popMapDetails: PopmapDetails,
        bitmapCache: LruCache<String, Bitmap>,
        updateMs: Long = 500
    ): Flowable<Pair<List<MapMarker>, List<MapCard>>> =
        Flowable.just(popMapDetails).flatMap { details ->
            if (popMapsRepository.getAccountPopMap(accountsRepository.getCurrentAccountId(), details.id).livePosition!!) {
                Flowable.fromCallable {
                    // runBlocking blocks the subscribing thread until the suspending SDK call
                    // returns.
                    runBlocking {
                        // An operatorId of -1 is sent when there is no current account. Only the
                        // first component of the result is used.
                        belrenixSdk.allGuidesInfo(
                            details.id,
                            accountsRepository.getCurrentAccount()?.operatorId ?: -1,
                            details.languageId
                        )
                    }
                }.map { server ->
                    server.component1().toGuideAppModels().also { apps ->
                        // Download only guide files that are not yet on disk
                        runBlocking {
                            // The download completes before the guides reach the marker mapping.
                            downloadManager.download(apps.map { it.createGuideDownloadable(context) }.filterNot { it.file.exists() })
                        }
                    }
                }.repeatWhen {
                    // After each successful fetch, the stream waits updateMs (500 ms by default)
                    // and subscribes again, so polling never ends on its own.
                    it.delay(updateMs, TimeUnit.MILLISECONDS)
                }.retryWhen {
                    // Failed fetches or downloads are retried indefinitely after updateMs. The
                    // livePosition flag is not checked again.
                    it.delay(updateMs, TimeUnit.MILLISECONDS)
                }.map { guides ->
                    guides.toGuideMarkers(context, bitmapCache) to guides.toGuideMapCards(context)
                }
            } else {
                // This error sits outside the retry, so it ends the stream.
                Flowable.error(IllegalStateException("Live position forbidden for that account"))
            }
        }
}
