/*
 * Drives the home screen: it loads each account's map list, overlays live download progress on
 * that list, and turns taps on map items into navigation, dialogs or download calls. Interactor
 * calls run on the IO dispatcher inside viewModelScope. Each result is folded either into
 * handleError or into a follow-up step. Account statuses are held in one LiveData, and every
 * successful handshake, account switch or confirmed immediate download reloads it, which restarts
 * the progress listening in accountStatusesFlow. Dialogs reach the screen as HomeAction values
 * through sendAction, carrying callbacks that start downloads or open the map.
 */
package io.belrenix.pop_app_android.home.homedownload.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.home.homedownload.home.model.AccountStatusItem
import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem
import io.belrenix.pop_app_android.interactors.HomeInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.sdk.download.DownloadState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kt.belrenix.common.exceptions.NoAccountsException
import kt.belrenix.common.exceptions.UpdateException
import kt.belrenix.common.models.PopMapStatus
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    val interactor: HomeInteractor,
    val navManager: NavManager
) : SimpleViewModel<HomeViewState, HomeAction>() {

    /**
     * Holds the latest list of accounts and their map items. It is set on the main coroutine by
     * initAccountStatuses after its IO call returns. choosePopMap reads it to find the selected
     * account's download option.
     */
    private val accountStatuses = MutableLiveData<List<AccountStatusItem>>()

    // Merges the account statuses with the live download progress of their maps
    val accountStatusesFlow = accountStatuses.asFlow().flatMapLatest { acStatuses ->
        val acUids = acStatuses.flatMap { it.popMapListItems }.map { it.uid }.distinct()
        interactor.listenProgress(acUids).map {
            acStatuses.map { acs ->
                acs.copy(popMapListItems = acs.popMapListItems.map { uid ->
                    val status = it.firstOrNull { it?.uid == uid.uid }
                    if (status != null) {
                        // Both downloading states become DOWNLOADING, so a tap on such an item
                        // stops it. Any download state not named here is shown as EMPTY, which a
                        // tap treats as a fresh choice.
                        val popmapState = when (status.downloadState) {
                            DownloadState.DOWNLOADED_LIGHT -> PopMapStatus.LIGHT
                            DownloadState.DOWNLOADED_FULL -> PopMapStatus.FULL
                            DownloadState.DOWNLOADING_FULL -> PopMapStatus.DOWNLOADING
                            DownloadState.DOWNLOADING_LIGHT -> PopMapStatus.DOWNLOADING
                            else -> PopMapStatus.EMPTY
                        }
                        uid.copy(
                            popmapState = popmapState,
                            popmapStateProgress = status.getPercentage()
                        )
                    } else uid
                })
            }
        }
    }

    override fun onInitialState() {
        initAccountStatuses()
    }

    private val tag = "HomeViewModel"

    /**
     * Two loads run at start: one at once, and one more after a successful handshake. A failed
     * handshake goes to handleError instead.
     */
    init {
        onInitialState()
        initServerHandshake()
    }

    fun back() {
        navManager.navigateUp()
    }

    fun goToLogin() {
        // Only while home is shown: home, the start destination, loads beneath the splash, and by
        // the time it finds no account the start may have opened the login already, with a link.
        if (navManager.isOnStack(SinglePage.Home.route)) navManager.navigateAndClearStackUpTo(
            "login/{firebase_uri}",
            "login/{firebase_uri}"
        )
    }

    fun openMap(uid: String) {
        navManager.navigate(SinglePage.MapPage(uid).route)
    }

    /**
     * Routes a tap by the item's state. EMPTY starts the choose flow, DOWNLOADING cancels,
     * NEED_UPDATE asks through a dialog, and the three downloaded states open the map. Any other
     * state does nothing.
     */
    fun proceedPopMapListItem(item: PopMapListItem) {
        when (item.popmapState) {
            PopMapStatus.EMPTY -> {
                choosePopMap(item)
            }
            PopMapStatus.DOWNLOADING -> {
                stopDownloading(item)
            }
            PopMapStatus.NEED_UPDATE -> {
                handlePopMapUpdate(item)
            }
            PopMapStatus.LIGHT -> {
                viewModelScope.launch { openMap(item.uid) }
            }
            PopMapStatus.LIGHT_PLUS -> {
                viewModelScope.launch { openMap(item.uid) }
            }
            PopMapStatus.FULL -> {
                viewModelScope.launch { openMap(item.uid) }
            }
            else -> {
            }
        }
    }

    fun openAccounts() {
        navManager.navigate(SinglePage.Profile.route)
    }

    private fun handleAppUpdate() {
        sendAction(HomeAction.ShowAppUpdateDialog)
    }

    /**
     * The item's state is not changed here. What the list shows next comes only from the progress
     * flow.
     */
    private fun stopDownloading(it: PopMapListItem) {
        viewModelScope.launch {
            interactor.stopDownloading(it.id, it.languageId, it.uid)
        }
    }

    /**
     * Errors on this path are only logged and not passed to handleError, so a missing account or a
     * required app update is not acted on from here. The dialog's first callback opens the
     * existing map unchanged. The second starts a download of the same map id and language.
     */
    private fun handlePopMapUpdate(it: PopMapListItem) {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                interactor.getDetails(it.id, it.languageId)
            }
            request.fold(
                { error -> Timber.e("handlePopMapUpdate %s", error.message) },
                { details ->
                    sendAction(
                        HomeAction.ShowUpdateDialog(
                            details.name,
                            details.getFullSize(),
                            {
                                openMap(it.uid)
                            },
                            {
                                viewModelScope.launch {
                                    interactor.downloadChosenPopmap(details.id, details.languageId, true)
                                }
                            })
                    )
                })
        }
    }

    /**
     * Statuses are fetched on IO and posted back on the main coroutine, and each post re-runs
     * accountStatusesFlow. On failure nothing is posted, so the previous list stays on screen.
     */
    private fun initAccountStatuses() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                interactor.getAccountsPopMapsStatuses()
            }.fold(
                { error -> handleError(error) },
                { accountStatuses.value = it }
            )
        }
    }


    /**
     * Chooses between a one-tap download and the download page. The option defaults to true when
     * the list is not loaded yet or no account is selected, and true always leads to the page.
     * Example: option false with a map of one package calls startImmediateDownLoad with that
     * package's language. Option false with two packages, or option true, navigates to
     * DownloadMap.
     */
    private fun choosePopMap(it: PopMapListItem) {
        viewModelScope.launch {
            val isFullLightDownloadOption =
                accountStatuses.value?.firstOrNull { it.isSelected }?.isFullLighDownloadOption
                    ?: true
            val request = withContext(Dispatchers.IO) {
                interactor.getAccountPopmap(it.accountId, it.id)
            }
            request.fold(
                { error -> handleError(error); Timber.e("choosePopMap %s", error.message) },
                { popMap ->
                    if (!isFullLightDownloadOption && popMap.packages.size == 1) {
                        startImmediateDownLoad(popMap.id, popMap.packages.first().languageId)
                    } else navManager.navigate(
                        SinglePage.DownloadMap(
                            it.accountId,
                            it.id
                        ).route
                    )
                })
        }
    }

    /**
     * Details are fetched only to fill the confirmation dialog with the name and full size.
     * Nothing is downloaded until the dialog's callback runs.
     */
    private fun startImmediateDownLoad(
        popMapId: Int,
        langPackId: Int
    ) {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                interactor.getDetails(popMapId, langPackId)
            }
            request.fold(
                { error ->
                    handleError(error)
                    Timber.e(
                        "startImmediateDownLoad $langPackId %s",
                        error.message
                    )
                },
                { details ->
                    sendAction(
                        HomeAction.ShowImmediateDialog(
                            details.name,
                            details.getFullSize(),
                            {
                                viewModelScope.launch {
                                    interactor.downloadChosenPopmap(details.id, details.languageId, true)
                                    // The tour has details kept now, so its progress is listened to.
                                    initAccountStatuses()
                                }
                            }
                        )
                    )
                })
        }
    }

    /**
     * After a successful switch, the statuses are reloaded, so the list and its progress listening
     * are rebuilt for the switched account.
     */
    fun onChangeAccount(accountID: Int) {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                interactor.changeAccountTo(accountID)
            }
            request.fold(
                { handleError(it); Timber.e("onChangeAccount %s", it.message) },
                { initAccountStatuses() }
            )
        }
    }

    /**
     * A failed handshake goes through handleError, so a NoAccountsException leads to login and an
     * UpdateException to the app update dialog.
     */
    private fun initServerHandshake() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                interactor.performServerHandshake()
            }.fold(
                { handleError(it) }, { initAccountStatuses() }
            )
        }
    }

    // region ///////////////////////////////////////////// Error Handler

    private fun handleError(error: PgError) {

        // Dispatch is by the type of the wrapped exception. Only these two types change what the
        // user sees, and every other error is just logged.
        when (error.exception) {
            is NoAccountsException -> goToLogin()
            is UpdateException -> handleAppUpdate()
            else -> {
                Timber.e(error.exception)
            }
        }
    }

    // endregion
}
