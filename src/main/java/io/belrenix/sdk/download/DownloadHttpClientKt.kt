/*
 * Receives a download's uid and the bytes read in one chunk.
 */
package io.belrenix.sdk.download

typealias DownloadProgressCallBack = ((String, Long) -> Unit)
