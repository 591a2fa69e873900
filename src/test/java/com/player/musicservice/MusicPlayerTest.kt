/*
 * Drives AudioTrackPlayer directly on Robolectric's ShadowMediaPlayer and records every
 * PlaybackStateCompat it reports. Each track registers media info for its URL, so the shadow knows
 * the track's length and its 100 ms prepare delay. Idling the main looper then moves preparation,
 * progress and completion forward in simulated time. The last test builds MusicService and sends
 * it a command through its media session callback.
 */
package com.player.musicservice

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.player.musicservice.players.AudioTrackPlayer
import com.player.musicservice.players.Track
import com.player.musicservice.players.toAudioTrackState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The player behind MusicService on Robolectric's MediaPlayer: states, seeking, the autoplay playlist. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    private companion object {
        /**
         * This is the prepare delay given to every registered track; idling this long after play
         * moves a track from preparing to playing.
         */
        const val PREPARE_MS = 100L
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val states = mutableListOf<PlaybackStateCompat>()
    private val player = AudioTrackPlayer(context) { states += it }
    /**
     * This is a getter, so each read converts the newest state at that moment; it throws while
     * states is empty.
     */
    private val last get() = states.last().toAudioTrackState()

    private fun track(id: Int, durationMs: Int = 60_000): Track {
        val url = "https://media.example/audio/$id.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(durationMs, PREPARE_MS.toInt()))
        // The local path names no file, and the URL is the one that was given media info just
        // above.
        return Track(id, "Point $id", "/not/downloaded/$id.mp3", url, 1024L, "")
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playPauseAndSeekReachTheStateTheScreensRead() {
        player.play(track(1))
        assertTrue(last.isPreparing)
        idle(PREPARE_MS)
        assertTrue(last.isPlaying)
        assertEquals(1, last.id)
        assertEquals("Point 1", last.title)
        assertEquals(60_000, last.duration)

        // a playing state read later carries the progress made since
        idle(2_000)
        assertEquals(2_000, states.last().toAudioTrackState().progress)

        player.seekTo(30_000)
        assertTrue(last.isPlaying)
        assertEquals(30_000, last.progress)
        // Runs the work that the seek posted to the main looper before the pause.
        shadowOf(Looper.getMainLooper()).idle()
        player.pause()
        assertFalse(last.isPlaying)
        player.forward(5_000)
        // The player is paused at 30,000 ms, so forward(5_000) gives 35,000. A rewind of 60,000
        // from there would reach -25,000, so it is held at 0.
        assertEquals(35_000, last.progress)
        player.rewind(60_000)
        assertEquals(0, last.progress)
        player.play()
        assertTrue(last.isPlaying)
    }

    @Test
    fun seekStaysWithinTheTrackAndNeedsOne() {
        player.seekTo(1_000)
        // With no track loaded, seekTo reports no state at all.
        assertTrue(states.isEmpty())
        player.play(track(2, durationMs = 10_000))
        idle(PREPARE_MS)
        player.forward(60_000)
        // forward(60_000) from near 0 on a 10,000 ms track is held at the track's length, 10,000.
        assertEquals(10_000, last.progress)
    }

    @Test
    fun playingTheCurrentTrackAgainDoesNotRestartIt() {
        val point = track(3)
        player.play(point)
        idle(PREPARE_MS + 1_000)
        // Counts the buffering states from the first play. Calling play(point, 0) on the track
        // that is already playing must add none, so the track is not loaded again.
        val loads = states.count { it.state == PlaybackStateCompat.STATE_BUFFERING }
        player.play(point, 0)
        assertEquals(loads, states.count { it.state == PlaybackStateCompat.STATE_BUFFERING })
        player.pause()
        player.play(point)
        assertTrue(last.isPlaying)
        // The test idled 1,100 ms, of which 100 went to preparing, so the position is 1,000. Play
        // after pause resumes there and does not start from 0.
        assertEquals(1_000, last.progress)
    }

    @Test
    fun autoplayQueuesWhilePlayingAndNeverRepeatsAPoint() {
        val first = track(4, durationMs = 1_000)
        val second = track(5, durationMs = 1_000)
        // The first add starts playback and the next adds queue behind it; the third add repeats
        // track 4 and is not played again.
        player.addToPlayList(first)
        player.addToPlayList(second)
        player.addToPlayList(first)
        idle(PREPARE_MS)
        assertEquals(4, last.id)
        // Each track lasts 1,000 ms. This idle ends track 4 and starts track 5, and the next idle
        // ends track 5 with nothing left, so the player stops.
        idle(1_100)
        assertEquals(5, last.id)
        assertTrue(last.isPlaying)
        idle(1_100)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, states.last().state)

        // A point that has already played is refused even when the player is idle, until
        // clearPlayedlist forgets the played points.
        player.addToPlayList(first)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, states.last().state)
        player.clearPlayedlist()
        player.addToPlayList(first)
        idle(PREPARE_MS)
        assertEquals(4, last.id)
        assertTrue(last.isPlaying)
    }

    @Test
    fun aTrackThatCannotPlayReportsAnErrorAndTheNextOneStarts() {
        // Neither the path nor the URL of this track can be played. Its error state is reported at
        // once, without idling, and queued track 7 starts after it.
        player.addToPlayList(Track(6, "Missing", "/not/here.mp3", "https://media.example/unknown.mp3", 0L, ""))
        player.addToPlayList(track(7))
        assertEquals(PlaybackStateCompat.STATE_ERROR, states.first { it.state != PlaybackStateCompat.STATE_BUFFERING }.state)
        idle(PREPARE_MS)
        assertEquals(7, last.id)
        assertTrue(last.isPlaying)
    }

    @Test
    fun musicServicePlaysACommandedTrackInTheForegroundAndStopsOnStop() {
        // MediaSessionCallback is an inner class, so it is built from the created service
        // instance.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val session = service.MediaSessionCallback()
        val point = track(8)
        // The Track goes under the command's own name as key, and the start position and the time
        // go under their own keys.
        session.onCommand("MANUAL_PLAY", Bundle().apply {
            putSerializable("MANUAL_PLAY", point)
            putInt("MANUAL_PLAY_ARG_START_POSITION_IN_MS", 20_000)
            putLong("MANUAL_PLAY_ARG_CURRENT_TIME", System.currentTimeMillis())
        }, null)
        idle(PREPARE_MS)
        val shadow = shadowOf(service)
        assertNotNull(shadow.lastForegroundNotification)
        // The foreground notification's title is the track's title, read from the standard
        // android.title extra.
        assertEquals("Point 8", shadow.lastForegroundNotification.extras.getString("android.title"))
        session.onStop()
        // onStop both leaves the foreground and stops the service itself, and the shadow records
        // both.
        assertTrue(shadow.isForegroundStopped)
        assertTrue(shadow.isStoppedBySelf)
    }
}
