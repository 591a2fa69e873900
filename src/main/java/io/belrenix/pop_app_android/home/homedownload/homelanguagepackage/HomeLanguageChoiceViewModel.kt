/*
 * Loads an account's language status for one popmap, lets the user pick a language to see its full
 * and lite sizes, and starts the chosen download. Construction reads both ids from saved state and
 * fetches the status on the IO dispatcher into langListViewState. requestDetails stores the
 * selected position and moves state through LANG_LOADING to LANG_LOADED or LANG_NOT_LOADED.
 * startDownloadingChosenPopmap later reads that same stored position.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.AccountLanguagesStatusItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.State
import io.belrenix.pop_app_android.interactors.HomeInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class HomeLanguageChoiceViewModel @Inject constructor(
    val interactor: HomeInteractor,
    val navManager: NavManager,
    savedStateHandle: SavedStateHandle
) : SimpleViewModel<HomeLangViewState, HomeLangAction>() {
    private val tag = "HomeLanguageChoiceViewModel"
    /**
     * Keeps the latest details request so a new selection cancels the previous one, and a slower
     * earlier response cannot overwrite the newer sizes.
     */
    private var detailsJob: Job? = null

    val langListViewState = MutableLiveData<AccountLanguagesStatusItem>()
    /**
     * A missing id throws during construction, before the init block's load runs, since
     * initializers run in declaration order.
     */
    private var popmapId: Int = savedStateHandle["popmap_id"] ?: throw IllegalArgumentException("popmap id is missing")
    private var accountId: Int = savedStateHandle["account_id"] ?: throw IllegalArgumentException("account id is missing")

    init {
        onInitialState()
    }

    override fun onInitialState() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                interactor.getAccountLanguageStatus(accountId, popmapId)
            }

            // On failure langListViewState keeps no value and only the message is logged.
            if (result.isRight()) {
                val resultRight = (result as Either.Right).value
                langListViewState.value = resultRight
            }

            if (result.isLeft()) {
                val resultLeft = (result as Either.Left).value
                Timber.e(resultLeft.message)
            }
        }
    }

    fun back() {
        navManager.navigateUp()
    }

    fun startDownloadingChosenPopmap(isFull: Boolean) {
        // With no selection, pos is -1 and getOrNull yields null, so langPack falls back to -1
        // too; selectedPos 2 with three languages picks languages[2].langId.
        val pos = langListViewState.value?.selectedPos ?: -1
        val popmap = langListViewState.value?.popMapId ?: -1
        val langPack = langListViewState.value?.languages?.getOrNull(pos)?.langId ?: -1

        viewModelScope.launch {
            interactor.downloadChosenPopmap(popmap, langPack, isFull)

            // Navigates back only after downloadChosenPopmap returns.
            back()
        }
    }

    fun requestDetails(position: Int) {
        langListViewState.value = langListViewState.value?.copy(
            selectedPos = position
        )

        // Takes the popmap id from the loaded state, not the field read from saved state.
        val popmapId = langListViewState.value?.popMapId ?: -1
        val langPackId = langListViewState.value?.languages?.getOrNull(position)?.langId ?: -1

        detailsJob?.cancel()
        detailsJob = viewModelScope.launch {
            // Set inside the launch on the main thread so LANG_LOADING shows before the IO call
            // starts.
            langListViewState.value = langListViewState.value?.copy(
                state = State.LANG_LOADING
            )
            val result = withContext(Dispatchers.IO) {
                interactor.getDetails(popmapId, langPackId)
            }

            if (result.isRight()) {
                val resultRight = (result as Either.Right).value

                langListViewState.value = langListViewState.value?.copy(
                    fullSize = resultRight.getFullSize(),
                    liteSize = resultRight.getLightSize(),
                    state = State.LANG_LOADED
                )
            }

            if (result.isLeft()) {
                val resultLeft = (result as Either.Left).value
                Timber.e("requestDetails: %s", resultLeft.message)

                // The copy keeps the previous fullSize and liteSize and only changes the state.
                langListViewState.value = langListViewState.value?.copy(
                    state = State.LANG_NOT_LOADED
                )
            }
        }
    }
}
