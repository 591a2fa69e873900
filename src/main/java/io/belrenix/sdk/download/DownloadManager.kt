/*
 * Downloads a list of files over OkHttp, skipping any whose destination already exists and passes
 * the MD5 check, and reports byte progress through a channel exposed as a Flow. At construction
 * the manager registers a callback on the client. The client calls it with a uid and a byte count,
 * and the callback updates the shared status under a lock and offers it to the channel. Files are
 * fetched in concurrent groups, written to disk and optionally unarchived. When download returns
 * or is cancelled, the callback is removed and the channel closed, so an instance serves one
 * download run.
 */
package io.belrenix.sdk.download

import android.util.Log

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.Source
import okio.buffer
import okio.sink

class DownloadManager(
    internal val downloadClient: DownloadHttpClient,
    private val uid: String,
    private val downloadables: List<Downloadable>
) {
    data class DownloadManagerStatus(
        val uid: String,
        val sizeToDownload: Long,
        val downloadedSize: Long,
        val isDownloading: Boolean,
        val isDownloaded: Boolean
    )

    companion object {
        /**
         * Number of downloads launched together; the next group starts only after every download
         * in the current one finishes, because coroutineScope waits for all its children.
         */
        private const val CHUNK_SIZE = 4
    }

    @Volatile
    private var progressStatus: DownloadManagerStatus? = null
    internal val tag = "DownloadManager"

    /**
     * A rendezvous channel with no buffer: trySend succeeds only while a collector is suspended
     * waiting, so some intermediate updates are dropped, while the final send waits for a
     * receiver.
     */
    private val progressChannel: Channel<DownloadManagerStatus> = Channel()

    private val progressCallback: (uid: String, readBytes: Long) -> Unit = { uid, readBytes ->
        synchronized(this) {
            // Events for other uids are ignored, so managers sharing one client only see their own
            // bytes. Example: a status of 1000 to download and 0 downloaded, with readBytes 300,
            // becomes 700 and 300.
            if (progressStatus?.uid == uid) {
                progressStatus?.also { status ->
                    val newStatus =
                        status.copy(
                            sizeToDownload = status.sizeToDownload - readBytes,
                            downloadedSize = status.downloadedSize + readBytes,
                            isDownloading = true,
                            isDownloaded = false
                        )
                    progressStatus = newStatus
                    progressChannel.trySend(newStatus)
                }
            }
        }
    }

    init {
        // Callbacks that arrive before download sets progressStatus are ignored, because the uid
        // check fails while it is null.
        downloadClient.addProgress(this.progressCallback)
    }

    fun status(): Flow<DownloadManagerStatus> =
        progressChannel.receiveAsFlow()

    suspend fun download() {
        // Splits the downloadables into those still to fetch and those already present.
        fun calculateDownloadables(): Pair<List<Downloadable>, List<Downloadable>> =
            downloadables.partition { d -> !d.destination.exists() || !MD5.isSame(d.name, d.destination) }

        // With three files of 100 bytes where one exists and matches its MD5, this gives two to
        // fetch and one present, so the status starts at 200 to download and 100 downloaded.
        val (filesToDownload, existingFiles) = calculateDownloadables()
        progressStatus = DownloadManagerStatus(
            this.uid,
            filesToDownload.sumOf { it.size },
            existingFiles.sumOf { it.size },
            false,
            DownloadUtils.allFileExists(this.downloadables)
        )

        try {
            filesToDownload.chunked(CHUNK_SIZE).forEach { chunked ->
                coroutineScope {
                    chunked.forEach { d ->
                        launch {
                            // A failed item is only logged, so its siblings keep running and it is
                            // still counted as missing in the recount after the loop.
                            try {
                                val client = downloadClient.client()
                                downloadItem(client, d)
                            } catch (e: Exception) {
                                Log.e(
                                    tag,
                                    "download item: ${e.localizedMessage ?: ""}"
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cleanup runs before rethrowing, so cancellation still reaches the caller.
            downloadClient.removeProgress(this.progressCallback)
            progressChannel.close()
            throw e
        }

        // The final figures are recounted from disk rather than taken from the progress totals, so
        // items that failed or were deleted show as still to download.
        val (newFilesToDownload, newExistingFiles) = calculateDownloadables()
        val status = progressStatus
        if (status == null) {
            downloadClient.removeProgress(this.progressCallback)
            progressChannel.close()
            return
        }
        val newStatus =
            status.copy(
                sizeToDownload = newFilesToDownload.sumOf { d -> d.size },
                downloadedSize = newExistingFiles.sumOf { d -> d.size },
                isDownloading = false,
                isDownloaded = DownloadUtils.allFileExists(this.downloadables)
            )
                ?: run {
                    downloadClient.removeProgress(this.progressCallback)
                    progressChannel.close()
                    return
                }
        progressStatus = newStatus
        // Suspends until a collector receives this final status, so download does not return until
        // status() is being collected.
        progressChannel.send(newStatus)
        Log.d(tag, "download send $newStatus")
        Log.d(tag, "finish")
        downloadClient.removeProgress(this.progressCallback)
        progressChannel.close()
    }

    internal suspend fun downloadItem(client: OkHttpClient, d: Downloadable) {
        val call = downloadSource(client, d)
        val response = call.await()
        if (!response.isSuccessful) {
            // The response is closed before throwing, which releases its connection.
            response.close()
            throw IOException("Response code=${response.code}, url=${d.url}")
        }
        // use closes the response after saving. saveSource handles its own errors, so a failed
        // write does not throw from here.
        response.body?.let { body -> response.use { saveSource(body.source(), d) } }
            ?: throw Exception("body==null")
    }

    private fun downloadSource(client: OkHttpClient, d: Downloadable): Call =
        client.newCall(Request.Builder().tag(d).url(d.url).build())

    private fun saveSource(source: Source, d: Downloadable) {
        try {
            if (!d.destination.exists())
                // mkdir creates only the immediate parent directory, not any missing ancestors.
                d.destination.parentFile?.mkdir()
            d.destination.sink()
                .buffer()
                .use {
                    it.writeAll(source)
                }
            if (d.isArchive && d.destinationUnArchive != null) {
                val ua = DownloadUnarchiver(d.destination, d.destinationUnArchive!!, true)
                ua.unarchive()
            }
            Log.d(tag, "save: ${d.destination.name}")
        } catch (e: Exception) {
            Log.e(tag, "save source issue: ${e.message}")
            // The partial file is deleted, so the next calculateDownloadables treats it as
            // missing.
            if (d.destination.exists()) {
                Log.e(tag, "delete file for: ${d.url}")
                d.destination.delete()
            }
        }
    }

    /**
     * Turns OkHttp's callback-based enqueue into a suspending call that resumes with the response
     * or throws the failure.
     */
    private suspend fun Call.await(): Response {
        return suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // If the coroutine is cancelled before the response is delivered, the handler
                    // closes the response so its connection is not leaked.
                    continuation.resume(response) { t ->
                        response.close()
                        Log.d(
                            tag,
                            "onResponse: ${t.localizedMessage ?: ""}"
                        )
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    Log.e(
                        tag,
                        "onFailure: ${e.localizedMessage ?: ""}"
                    )
                    // Don't bother with resuming the continuation if it is already cancelled.
                    if (continuation.isCancelled) return
                    continuation.resumeWithException(e)
                }
            })

            // Cancelling the coroutine cancels the HTTP call, which then reaches onFailure, where
            // the isCancelled check skips the resume.
            continuation.invokeOnCancellation {
                try {
                    cancel()
                    Log.d(
                        tag,
                        "cancel: ${it?.localizedMessage ?: ""}"
                    )
                } catch (ex: Throwable) {
                    Log.e(tag, "invokeOnCancellation: ${ex.localizedMessage ?: ""}")
                }
            }
        }
    }
}
