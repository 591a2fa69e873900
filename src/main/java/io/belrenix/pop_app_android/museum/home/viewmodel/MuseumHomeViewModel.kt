/*
 * Backs the museum home screen by exposing LiveData for phone info, the popmap language list, the
 * chosen locale, lock flags and download state. Construction starts three coroutines in
 * viewModelScope: two stream phone info and download state, and one loads the language list once.
 * All three publish their results to LiveData on the main thread. Choosing a language resolves its
 * locale off the main thread, logs it, stores the selected index and then navigates. Lock methods
 * call the interactor first and then re-read isUnlockRequired, and user messages go out as
 * MuseumHomeAction values.
 */
package io.belrenix.pop_app_android.museum.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.museum.MuseumInteractor
import io.belrenix.pop_app_android.museum.home.MuseumDownloadState
import io.belrenix.pop_app_android.museum.uimodel.MuseumLanguageInfo
import io.belrenix.pop_app_android.museum.uimodel.MuseumPhoneInfo
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class MuseumHomeViewModel @Inject constructor(
    private val navManager: NavManager,
    private val interactor: MuseumInteractor
) : SimpleViewModel<MuseumHomeViewState, MuseumHomeAction>() {

    val museumPhoneState = MutableLiveData<MuseumPhoneInfo>()
    val museumLanguageInfo = MutableLiveData<MuseumLanguageInfo>()
    val museumLocaleState = MutableLiveData<String>()
    val lockState = MutableLiveData<Boolean>(false)
    val shouldLock = MutableLiveData<Boolean>(false)
    /**
     * Read once at construction, so later lock changes made through this class do not update it.
     */
    val shouldShowLockSwitcher = interactor.hasCodeToUnlock()
    val downloadState = MutableLiveData<MuseumDownloadState>() // we will use null value for setup

    init {
        onInitialState()
    }

    override fun onInitialState() {
        listenPhoneState()
        listenDownloadState()
        findAllPopmapLanguages()
    }

    fun openPopmapListByLangId(languageId: Int) {
        viewModelScope.launch {
            // Look up the locale for the chosen language
            val locale = withContext(Dispatchers.IO) {
                interactor.findLocale(languageId)
            }
            interactor.logChosenLanguage(languageId, locale)
            museumLocaleState.value = locale

            // Gives -1 if the list is not loaded or the id is absent; with language ids [3, 7],
            // choosing 7 gives 1.
            val offset = museumLanguageInfo.value?.languages?.indexOfFirst { it.langId == languageId } ?: -1
            // Does nothing while the language info is still null, so an early selection is not
            // remembered.
            museumLanguageInfo.value?.copy(selectPosition = offset)?.let { museumLanguageInfo.value = it }
            navManager.navigate(SinglePage.MuseumPopMapList(languageId).route)
        }
    }

    fun checkIfUnlockRequired() {
        lockState.value = interactor.isUnlockRequired()
        shouldLock.value = interactor.isUnlockRequired()
    }

    fun createLock() {
        interactor.createLock()
        // Only shouldLock changes here; lockState keeps its old value until checkIfUnlockRequired
        // runs again.
        shouldLock.value = interactor.isUnlockRequired()
        showMessage("Lock won't work until you leave that screen")
    }

    fun clearLocks() {
        interactor.clearLocks()
        lockState.value = interactor.isUnlockRequired()
        shouldLock.value = interactor.isUnlockRequired()
        showMessage("Unlock success! Lock removed.")
    }

    fun changeVolume(newVolume: Int) {
        interactor.changeVolume(newVolume)
    }

    fun downloadAllLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            // LiveData.value must be set on the main thread, so the null setup state is posted
            // there before the download starts.
            withContext(Dispatchers.Main) { downloadState.value = null }
            interactor.downloadAll()
        }
    }

    private fun listenDownloadState() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops handling of an older emission when a newer one arrives, so only
            // the latest state is posted.
            interactor.listenDownloadState().collectLatest {
                withContext(Dispatchers.Main) { downloadState.value = it }
            }
        }
    }

    private fun listenPhoneState() {
        viewModelScope.launch {
            // The collection runs on viewModelScope's main dispatcher, so each value is assigned
            // directly.
            interactor.observePhoneInfo(this).collect {
                museumPhoneState.value = it
            }
        }
    }

    private fun findAllPopmapLanguages() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) { interactor.findAllPopmapLanguageItems() }
            // openPopmapListByLangId can only record a selected position after this assignment has
            // completed.
            museumLanguageInfo.value = MuseumLanguageInfo(items)
        }
    }

    private fun showMessage(message: String) {
        sendAction(MuseumHomeAction.ShowErrorMessage(message))
    }
}
