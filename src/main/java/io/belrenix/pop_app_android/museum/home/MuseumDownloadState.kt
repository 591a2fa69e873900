/*
 * Models download status as three cases. toString gives each case a display label, so
 * DownloadedProgress(40) shows as "STATE: 40 %".
 */
package io.belrenix.pop_app_android.museum.home

sealed class MuseumDownloadState {
    data object Downloaded : MuseumDownloadState() {
        override fun toString(): String = "DOWNLOADED"
    }

    data object DownloadAll : MuseumDownloadState() {
        override fun toString(): String = "DOWNLOAD ALL"
    }

    data class DownloadedProgress(val progress: Int) : MuseumDownloadState() {
        override fun toString(): String = "STATE: $progress %"
    }
}
