/*
 * Holds header text, an optional image path and an audio flag; only isPlaying and showHeader are
 * mutable.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class HeaderItem(
    val uid: String,
    val title: String,
    val description: String? = null,

    val imgPath: String? = null,

    val hasAudio: Boolean = false,
    var isPlaying: Boolean = false,

    var showHeader: Boolean = true,


    )
