/*
 * Runs batches of map-resource downloads, each keyed by a uid, and reports their progress as a
 * percentage through an Observable. putDownloading checks its input and records a LoadingState in
 * loadingStatesMap. When the returned Observable is subscribed, onStartDownloading starts a
 * parallel OkHttp download from getParallelSingle and stores its Disposable. A network interceptor
 * adds the bytes read to the shared state and pushes progress to the stored emitter. When the
 * batch succeeds, fails or is stopped, its uid is removed from the map, so a uid can be queued
 * again.
 */
package io.belrenix.pop_app_android.repositories

import android.util.Log

import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kt.belrenix.common.models.Downloadable
import kt.belrenix.common.models.ProgressResponseBody
import kt.belrenix.common.schedulers.SchedulersProvider
import io.belrenix.sdk.download.DownloadUnarchiver

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.Source
import okio.buffer
import okio.sink

@Singleton
class SkobblerMapResourcesRepository @Inject constructor(
    val schedulers: SchedulersProvider) {

    /**
     * Lock for progress updates: several IO threads can add bytes to the same LoadingState at
     * once, and `+=` on a Long is not atomic.
     */
    internal val syncObj = Any()

    /**
     * One entry per active uid; downloadedSize starts at the caller's already-downloaded count and
     * is changed only under syncObj, while disposable stays null until the Observable is
     * subscribed.
     */
    data class LoadingState(
        val sizeToDownload: Long,
        var downloadedSize: Long,
        @Volatile var disposable: Disposable? = null,
        var progressEmitter: Emitter<Pair<String, Float>>? = null
    )

    private val tag = "SkobblerMapResourcesRepository"

    /**
     * A uid present here counts as "in the downloading list", and it blocks a second
     * putDownloading call with the same uid.
     */
    internal val loadingStatesMap = ConcurrentHashMap<String, LoadingState>()

    @Synchronized
    fun putDownloading(
        uid: String,
        items: Array<Downloadable>,
        sizeToDownload: Long,
        downloadedSize: Long
    ): Observable<Pair<String, Float>> {

        // Checks run in order and return an error Observable without recording state; for example,
        // a blank uid fails before items are looked at.
        return when {
            uid.isBlank() -> Observable.error(IllegalArgumentException("SKobbler Invalid uid(\"$uid\")"))
            items.isEmpty() -> Observable.error(IllegalStateException("SKobbler Nothing to download, downloading list is empty"))
            sizeToDownload < 0 -> Observable.error(IllegalArgumentException("SKobbler Wrong size to download, size=$sizeToDownload bites"))
            downloadedSize < 0 -> Observable.error(IllegalArgumentException("SKobbler Wrong downloaded size, size=$downloadedSize bites"))
            loadingStatesMap[uid] != null -> Observable.error(IllegalStateException("SKobbler (uid=" + uid + ") already in \"downloading\" list"))
            else -> {
                Log.d(tag, "SKobbler Prepare downloading: size to download(${sizeToDownload}), downloaded size(${downloadedSize})")

                val loadingState = LoadingState(sizeToDownload, downloadedSize)
                loadingStatesMap[uid] = loadingState

                // The state is recorded at once, but nothing is fetched until subscription, which
                // stores the emitter first so that progress callbacks can find it.
                Observable.create<Pair<String, Float>> { emitter ->
                    loadingState.progressEmitter = emitter
                    setDisposable(
                        uid,
                        loadingState,
                        onStartDownloading(uid = uid, items = items)
                    )
                }
            }
        }
    }

    @Synchronized
    private fun setDisposable(uid: String, stateLoading: LoadingState, downloadDisposable: Disposable) {
        Log.e(tag, "SKobbler setDisposable($uid)")
        stateLoading.disposable = downloadDisposable
    }

    @Synchronized
    fun stopDownloading(uid: String): Boolean {

        // Removing the state before disposing makes the doOnDispose in onStartDownloading find
        // nothing and log "disposed"; disposing also cancels the batch's HTTP calls.
        val loadingState = loadingStatesMap.remove(uid)

        return if (loadingState == null) {

            Log.d(tag, "SKobbler ($uid) is not downloading")

            false

        } else {

            loadingState.disposable?.dispose()

            Log.d(tag, "SKobbler ($uid) downloading stopped")

            true
        }
    }

    @Synchronized
    fun stopDownloadingAll() {
        // ConcurrentHashMap iteration is weakly consistent, so stopDownloading can remove entries
        // during this loop without a ConcurrentModificationException.
        loadingStatesMap.entries.forEach { stopDownloading(it.key) }
    }

    private fun onStartDownloading(
        uid: String,
        items: Array<Downloadable>,
        threadsCount: Int = 10
    ): Disposable {
        // Passes 10 parallel rails, which overrides getParallelSingle's default of 2.
        return getParallelSingle(items, threadsCount)
            .doOnDispose {
                val loadingState = loadingStatesMap.remove(uid)

                Log.d(tag, if (loadingState == null) "SKobbler uid=$uid disposed" else "uid=$uid removed")
            }
            .subscribe(
                { result ->
                    loadingStatesMap[uid]
                        ?.progressEmitter
                        ?.run {
                            // The emitter is looked up before the uid is removed, since removal
                            // would leave nothing to notify; 100 is sent even if byte counting
                            // reached less.
                            onNext(Pair(uid, 100f))
                            onComplete()
                        }

                    val loadingState = loadingStatesMap.remove(uid)

                    Log.d(tag, if (loadingState == null) "SKobbler uid=$uid dismissed" else "uid=$uid removed")
                },
                { error ->
                    error.printStackTrace()

                    // Forwards the batch error to the subscriber of putDownloading's Observable,
                    // then frees the uid.
                    loadingStatesMap[uid]
                            ?.progressEmitter
                            ?.onError(error)

                    val loadingState = loadingStatesMap.remove(uid)

                    Log.d(tag, if (loadingState == null) "SKobbler uid=$uid dismissed" else "uid=$uid removed")
                }
            )
    }

    fun getParallelSingle(items: Array<Downloadable>, threadsCount: Int = 2): Single<List<Downloadable>> {
        // A new client is built for each batch, so cancelAll on its dispatcher affects only that
        // batch's calls.
        var httpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(Interceptor {
                    val originalResponse = it.proceed(it.request())
                    originalResponse.newBuilder()
                            .body(ProgressResponseBody(originalResponse) { uid, byteCnt ->
                                loadingStatesMap[uid]?.let { state ->
                                    state.progressEmitter
                                        ?.run {
                                            synchronized(syncObj) {
                                                with (state) {
                                                    // Example: with sizeToDownload 1000, downloadedSize
                                                    // 250 and a 250-byte chunk, the total becomes 500
                                                    // and 50.0 is emitted; values over 100 are clamped
                                                    // to 100.
                                                    downloadedSize += byteCnt

                                                    val progress = (downloadedSize.toFloat() / sizeToDownload) * 100
                                                    onNext(
                                                        Pair(
                                                            uid,
                                                            if (progress > 100) 100f else progress
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                }
                            })
                            .build()
                })
                .build()
        // Items whose destination file already exists are skipped, so the resulting list holds
        // only the items fetched in this run, and progress counts only their bytes.
        return Flowable.fromIterable(items.toList())
            .filter { !it.destination.exists() }
            .parallel(threadsCount)
            .runOn(schedulers.ioScheduler())
            .doOnNext {
                println("downloading: ${it.url}")
                downloadItem(httpClient,  it)
                println("downloaded: ${it.url}")
            }
                .doOnError { println("doOnError: ${it.message}")}
                .sequential()
                .toList()
            .doOnDispose {
                println("onDispose")
                // Interrupts calls still in flight when the Single is disposed, for example by
                // stopDownloading.
                httpClient.dispatcher.cancelAll()
            }.doOnError {
                onDownloadError(it)
            }
    }

    fun onDownloadError(throwable : Throwable){
        Log.e(tag, "OOOOPs: ${throwable.message}")

        //FIXME: how handle exceptions?
    }

    /**
     * Runs on an IO rail thread. An exception thrown here fails the rail and so the whole Single,
     * which reaches onStartDownloading's error handler.
     */
    fun downloadItem(client: OkHttpClient, downloadable: Downloadable) {

        downloadSource(client, downloadable)
                .also {
                    // A non-2xx code closes the response before throwing, because the use block
                    // below is never reached.
                    if (!it.isSuccessful) {
                        it.close()
                        throw IOException("Response code=${it.code}, url=${downloadable.url}")
                    }
                }
                .let { response ->
                    val body = response.body ?: throw Exception("body==null")
                    // use closes the response, and with it the body's stream, after the file is
                    // written.
                    response.use {
                        saveSource(body.source(), downloadable)
                    }
                }
    }

    fun downloadSource(client: OkHttpClient, d: Downloadable): Response {
        // execute blocks the calling thread until the headers arrive; the Downloadable is set as
        // the request tag.
        return client.newCall(Request.Builder().tag(d).url(d.url).build()).execute()
    }

    /**
     * Every exception is caught here and only logged, and the partial file is deleted, so a failed
     * save does not fail the batch.
     */
    fun saveSource(source: Source, d: Downloadable) {
        try {
            if (!d.destination.exists()) {
                // mkdir creates only the last directory level; the levels above it must already
                // exist.
                d.destination.parentFile?.mkdir()
            }
            d.destination.sink().buffer().apply {
                use {
                    writeAll(source)
                }
            }

            // An archive item must have destinationUnArchive set; if it is null, `!!` throws, and
            // the catch below deletes the downloaded archive.
            if (d.isArchive) {
                DownloadUnarchiver(
                    d.destination,
                    d.destinationUnArchive!!,
                    true
                ).unarchive()
            }

            Log.i("save", d.destination.name)
        } catch (e: Exception) {
            Log.e("save source issue", e.message.toString())
            if (d.destination.exists()) {
                Log.e("delete file for ", d.url.toString())
                d.destination.delete()
            }
        }
    }

    @Synchronized
    fun inDownloadingList(uid: String): Boolean {
        return (loadingStatesMap[uid] != null).also {
            Log.d(tag, "inDownloadingList($it)")
        }
    }

    @Synchronized
    fun isDownloading(): Boolean {
        // A state counts only once its disposable is set, so a uid registered by putDownloading
        // but not yet subscribed returns false here.
        return !loadingStatesMap.isEmpty() && loadingStatesMap.entries.any { it.value.disposable != null }
    }

    @Synchronized
    fun isDownloading(uid: String): Boolean {
        return isDownloading(loadingStatesMap[uid])
    }

    @Synchronized
    fun isDownloading(state: LoadingState?): Boolean {
        return (state?.disposable != null).also {
            Log.d(tag, "isDownloading($it)")
        }
    }

    @Synchronized
    fun getDownloadingCount() = loadingStatesMap.size
}
