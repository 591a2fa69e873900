/*
 * Plays a bundled alarm sound on repeat at full volume through the loudspeaker. The MediaPlayer is
 * created together with this object. soundTheAlarm raises the volumes and starts playback.
 * stopAndRelease ends playback for good, and after that this instance cannot play again.
 */
package kt.belrenix.autoplay

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import javax.inject.Inject

class AlarmManager @Inject constructor(private val appContext: Context) {

    companion object {
        const val ALARM_INTENT = "ALARM_INTENT"
        const val ALARM_BEACON_UUID = "e902d367-b91c-4e5f-a88d-045e2bb86038"
    }

    /**
     * Tagged with alarm usage and given a freshly generated audio session id. Because looping is
     * on, it plays until stopped.
     */
    private val mediaPlayer = MediaPlayer.create(appContext, R.raw.alarm_sound,
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build(),
        (appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).generateAudioSessionId()
    ).apply {
        isLooping = true
        setOnCompletionListener {
            it.seekTo(0)
            it.start()
        }
    }

    fun soundTheAlarm() {
        setMaxVolume()
        mediaPlayer.start()
    }

    /**
     * Sets the music and alarm streams to maximum without volume UI (flag 0) and routes audio to
     * the loudspeaker.
     */
    private fun setMaxVolume() {
        (appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            // Each stream has its own volume scale, so the maximum is read for STREAM_MUSIC and
            // STREAM_ALARM separately.
            val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
            setStreamVolume(AudioManager.STREAM_ALARM, getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
            mode = AudioManager.MODE_IN_COMMUNICATION;
            isSpeakerphoneOn = true
        }
    }

    fun stopAndRelease() {
        mediaPlayer.stop()
        mediaPlayer.release()
    }

}
