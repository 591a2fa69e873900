/*
 * Wraps an OkHttp response body so that consuming it reports download progress, while content type
 * and length come from the wrapped body. Construction throws unless the response has a body and
 * its request tag is a Downloadable. Reads go through a ForwardingSource that passes each chunk's
 * size, together with the Downloadable's uid, to progressListener.
 */
package kt.belrenix.common.models

import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody (
        response: Response,
        val progressListener: (uid: String, progress: Long) -> Unit
) : ResponseBody() {

    private val responseBody: ResponseBody = response.body!!
    private var bufferedSource: BufferedSource? = null

    // the request tag identifies the file being downloaded
    private val downloadable: Downloadable = response.request.tag() as Downloadable

    override fun contentType(): MediaType = responseBody.contentType()!!

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            // Wrapped once and cached, so repeated source() calls share one stream.
            bufferedSource = responseBody.source().progressSource().buffer()
        }
        return bufferedSource!!
    }

    private fun Source.progressSource(): Source =
            object : ForwardingSource(this) {

                override fun read(sink: Buffer, byteCount: Long): Long {
                    return super.read(sink, byteCount).let {
                        // report the bytes of each chunk read
                        if (it != -1L) {
                            // The listener gets per-chunk counts, not a running total: reads of
                            // 8192 and then 100 bytes report 8192, then 100. End of stream (-1) is
                            // not reported.
                            progressListener(downloadable.uid, it)
                        }

                        it
                    }
                }
            }
}
