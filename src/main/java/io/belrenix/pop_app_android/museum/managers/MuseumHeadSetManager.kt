/*
 * Reports wired headset plug changes as a Flow of Booleans and switches audio from headphones to
 * the speaker and back. observeHeadSetState registers a HeadSetReceiver for the collection
 * lifetime, and the receiver emits only when the plugged state changes. disableAudioHeadphones
 * saves the mode and music volume before forcing the speaker, and restoreAudioHeadphones relies on
 * those saved fields.
 */
package io.belrenix.pop_app_android.museum.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class MuseumHeadSetManager @Inject constructor(
  private val context: Context,
  private val museumPrefs: MuseumPrefs,
  private val appSettingsRepository: AppResourceRepository,
) {
  private var connectionStateReceiver: BroadcastReceiver? = null
  private val audioManager: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

  inner class HeadSetReceiver(
    val scope: CoroutineScope,
    val collector: ProducerScope<Boolean>,
  ): BroadcastReceiver() {
    /**
     * Starts as null, so the first headset broadcast always emits.
     */
    var lastValue: Boolean? = null

    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent?.action == AudioManager.ACTION_HEADSET_PLUG) {
        val isPluggedIn = checkIsPluggedIn()
        // Drops repeated broadcasts that report the same state.
        if (lastValue != isPluggedIn) {
          scope.launch {
            collector.send(isPluggedIn)
          }
          lastValue = isPluggedIn
        }
      }
    }
  }

  fun observeHeadSetState(scope: CoroutineScope): Flow<Boolean> = callbackFlow {
    // The feature is active only when the preference is true and isSyveFenMuseum is true.
    if (canDisableHeadphones().not()) close()
    connectionStateReceiver = HeadSetReceiver(scope, collector = this)

    context.registerReceiver(connectionStateReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))

    awaitClose {
      connectionStateReceiver?.let { unregisterReceiver(it) }
    }
  }

  /**
   * Set by disableAudioHeadphones and read by restoreAudioHeadphones. They are never cleared, so
   * each restore reapplies the last saved volume.
   */
  private var previousStreamVolume: Int? = null
  private var previousMode: Int? = null

  fun disableAudioHeadphones() {
    if (audioManager.isWiredHeadsetOn) {
      previousMode = audioManager.mode
      previousStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
      audioManager.isWiredHeadsetOn = false
      audioManager.isSpeakerphoneOn = true
      val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
      // The preference is read in tenths of the maximum volume. With a maximum of 15 and a
      // preference of 4, the target is 15 / 10 × 4 = 6. With no preference, the target is half the
      // maximum: 7.5, which roundToInt turns into 8.
      val targetVolume = museumPrefs.getCanDisableHeadphonesVolume()?.let { maxVolume / 10.0f * it } ?: (maxVolume / 2f)
      audioManager.setStreamVolume(
        AudioManager.STREAM_MUSIC,
        targetVolume.roundToInt(),
        0
      )
      audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }
  }

  fun restoreAudioHeadphones() {
    previousStreamVolume?.let { volume ->
      if (previousMode != null) {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.setStreamVolume(
          AudioManager.STREAM_MUSIC,
          volume,
          0
        )
      }
    }
  }

  fun checkIsPluggedIn() = audioManager.isWiredHeadsetOn

  private fun unregisterReceiver(alarmReceiver: BroadcastReceiver) {
    try {
      context.unregisterReceiver(alarmReceiver)
    } catch (e: Throwable) {

    }
  }

  fun canDisableHeadphones() = museumPrefs.getCanDisableHeadphones() == true &&
    appSettingsRepository.isSyveFenMuseum
}
