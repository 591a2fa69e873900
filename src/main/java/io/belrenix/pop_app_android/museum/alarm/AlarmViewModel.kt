/*
 * Holds the alarm screen's state and forwards sound control to MuseumAlarmManager. updatePassword
 * stores a copy with the typed text and whether it equals a fixed literal. onCleared stops and
 * releases the sound.
 */
package io.belrenix.pop_app_android.museum.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.belrenix.pop_app_android.museum.alarm.model.AlarmState
import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager

import javax.inject.Inject

@HiltViewModel
class AlarmViewModel @Inject constructor(
    private val museumAlarmManager: MuseumAlarmManager
) : ViewModel() {

    private val _alarmState = MutableLiveData(AlarmState())
    val alarmState: LiveData<AlarmState> = _alarmState

    override fun onCleared() {
        museumAlarmManager.stopAndRelease()
        super.onCleared()
    }

    fun updatePassword(password: String) {
        val isCorrect = password == "Siredo!!"
        _alarmState.value = _alarmState.value?.copy(password = password, canGoBack = isCorrect)
    }

    /**
     * The !! relies on the state being non-null from construction onward.
     */
    fun canGoBack(): Boolean = _alarmState.value!!.canGoBack

    fun soundTheAlarm() {
        museumAlarmManager.soundTheAlarm()
    }
}
