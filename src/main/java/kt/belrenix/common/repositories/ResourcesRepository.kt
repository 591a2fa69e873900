/*
 * Downloads groups of Downloadable items keyed by a uid and reports each group's progress as (uid,
 * percent) pairs. putDownloading registers a LoadingState in a shared concurrent map and returns a
 * lazy Observable. Subscribing to it starts onStartDownloading, which runs getParallelSingle over
 * the items on the io scheduler and fetches each one through downloadItem, downloadSource and
 * saveSource. Bytes read by the shared client's network interceptor advance the matching state's
 * downloadedSize and push a percent to its emitter. Completion, error, stop or dispose removes the
 * uid from the map, and the query methods read that map.
 */
package kt.belrenix.common.repositories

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
import kt.belrenix.common.utils.MD5
import kt.belrenix.common.utils.Unarchiver

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.Source
import okio.buffer
import okio.sink

@Singleton
class ResourcesRepository @Inject constructor(val schedulers: SchedulersProvider) {
    private val tag = "ResourcesRepository"
    /**
     * Keyed by uid. An entry exists from putDownloading until the group completes, fails, is
     * stopped or is disposed, so its presence means the uid is registered, not necessarily
     * running.
     */
    private val loadingStatesMap: ConcurrentHashMap<String, LoadingState> = ConcurrentHashMap()
    private val syncObj = Object();
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(240, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                // Each response body is wrapped so read progress is reported. The callback's first
                // value is used as the map key and its second is added as a byte count.
                originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse) { uid, size ->
                            loadingStatesMap[uid]?.apply {
                                // Nothing is counted until the Observable has been subscribed and
                                // its emitter stored.
                                val emitter = progressEmitter ?: return@apply

                                // items are downloaded on parallel threads, so progress updates are serialized
                                synchronized(syncObj) {
                                    downloadedSize += size
                                    // Example: sizeToDownload 200 and downloadedSize 50, then a
                                    // 30-byte chunk, gives 80 / 200 * 100 = 40.
                                    var percent = downloadedSize.toFloat() / sizeToDownload * 100f
                                    // Bytes already present plus bytes read can exceed the
                                    // expected total, so the value is capped at 100.
                                    if (percent > 100f) percent = 100f

                                    emitter.onNext(uid to percent)
                                }
                            }
                        }).build()
            }
            .build()


    /**
     * Validation failures are returned as error Observables rather than thrown.
     */
    @Synchronized
    fun putDownloading(uid: String, items: Array<Downloadable>,  sizeToDownload: Long, downloadedSize: Long): Observable<Pair<String, Float>> {
        if (uid.isBlank()) {
            return Observable.error(IllegalArgumentException("Invalid uid(\"$uid\")"))
        }

        if (items.isEmpty()) {
            return Observable.error(IllegalStateException("Nothing to download, downloading list is empty"))
        }

        if (sizeToDownload < 0) {
            return Observable.error(IllegalArgumentException("Wrong size to download, size=$sizeToDownload bites"))
        }

        if (downloadedSize < 0) {
            return Observable.error(IllegalArgumentException("Wrong downloaded size, size=$downloadedSize bites"))
        }

        // A uid can be registered only once until its entry is removed.
        if (loadingStatesMap[uid] != null) {
            return Observable.error(IllegalStateException("PopMap(uid=$uid) already in \"downloading\" list"))
        }

        Log.d(tag, "Prepare downloading: size to download($sizeToDownload), downloaded size($downloadedSize)")

        val loadingState = LoadingState(sizeToDownload, downloadedSize)
        // Registration happens at call time, before any subscriber exists, so a second call with
        // the same uid fails even if the first Observable was never subscribed.
        loadingStatesMap[uid] = loadingState

        // The download starts only on subscription. Disposing the subscriber disposes the
        // download, whose doOnDispose handlers remove the map entry and cancel the matching HTTP
        // calls.
        return Observable.create<Pair<String,Float>> { emitter ->
            loadingState.progressEmitter = emitter

            val disposable = onStartDownloading(uid, items)
            // Storing the disposable is what makes isDownloading report true for this uid.
            setDisposable(uid, loadingState, disposable)
            emitter.setDisposable(disposable)
        }
    }

    @Synchronized
    private fun setDisposable(uid: String,loadingState: LoadingState, downloadDisposable: Disposable) {
        Log.e(tag, "setDisposable($uid)")
        loadingState.disposable = downloadDisposable
    }

    @Synchronized
    fun stopDownloading(uid: String): Boolean {
        // Removing first means the doOnDispose handler triggered below finds no entry and logs
        // "disposed".
        val loadingState = loadingStatesMap.remove(uid)

        if (loadingState == null) {
            Log.d(tag, "PopMap($uid) is not downloading")
            return false
        }

        loadingState.disposable?.dispose()

        Log.d(tag, "PopMap($uid) downloading stopped")
        return true
    }

    @Synchronized
    fun stopDownloadingAll() = loadingStatesMap.keys.forEach { uid -> stopDownloading(uid) }

    /**
     * Success, error and dispose each remove the uid from the map, which frees it for a new
     * putDownloading.
     */
    private fun onStartDownloading(uid: String, items: Array<Downloadable>, threadsCount: Int = 10): Disposable {
        return getParallelSingle(items, threadsCount)
                .doOnDispose {
                    val loadingState = loadingStatesMap.remove(uid)
                    val message = if (loadingState == null) {
                        "uid=$uid disposed"
                    } else {
                        "uid=$uid removed"
                    }

                    Log.d(tag, message)
                }
                .subscribe(
                        {
                            // The final 100 is sent even if byte counting stopped short, and then
                            // the Observable completes.
                            loadingStatesMap[uid]?.apply {
                                progressEmitter?.apply {
                                    onNext(uid to 100f)
                                    onComplete()
                                }
                            }

                            val loadingState = loadingStatesMap.remove(uid)
                            val message = if (loadingState == null) {
                                "uid=$uid dismissed"
                            } else {
                                "uid=$uid removed"
                            }

                            Log.d(tag, message)
                        },

                        {
                            it.printStackTrace()
                            // The failure reaches the progress subscriber as onError.
                            loadingStatesMap[uid]?.apply { progressEmitter?.onError(it) }

                            val loadingState = loadingStatesMap.remove(uid)
                            val message = if (loadingState == null) {
                                "uid=$uid dismissed"
                            } else {
                                "uid=$uid removed"
                            }

                            Log.d(tag, message)
                        })
    }

    /**
     * Items for which MD5.isSame returns true are skipped, and the rest are split across
     * threadsCount rails on the io scheduler. Each rail blocks on one item at a time, and
     * sequential().toList() gathers the finished items into one list. An exception from any item
     * fails the whole Single.
     */
    fun getParallelSingle(items: Array<Downloadable>, threadsCount: Int = 2): Single<List<Downloadable>> {
        return Flowable.fromIterable(items.toList())
                .filter{ item -> !MD5.isSame(item.name,item.destination) } // check if need to download
                .parallel(threadsCount)
                .runOn(schedulers.ioScheduler())
                .doOnNext { item ->
                    println("downloading: ${item.url}")
                    downloadItem(httpClient, item)
                    println("downloaded: ${item.url}")
                }
                .doOnError { error -> println("doOnError: ${error.message}") }
                .sequential()
                .toList()
                .doOnDispose {
                    // Matching by identity works because downloadSource tags each request with its
                    // own item.
                    println("onDispose")
                    // The client is shared, so only the in-flight calls for these items are cancelled.
                    httpClient.dispatcher.runningCalls()
                            .filter { call -> items.any { item -> item === call.request().tag() } }
                            .forEach { call -> call.cancel() }
                }
                .doOnError { error -> onDownloadError(error) }
    }

    fun onDownloadError(error: Throwable) {
        Log.e(tag, "OOOOPs: ${error.message}")
    }

    /**
     * use closes the response whether saving succeeds or throws. A non-successful code becomes an
     * IOException, which fails the parallel flow.
     */
    fun downloadItem(client: OkHttpClient, item: Downloadable) {

        downloadSource(client,item).use { response ->
            if (!response.isSuccessful) throw IOException("Response code=${response.code}, url=${item.url}")

            val source = response.body?.source()
                    ?: throw Exception("body==null")

            saveSource(source, item)
        }
    }

    /**
     * The call is synchronous, so it blocks the calling io thread until the response arrives or
     * fails.
     */
    fun downloadSource(client : OkHttpClient,item : Downloadable) : Response {
        val request = Request.Builder()
                .tag(item)
                .url(item.url)
                .build()
        return client.newCall(request).execute()
    }

    /**
     * Any exception here is logged, the partial file is then deleted, and the exception is rethrown
     * to the caller.
     */
    fun saveSource(source: Source, item: Downloadable) {
        // Holds the caught exception so the cleanup below can run before it is rethrown.
        var failure: Exception? = null
        try {
            with(item.destination) {
                if (!exists()) {
                    // mkdirs creates the parent together with any missing directories above it.
                    parentFile.mkdirs()
                }
            }

            item.destination.sink().buffer().use { sink ->
                sink.writeAll(source)
            }

            // Unarchiver receives the downloaded file, destinationUnArchive and a true flag.
            if (item.isArchive) {
                Unarchiver(item.destination,item.destinationUnArchive, true).unarchive()
            }

            Log.i("save", item.destination.name)
            return
        } catch (e : Exception){
            Log.e("save source issue",""+e.message)
            failure = e
        }

        // Reached only from the catch block, since the success path returns early, so failure is
        // always set here.
        with(item.destination) {
            if (exists()) {
                Log.e("delete file for ",item.url)
                delete()
            }
        }
        if (failure != null) throw failure

    }

    @Synchronized
    fun inDownloadingList(uid: String): Boolean {
        // True as soon as putDownloading has registered the uid, even before subscription.
        val inDownloadingList = loadingStatesMap[uid] != null
        Log.d(tag, "inDownloadingList($inDownloadingList)")
        return inDownloadingList
    }

    @Synchronized
    fun isDownloading(uid: String): Boolean = isDownloading(loadingStatesMap[uid])

    @Synchronized
    fun isDownloading(loadingState: LoadingState?) : Boolean{
        // Unlike inDownloadingList, this needs a stored disposable, which exists only after
        // subscription.
        val isDownloading = loadingState?.disposable != null
        Log.d(tag, "isDownloading($isDownloading)")
        return isDownloading
    }

    @Synchronized
    fun isDownloading(): Boolean {
        if (loadingStatesMap.isEmpty()) {
            return false
        }

        // True if at least one registered group has been subscribed.
        return loadingStatesMap.any { it.value.disposable != null }
    }

    @Synchronized
    fun getDownloadingCount() = loadingStatesMap.size

    /**
     * downloadedSize starts with the bytes already present and grows under syncObj.
     * progressEmitter and disposable are filled in at subscription time.
     */
    data class LoadingState(val sizeToDownload: Long,
                            var downloadedSize: Long,
                            @Volatile var disposable: Disposable? = null,
                            var progressEmitter: Emitter<Pair<String, Float>>? = null)
}
