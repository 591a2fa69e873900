/*
 * Downloads a list of URL-to-file pairs concurrently over OkHttp and writes each response body to
 * its target file. download launches one child coroutine per item inside coroutineScope, so it
 * returns only after every item finishes, and each item's exception is logged without cancelling
 * its siblings. downloadItem turns OkHttp's callback API into a suspension through await, rejects
 * unsuccessful status codes, then streams the body into the file through saveSource. One lazily
 * built client is shared by all calls.
 */
package io.belrenix.pop_app_android.download

import android.util.Log
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Source
import okio.buffer
import okio.sink

class DownloadManager @Inject constructor() {

    private val tag: String = "DownloadManager"

    /**
     * Built on first use and then reused by every item, so concurrent downloads share one client.
     */
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    suspend fun download(downloadables: List<Downloadable>) {
        if (downloadables.isEmpty()) return
        // Suspends until all launched children complete; since each child catches its own
        // exceptions, one failing item leaves the rest running.
        coroutineScope {
            downloadables.forEach { downloadable ->
                launch {
                    try {
                        downloadItem(client, downloadable)
                    } catch (ex: Exception) {
                        Log.e(tag, "download item: ${ex.localizedMessage ?: ""}")
                    }
                }
            }
        }
    }

    private suspend fun downloadItem(
        client: OkHttpClient,
        downloadable: Downloadable
    ) {
        val call = downloadable.downloadSource(client)
        // Suspends until OkHttp delivers a response or fails; a network IOException propagates up
        // to the catch in download.
        val response = call.await()

        if (!response.isSuccessful) {
            // Closed before throwing so the body is released; a 404, for example, surfaces as
            // "Response code=404, url=...".
            response.close()
            throw IOException("Response code=${response.code}, url=${downloadable.url}")
        }
        val responseBody = response.body ?: throw Exception("body==null")

        // use closes the response after saving, even when saveSource throws.
        response.use {
            val source = responseBody.source()
            downloadable.saveSource(source)
        }
    }

    private fun Downloadable.downloadSource(client: OkHttpClient): Call {
        val request = Request.Builder()
            .tag(this)
            .url(url)
            .build()
        return client.newCall(request)
    }

    private fun Downloadable.saveSource(source: Source) {
        try {
            if (!file.exists()) {
                // Only the direct parent directory is created.
                file.parentFile?.mkdir()
            }

            val sink = file.sink().buffer()
            // use flushes and closes the sink once writeAll has drained the source.
            sink.use {
                sink.writeAll(source)
            }
            Log.d(tag, "save: ${file.name}")
        } catch(ex: Exception) {
            Log.e(tag, "save source issue: ${ex.message}")
            if (file.exists()) {
                Log.e(tag, "delete file for: $url")
                file.delete()
            }
        }
    }

    private suspend fun Call.await(): Response {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The lambda logs and closes the response if the coroutine was cancelled
                    // before the response could be delivered.
                    continuation.resume(response) {
                        Log.d(tag, "onResponse: ${it.localizedMessage ?: ""}")
                        response.close()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    Log.e(tag, "onFailure: ${e.localizedMessage ?: ""}")

                    // Don't bother with resuming the continuation if it is already cancelled.
                    if (continuation.isCancelled) return
                    continuation.resumeWithException(e)
                }
            }

            // Runs the call asynchronously on OkHttp's dispatcher, so the callbacks arrive off the
            // caller's thread.
            enqueue(callback)

            // Cancelling the coroutine cancels the Call; OkHttp then reports onFailure, which
            // returns early because the continuation is already cancelled.
            continuation.invokeOnCancellation {
                try {
                    cancel()
                    Log.d(tag, "cancel: ${it?.localizedMessage ?: ""}")
                } catch (ex: Throwable) {
                    Log.e(tag, "invokeOnCancellation: ${ex.localizedMessage ?: ""}")
                }
            }
        }
    }
}
