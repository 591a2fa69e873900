/*
 * Pairs a source URL with the local file its download is written to.
 */
package io.belrenix.pop_app_android.download

import java.io.File

data class Downloadable(
    val url: String,
    val file: File
)
