/*
 * Wraps every response body so that each chunk read from it reports its byte count, along with the
 * uid of the Downloadable tagged on the request, to a progress callback. Counts are per read, not
 * running totals, so listeners must add them up.
 */
package io.belrenix.sdk.download

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

internal class DownloadProgressInterceptor(private val progress: DownloadProgressCallBack) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse
            .newBuilder()
            .body(DownloadProgressResponseBody(originalResponse, progress))
            .build()
    }

    class DownloadProgressResponseBody(
        response: Response,
        private val progressListener: DownloadProgressCallBack? = null
    ) : ResponseBody() {

        private val responseBody = response.body!!

        /**
         * Every request through this client must carry a Downloadable as its tag, or this cast
         * throws.
         */
        private val downloadable = response.request.tag() as Downloadable

        override fun contentType(): MediaType {
            return responseBody.contentType()!!
        }

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun source(): BufferedSource {
            // Each call wraps a fresh forwarding source around the underlying body.
            return source(responseBody.source()).buffer()
        }

        private fun source(source: Source): Source {
            return object : ForwardingSource(source) {

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    // -1 marks the end of the stream and is not reported.
                    if (bytesRead != -1L) {
                        progressListener?.let { it(downloadable.uid, bytesRead) }
                    }
                    return bytesRead
                }
            }
        }
    }
}
