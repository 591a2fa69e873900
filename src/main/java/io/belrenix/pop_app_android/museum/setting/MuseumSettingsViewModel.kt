/*
 * Forwards settings-screen actions to MuseumInteractor. Logout runs in viewModelScope on its
 * default dispatcher. Data export, data import and analytics export run on Dispatchers.IO. All of
 * them are cancelled when the view model is cleared. Each method returns at once without waiting
 * for the interactor to finish.
 */
package io.belrenix.pop_app_android.museum.setting

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.museum.MuseumInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MuseumSettingsViewModel @Inject constructor(
    private val museumInteractor: MuseumInteractor
) : ViewModel() {
    /**
     * Both start false and nothing in this class changes them.
     */
    val progressEvent = MutableLiveData<Boolean>(false)
    val logoutEvent = MutableLiveData<Boolean>(false)

    /**
     * There is no backing field: each read and each write goes straight to the interactor.
     */
    var overrideBaseUrl: String
        get() = museumInteractor.getOverrideBaseUrl()
        set(url) { museumInteractor.setOverrideBaseUrl(url) }

    fun logout() {
        viewModelScope.launch { museumInteractor.logout() }
    }

    fun exportData(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.exportData(context, uri)
        }
    }

    fun importData(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.importData(context, uri)
        }
    }

    fun exportAnalytics(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.exportAnalytics(context, uri)
        }
    }
}
