package com.player.musicservice.players

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.Serializable

/**
 * One audio to play: album is the downloaded file's path, source its url, duration the file size
 * and cover the path of its image. Serializable, so it travels in a session command's Bundle.
 */
data class Track(
    val id: Int,
    val title: String,
    val album: String,
    val source: String,
    val duration: Long,
    val cover: String
) : Serializable {

    val aUrl: String get() = source

    val audioTitle: String get() = title

    val audioInfo: String get() = album

    /**
     * Decoded from the cover file on each read; null when there is no readable image there.
     */
    val audioImage: Bitmap? get() = BitmapFactory.decodeFile(cover)
}
