/*
 * Turns broadcasts with the action "ALARM_INTENT" into a Flow of Booleans and passes sound and
 * stop requests on to the injected AlarmManager. observeAlarmActionState registers a receiver for
 * as long as the flow is collected and unregisters it when collection ends. When isSyveFenMuseum
 * is false, the producer channel is closed at the start.
 */
package io.belrenix.pop_app_android.museum.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kt.belrenix.autoplay.AlarmManager

@Singleton
class MuseumAlarmManager @Inject constructor(
  private val context: Context,
  private val alarmManager: AlarmManager,
  private val appSettingsRepository: AppResourceRepository,
) {
  private var alarmReceiver: BroadcastReceiver? = null

  inner class AlarmReceiver(
    val scope: CoroutineScope,
    val collector: ProducerScope<Boolean>,
  ): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      scope.launch {
        // The filter only admits "ALARM_INTENT", so this normally sends true. send can suspend, so
        // it runs in a coroutine in the caller's scope rather than inside onReceive.
        collector.send(intent?.action == "ALARM_INTENT")
      }
    }
  }

  fun observeAlarmActionState(scope: CoroutineScope): Flow<Boolean> = callbackFlow {
    if (appSettingsRepository.isSyveFenMuseum.not()) close()
    val receiver = AlarmReceiver(scope, collector = this)
    alarmReceiver = receiver

    registerReceiver(receiver)

    // Runs when the collector cancels or the channel closes, which removes the receiver from the
    // context.
    awaitClose {
      unregisterReceiver(receiver)
    }
  }


  fun stopAndRelease() {
    alarmManager.stopAndRelease()
  }


  private fun registerReceiver(alarmReceiver: BroadcastReceiver) {
    // On API 33 and later, the receiver is registered as not exported, so broadcasts from other
    // apps are not delivered to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(alarmReceiver, IntentFilter("ALARM_INTENT"), Context.RECEIVER_NOT_EXPORTED)
    } else context.registerReceiver(alarmReceiver, IntentFilter("ALARM_INTENT"));
  }

  private fun unregisterReceiver(alarmReceiver: BroadcastReceiver) {
    // Errors are swallowed, for example when the receiver was never registered or was already
    // removed.
    try {
      context.unregisterReceiver(alarmReceiver)
    } catch (e: Throwable) {

    }
  }

  fun soundTheAlarm() {
    alarmManager.soundTheAlarm()
  }
}
