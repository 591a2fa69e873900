/*
 * Drives the home screen: construction starts a one-off cleanup of installed popmaps, and initView
 * sets the paging mode, loads the account download option and runs a server handshake, after which
 * branding, the popmap list and the product list load whether or not the handshake succeeded. The
 * popmap list is published either as one map for the current account or as per-account pages,
 * depending on the swipeable-home setting. Choosing a popmap either fetches details for an
 * immediate download or opens the language choice page. Downloads and updates are Observables of
 * (uid, progress) run through a private start extension, which keeps one Disposable per uid and
 * refreshes the list at each stage. The fragment observes the LiveData and SingleLiveEvent fields
 * for navigation, dialogs and progress, and an idling-resource counter is raised and lowered
 * around network work.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.HomeInteractor
import io.belrenix.pop_app_android.modeladapters.toPgMarketPlaceDbModel
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.AccountTerminatedException
import io.belrenix.pop_app_android.storage.database.model.Action
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.Package
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage.HomeLanguangeChoiceViewState
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceState
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem
import kt.belrenix.common.exceptions.UpdateException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

/**
 * All interactors are injected; mBundleViewState is an injected Bundle used only to keep the
 * list's saved scroll state across saveListState and restoreListState calls.
 */
class HomeViewModel @Inject constructor(
    val interactor: HomeInteractor,
    val mpInteractor: MarketPlaceInteractor,
    val appSettingsInteractor: AppSettingsInteractor,
    val schedulersProvider: SchedulersProvider,
    val mBundleViewState: Bundle,
) : BaseViewModel(schedulersProvider) {


    private val tag = "HomeViewModel"

    /**
     * Reads and writes go straight to the interactor, so this reflects whichever popmap
     * choosePopMap, openPopMap or startImmediateDownLoad stored last.
     */
    val chosenPopMap get() = interactor.chosenPopMap
    /**
     * Filled only when the swipeable home is off; keys map to list items of the current account.
     */
    val accountPopMapItems = MutableLiveData<Map<String, PopMapListItem>>()

    /** Per-account list items, used when the home screen is swipeable **/
    val accountsPopMapItems = MutableLiveData<List<Pair<Account, Map<String, PopMapListItem>>>>()
    /**
     * Index of the current account's page in accountsPopMapItems. indexOfLast yields -1 when the
     * current account id is not in the list, e.g. ids [3, 7] with current 7 give 1, current 9
     * gives -1.
     */
    var accountsPopMapItemsPagePosition: Int = 0

    /**
     * Kotlin runs this block in declaration order, before the LiveData fields declared below
     * exist, so the cleanup it starts must not write to them synchronously.
     */
    init {
        deleteOncePopmapsInCaseOfNewApi()
    }

    val locationItemsLiveData = MutableLiveData<List<DestinationListItem>>()
    val productItemsLiveData = MutableLiveData<List<ProductListItem>>()
    /**
     * Holds only the latest (uid, progress) emission from any running download or update
     * observable.
     */
    val progressUpdateLiveData = MutableLiveData<Pair<String, Float>>()
    /**
     * (uid, show) toggles the indeterminate spinner on one popmap row while details or sizes are
     * requested.
     */
    val progressInfiniteLiveData = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Each of these three events carries (uid, name, size) and is delivered once to the observer.
     */
    val showUpdateDialog = SingleLiveEvent<Triple<String, String, Long>>()
    val showUpdateToFullDialog = SingleLiveEvent<Triple<String, String, Long>>()
    val showImmediateDialog = SingleLiveEvent<Triple<String, String, Long>>()

    /**
     * Starts with a default state so the copy calls in requestDetails and handleDetails have a
     * value to copy; if it were null those updates would be skipped.
     */
    val langPackViewState =
        MutableLiveData(HomeLanguangeChoiceViewState())
    val homeNavViewState = MutableLiveData<HomeViewNavState>()
    val marketplaceNavState = MutableLiveData<MarketPlaceState>()
    val brandingLiveData = MutableLiveData<BrandingData>()
    val downLoadOptionLiveData = MutableLiveData<Account.DownloadOption>()

    /**
     * Keyed by popmap uid: start stores and replaces entries, stopDownloading removes one,
     * stopDownloadingAll clears them all, and onCleared disposes them.
     */
    private val mapDownloadingDisposables = mutableMapOf<String, Disposable>()

    /**
     * Fires true when an account termination leaves no other account to switch to.
     */
    val noMoreAccountsLiveData = SingleLiveEvent<Boolean>()

    private val KEY_RECYCLER_STATE = "KEY_RECYCLER_STATE"

    val homeFragmentIsPagingState = SingleLiveEvent<Boolean>()

    /**
     * The download option is requested before the handshake, because choosePopMap reads
     * downLoadOptionLiveData to decide between immediate download and language choice.
     */
    fun initView() {
        initHomeStartDestinationState()
        initDownloadOption()
        initServerHandshake()
    }

    fun initHomeStartDestinationState() {
        homeFragmentIsPagingState.value = appSettingsInteractor.useSwipebleHome()
    }

    fun deleteOncePopmapsInCaseOfNewApi() {
        interactor.deleteInstalledPopmapsIfNeeded()
            .applySchedulers()
            .subscribeAsUsual()
    }

    /**
     * onComplete runs only after the LiveData has been set, which lets start lower the idling
     * counter after the list has really been refreshed.
     */
    public fun initPopMapsList(onComplete: (() -> Unit)? = null) {
        if (!appSettingsInteractor.useSwipebleHome()) {
            interactor.getCurrentAccountPopMapsStatuses()
                .applySchedulers()
                .subscribeAsUsual { items ->
                    accountPopMapItems.value = items.toMutableMap()
                    onComplete?.invoke()
                }
        } else {
            interactor.accountsPopMapsStatuses
                .applySchedulers()
                .subscribeAsUsual { items ->
                    accountsPopMapItems.value = items
                    // Remembers where the current account's page sits so the pager can open on it.
                    accountsPopMapItemsPagePosition =
                        items.indexOfLast { it.first.id == interactor.getCurrentAccountId() }
                    onComplete?.invoke()
                }
        }


        // The Firebase subscription is requested again on every list refresh; its result is
        // ignored.
        interactor.subscribeWithFireBase()
            .applySchedulers()
            .subscribeAsUsual {

            }

    }

    fun initProductList() {
        // Only the city-pass configuration loads products; otherwise the product and location
        // LiveData stay unset.
        if (appSettingsInteractor.isVoxCityPass.not()) return
        // firstOrError takes only the first location emission; if the location stream completes
        // empty the chain errors and nothing is posted.
        interactor.getLocation().firstOrError()
            .flatMap { location ->
                mpInteractor.getProductList(
                    location.getLatitude(),
                    location.getLongitude()
                ).applySchedulers()
            }
            .subscribeAsUsual {
                val productList = it.first
                val locationList = it.second
                // postValue is used so the values reach the main thread whatever thread this
                // callback runs on.
                productItemsLiveData.postValue(productList)
                locationItemsLiveData.postValue(locationList)
            }
    }

    fun initBranding() {
        interactor.getBranding()
            .applySchedulers()
            .subscribeAsUsual { value -> brandingLiveData.value = value }
    }

    private fun initDownloadOption() {
        interactor.accountDownloadOption
            .applySchedulers()
            .subscribeAsUsual { value -> downLoadOptionLiveData.value = value }
    }

    /**
     * doFinally runs after success or error, so branding, list and products load even when the
     * handshake fails; the doOnError handlers below run first.
     */
    fun initServerHandshake() {
        interactor.performServerHandshakeV2()
            .applySchedulers()
            .doFinally {
                initBranding()
                initPopMapsList()
                initProductList()
            }
            .doOnError { error ->
                if (error is AccountTerminatedException) {
                    handleAccountTerminated()
                } else if (error is UpdateException) {
                    handleAppUpdate()
                }
            }
            .subscribeAsSilently { }
            .connectToSubscriptions()
    }

    /**
     * Relies on deleteAccount switching the current account before returning. Example: terminated
     * id 5, current id 2 after deletion, so the home reloads; current -1 or still 5 means no
     * account is left.
     */
    private fun handleAccountTerminated() {
        val terminatedAccountId = interactor.getCurrentAccountId()
        interactor.deleteAccount(terminatedAccountId)
        val newAccountId = interactor.getCurrentAccountId()
        if (newAccountId != -1 && newAccountId != terminatedAccountId) {
            initBranding()
            initPopMapsList()
        } else {
            noMoreAccountsLiveData.value = true
        }
    }

    fun choosePopMap(uid: String) {
        interactor.getPopMap(uid)
            .subscribeAsUsual {
                // With the FULL download option and exactly one language package there is nothing
                // to choose, so the download starts without the language page.
                if (downLoadOptionLiveData.value == Account.DownloadOption.FULL && it.packages.size == 1) {
                    startImmediateDownLoad(it)
                } else {
                    showLanguageChoicePage(it)
                }
            }
    }

    private fun showLanguageChoicePage(popMap: PopMap) {
        interactor.chosenPopMap = popMap
        // Resets the language state so sizes and progress of a previously chosen map do not carry
        // over.
        langPackViewState.value = HomeLanguangeChoiceViewState()
        homeNavViewState.value = HomeViewNavState.SHOW_LANG_PACK_CHOICE
    }

    /**
     * Fetches details for the only package's language and shows the row spinner until the request
     * succeeds or fails.
     */
    private fun startImmediateDownLoad(popMap: PopMap) {
        interactor.chosenPopMap = popMap
        interactor.getDetails(
            popMap,
            popMap.packages.first().languageId
        )
            .applySchedulers()
            .map { it.pop_map_details.toPopmapDetailsDbModel() }
            .doOnSubscribe {
                onUpdateInfiniteProgress(
                    uid = popMap.uid,
                    show = true
                )
            }
            .doOnSuccess {
                onUpdateInfiniteProgress(
                    uid = popMap.uid,
                    show = false
                )
            }
            .doOnError {
                onUpdateInfiniteProgress(
                    uid = popMap.uid,
                    show = false
                )
            }
            .subscribeAsUsual { details ->
                handleImmediateUpdate(details)
            }
    }

    /**
     * Null details are ignored; the spinner has already been cleared by doOnSuccess.
     */
    private fun handleImmediateUpdate(details: PopmapDetailsV60?) {
        if (details != null) {
            homeNavViewState.value = HomeViewNavState.SHOW_HOME_LIST
            showImmediateDialog.value =
                Triple(
                    details.uid,
                    details.name,
                    details.fullSize
                )
        }
    }

    fun handleAppUpdate() {
        homeNavViewState.value = HomeViewNavState.SHOW_APP_UPDATE_DIALOG
    }

    fun openPopMap(uid: String, onOpen: (() -> Unit)? = null) {
        interactor.getPopMap(uid)
            .subscribeAsUsual {
                interactor.chosenPopMap = it
                homeNavViewState.value = HomeViewNavState.SHOW_MAP
                onOpen?.invoke()
            }
    }

    fun openSettings() {
        homeNavViewState.value = HomeViewNavState.SHOW_SETTINGS
    }

    fun openAccounts() {
        homeNavViewState.value = HomeViewNavState.SHOW_ACCOUNTS
    }

    fun hasInfo(): Boolean {
        // True only when branding has loaded and its infoPage is non-empty; openInfoPage does
        // nothing otherwise.
        val hasInfo = brandingLiveData.value?.infoPage?.isNotEmpty() ?: false
        return hasInfo
    }

    fun openInfoPage() {
        if (hasInfo()) {
            homeNavViewState.value = HomeViewNavState.SHOW_INFO_PAGE
        }
    }

    /**
     * The idling counter raised here is lowered in both the success and the error callback of
     * subscribe.
     */
    fun requestDetails(popMap: PopMap, langPack: Package) {
        CountingIdlingResourceSingleton.increment()
        // Response parts are converted to database models as (details, star points, marketplaces)
        // before being handed to handleDetails.
        val response = interactor.getDetails(popMap, langPack.languageId)
            .map { response ->
                Triple(
                    response.pop_map_details.toPopmapDetailsDbModel(),
                    response.star_points.toStartpointDbModels(),
                    response.marketplaces.toPgMarketPlaceDbModel()
                )
            }
        response
            .applySchedulers()
            .doOnSuccess {
                langPackViewState.value =
                    langPackViewState.value?.copy(showProgress = false)
            }
            .doOnError {
                langPackViewState.value =
                    langPackViewState.value?.copy(showProgress = false)
            }
            .doOnSubscribe {
                langPackViewState.value =
                    langPackViewState.value?.copy(showProgress = true)
            }
            .subscribe({
                handleDetails(it.first, it.second, it.third)
                CountingIdlingResourceSingleton.decrement()
            }, {
                showError(it)
                CountingIdlingResourceSingleton.decrement()
            })
            .connectToSubscriptions()
    }

    /**
     * Saves marketplaces under both uid and id and star points under id, then enables downloading
     * with full and light sizes. Null details save nothing and leave progress off as set by
     * doOnSuccess.
     */
    fun handleDetails(
        details: PopmapDetailsV60?,
        starpoints: List<StarPoint>,
        marketPlaces: List<PopmapMarketPlace>,
    ) {
        if (details != null) {
            interactor.savePopmapMarketPlace(details.uid, details.id, marketPlaces)
            interactor.savePopmapStarpoints(details.id, starpoints)
            langPackViewState.value = langPackViewState.value?.copy(
                showProgress = false,
                allowToDownload = true,
                fullSize = details.fullSize,
                lightSize = details.lightSize
            )
        }
    }

    fun clearCacheToLight(uid: String) {
        // After the cache is trimmed the list is reloaded to show the new state.
        interactor.clearCacheToLight(uid)
            .subscribeAsUsual { initPopMapsList() }
    }

    fun startDownloadingChosenPopmap(isFull: Boolean) {
        homeNavViewState.value = HomeViewNavState.SHOW_HOME_LIST
        // The uid is read before the download starts so the Disposable is stored under the chosen
        // map.
        val chosenUid = interactor.chosenPopMapUid()
        interactor.downloadChosenPopmap(isFull)
            .start(chosenUid)
    }

    fun startDownloadingPopmap(uid: String, isFull: Boolean) {
        homeNavViewState.value = HomeViewNavState.SHOW_HOME_LIST
        interactor.downloadPopmap(uid, isFull)
            .start(uid)
    }

    fun startUpdatingPopmap(uid: String) {
        // The decrement for this increment is in the success or the error callback.
        CountingIdlingResourceSingleton.increment()
        // Details are prepared first; only on success does updatePreparedPopmapDetails start the
        // actual update stream.
        interactor.getPopMapDetailsToUpdate(uid)
            .applySchedulers()
            .doOnSubscribe { onUpdateInfiniteProgress(uid, true) }
            .doOnSuccess { onUpdateInfiniteProgress(uid, false) }
            .doOnError {
                onUpdateInfiniteProgress(uid, false)
                CountingIdlingResourceSingleton.decrement()
            }
            .subscribeAsUsual {
                updatePreparedPopmapDetails(uid)
                CountingIdlingResourceSingleton.decrement()
            }
    }

    /**
     * Returns Unit; the prepared update runs through start under this uid.
     */
    fun updatePreparedPopmapDetails(uid: String) =
        interactor.updatePreparedPopmapDetails()
            .start(uid)


    fun onUpdateInfiniteProgress(uid: String, show: Boolean) {
        progressInfiniteLiveData.value = Pair(uid, show)
    }

    /**
     * Each stage refreshes the popmap list: on subscribe to show the downloading state, on error
     * after reporting, and on completion before lowering the counter.
     */
    private fun Observable<Pair<String, Float>>.start(uid: String) {
        // Balanced by one decrement, on error, on dispose or after the list refresh that follows
        // completion.
        CountingIdlingResourceSingleton.increment()
        val disposable = applySchedulers()
            .doOnSubscribe {
                initPopMapsList()
            }
            .doOnError {
                showError(it)
                initPopMapsList()
                CountingIdlingResourceSingleton.decrement()
            }
            .doOnComplete {
                initPopMapsList() {
                    CountingIdlingResourceSingleton.decrement()
                }
            }
            .doOnDispose {
                CountingIdlingResourceSingleton.decrement()
            }
            .subscribeAsUsual {
                // Forwards each (uid, progress) emission to progressUpdateLiveData.
                onUpdateProgress(it.first, it.second)
            }
        // put replaces any earlier entry stored for the same uid, which is disposed.
        mapDownloadingDisposables.put(uid, disposable)?.dispose()
    }

    fun stopDownloading(uid: String) {
        // Disposes and removes a running local download if there is one, then asks the interactor
        // to stop; the list is refreshed only when it reports success.
        mapDownloadingDisposables[uid].let {
            it?.dispose()
            mapDownloadingDisposables.remove(uid)
        }
        interactor.stopDownloading(uid)
            .subscribeAsUsual { success ->
                if (success) {
                    initPopMapsList()
                }
            }
    }

    fun stopDownloadingAll() {
        // Local subscriptions are disposed before the interactor is told to stop all downloads.
        mapDownloadingDisposables.entries.forEach {
            it.value.dispose()
        }
        mapDownloadingDisposables.clear()
        interactor.stopDownloadingAll()
            .subscribeAsUsual { }
    }

    fun onUpdateProgress(uid: String, progress: Float) {
        progressUpdateLiveData.value = Pair(uid, progress)
    }

    fun handlePopMapUpdate(
        uid: String,
        updateToFull: Boolean? = null,
        goFullDialogShown: (() -> Unit)? = null
    ) {
        homeNavViewState.value = HomeViewNavState.SHOW_HOME_LIST
        val popMapName = interactor.getPopMapName(uid)
        // updateToFull is passed through so the size matches the kind of update the dialog will
        // offer.
        val updateSize = interactor.getSizeToUpdate(uid, updateToFull)
        // zip waits for both name and size; if either fails no dialog is shown and the spinner is
        // cleared.
        Single.zip(popMapName, updateSize, BiFunction { name: String, size: Long -> Triple(uid, name, size) })
            .applySchedulers()
            .doOnSubscribe { onUpdateInfiniteProgress(uid, true) }
            .doOnError { onUpdateInfiniteProgress(uid, false) }
            .doOnSuccess { onUpdateInfiniteProgress(uid, false) }
            .subscribeAsUsual {
                // Only true shows the update-to-full dialog; null and false both show the regular
                // update dialog.
                when {
                    updateToFull == true -> showUpdateToFullDialog.value = it
                    else -> showUpdateDialog.value = it
                }
                goFullDialogShown?.invoke()
            }
    }

    /**
     * Disposes running downloads when the view model is destroyed; each dispose also lowers the
     * idling counter through doOnDispose in start.
     */
    override fun onCleared() {
        super.onCleared()
        mapDownloadingDisposables.entries.forEach {
            it.value.dispose()
        }
    }

    fun saveListState(onSaveInstanceState: Parcelable?) {
        mBundleViewState?.putParcelable(KEY_RECYCLER_STATE, onSaveInstanceState)
    }

    /**
     * Returns null when no list state has been saved under KEY_RECYCLER_STATE.
     */
    fun restoreListState(): Parcelable? {
        return mBundleViewState?.getParcelable(KEY_RECYCLER_STATE)
    }

    fun openProductDetails(product: ProductListItem) {
        // The product's location becomes the destination so the details screen can open within it.
        marketplaceNavState.value =
            MarketPlaceState(
                type = MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS,
                destinationId = product.locationId,
                productId = product.id
            )
    }

    fun openDestinationsDetails(product: ProductListItem) {
        marketplaceNavState.value =
            MarketPlaceState(
                type = MarketPlaceViewType.DESTINATION_DETAILS,
                destinationId = product.locationId,
                productId = product.id
            )
    }

    fun openDestinationsDetails(destination: DestinationListItem) {
        // -1 marks that no product is involved.
        marketplaceNavState.value =
            MarketPlaceState(
                type = MarketPlaceViewType.DESTINATION_DETAILS,
                destinationId = destination.id,
                productId = -1
            )
    }

    fun openAllDestinations() {
        // -1 for both ids means no particular destination or product.
        marketplaceNavState.value =
            MarketPlaceState(
                type = MarketPlaceViewType.DESTINATIONS_ALL,
                destinationId = -1,
                productId = -1
            )
    }

    fun switchAccountPage(position: Int) {
        // The position is saved even when it is out of range; then getOrNull yields null and no
        // account switch happens.
        accountsPopMapItemsPagePosition = position
        accountsPopMapItems.value?.getOrNull(position)?.let { item ->
            val account = item.first
            // After the account switch succeeds branding is reloaded for the new account.
            interactor.switchAccountTo(account.id)
                .applySchedulers()
                .subscribeAsSilently {
                    initBranding()
                }
        }
    }

}
