/*
 * Light and full downloads each move from downloading to downloaded.
 */
package io.belrenix.sdk.download

enum class DownloadState {
    NONE,
    DOWNLOADING_LIGHT,
    DOWNLOADING_FULL,
    DOWNLOADED_LIGHT,
    DOWNLOADED_FULL
}
