/*
 * Progress snapshot for one uid; the percentage treats sizeToDownload as remaining bytes, e.g. 30
 * done and 70 left gives 30, and zero left gives 100.
 */
package io.belrenix.sdk.download

import kotlin.math.roundToInt

data class DownloadStatus constructor(
    val uid: String,
    val downloadedSize: Long,
    val sizeToDownload: Long,
    val downloadState: DownloadState = DownloadState.NONE
) {
    fun getPercentage(): Int {
        return if (sizeToDownload != 0L) {
            ((downloadedSize.toFloat() / (downloadedSize + sizeToDownload)) * 100).roundToInt()
        } else 100
    }
}
