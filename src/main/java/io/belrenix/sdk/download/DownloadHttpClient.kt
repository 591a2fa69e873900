/*
 * Holds one shared OkHttpClient, built on the first client() call and limited to two concurrent
 * requests, whose interceptor forwards each read's progress to every callback registered through
 * addProgress.
 */
package io.belrenix.sdk.download

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class DownloadHttpClient {

    /**
     * Downloads running at once add and remove their callbacks while others report progress.
     */
    private val progressCallBacks = CopyOnWriteArrayList<DownloadProgressCallBack>()

    private val okHttpClient: OkHttpClient by lazy {

        val okHttpClientBuilder = OkHttpClient.Builder()

        // Caps asynchronous calls at two at once, both in total and per host.
        val dispatcher = Dispatcher().apply {
            maxRequests = 2
            maxRequestsPerHost = 2
        }

        okHttpClientBuilder
            .dispatcher(dispatcher)
            .addInterceptor(DownloadProgressInterceptor { uid, read ->
                progressCallBacks.forEach { callback ->
                    callback(uid, read)
                }
            })
            .build()
    }

    fun client(): OkHttpClient {
        return okHttpClient
    }

    fun addProgress(callback: DownloadProgressCallBack) {
        progressCallBacks.add(callback)
    }

    fun removeProgress(callback: DownloadProgressCallBack) {
        // Callbacks are compared by equality, so pass the same instance that was added.
        progressCallBacks.removeIf {
            it == callback
        }
    }
}
