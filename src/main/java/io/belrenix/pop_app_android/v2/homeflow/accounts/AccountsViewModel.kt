/*
 * Loads the user's accounts and marketplace orders into LiveData for the accounts screen, and
 * reloads them after deleting an account or package, switching account or deleting the
 * marketplace. getAccountsInfos runs the account and order requests side by side. It calls an
 * optional callback once both have finished, and on an error it checks whether any account
 * remains, posting logoutEvent if none does. CountingIdlingResourceSingleton increments around
 * asynchronous work are each matched by a later decrement, so the counter stays above zero until
 * the reload ends.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.interactors.AccountsInteractor
import io.belrenix.pop_app_android.modeladapters.createHeaderOrderListItem
import io.belrenix.pop_app_android.modeladapters.toOrderListItem
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

class AccountsViewModel @Inject constructor(
        val interactor: AccountsInteractor,
        val mpInteractor: MarketPlaceInteractor,
        val schedulersProvider: SchedulersProvider,
        val logEventTracker: LogEventFirebaseTracker
) : BaseViewModel(schedulersProvider) {
    val accountsViewState = MutableLiveData<AccountsViewState>()
    val mpOrdersViewState = MutableLiveData<MarketPlaceOrdersViewState>()
    val documentsViewState = MutableLiveData<DocumentsViewState>()
    val logoutEvent = SingleLiveEvent<Unit>()

    fun deleteAccount(accountId: Int) {
        CountingIdlingResourceSingleton.increment()
        interactor.deleteAccountV2(accountId).applySchedulers().subscribeAsUsual { hasDeletedCurrentAccount ->
            if (hasDeletedCurrentAccount) {
                // This second increment keeps the counter above zero until the reload's callback
                // runs, because the decrement after this block happens as soon as the reload
                // starts.
                CountingIdlingResourceSingleton.increment()
                getAccountsInfos {
                    CountingIdlingResourceSingleton.decrement()
                }
            }
            CountingIdlingResourceSingleton.decrement()
        }
    }

    /**
     * Deletes a package by id, then reloads only after the delete succeeds; the overload below
     * does the same with a PopMap.
     */
    fun delPackage(popmapId: Int) {
        interactor.deletePopmapV2(popmapId).applySchedulers().subscribeAsUsual {
            getAccountsInfos()
        }

    }
    fun delPackage(popmap: PopMap) {
        interactor.deletePopmap(popmap).applySchedulers().subscribeAsUsual {
            getAccountsInfos()
        }

    }

    /**
     * The switch is a synchronous call, and the screen reloads only when it returns true.
     */
    fun switchAccount(accountId: Int): Boolean {
        val switched = interactor.switchAccountToV2(accountId)
        if (switched)
            getAccountsInfos()
        return switched
    }

    fun getAccountsInfos(doneCallback: (() -> Unit)? = null) {
        var accountsInfoDisp: Disposable? = null
        var userOrderDisp: Disposable? = null
        // Calls doneCallback once both requests have completed
        fun invokeCallbackIfNeeded() {
            // Both disposables must be assigned and disposed, so the second request to finish
            // fires the callback; a still-null disposable counts as unfinished.
            if (accountsInfoDisp?.isDisposed == true && userOrderDisp?.isDisposed == true)
                doneCallback?.invoke()
        }

        accountsInfoDisp = interactor.getAccountsInfosV2()
                .applySchedulers()
                .subscribe({ accountsInfo ->
                    accountsViewState.value = AccountsViewState(accountsInfo, interactor.getCurrentAccountId(), true)
                    invokeCallbackIfNeeded()
                }, {
                    Log.e("error silently", "${it.message}")
                    performLogoutIfNeeded()
                    invokeCallbackIfNeeded()
                }).connectToSubscriptions()

        userOrderDisp = mpInteractor.getMarketPlaceUserOrders()
                .map { (wallet, orders, isLogged) ->
                    val headerOrder = createHeaderOrderListItem(wallet)
                    val ordersList = orders.map { it.toOrderListItem() }
                    // The wallet header always comes first, so three orders give four items.
                    val items = listOf(headerOrder) + ordersList
                    return@map MarketPlaceOrdersViewState(items, wallet, isLogged)
                }
                .applySchedulers()
                .subscribe({
                    // postValue may be called from any thread and delivers the value later on the
                    // main thread.
                    mpOrdersViewState.postValue(it)
                    invokeCallbackIfNeeded()
                }, {
                    Log.e("error silently", "${it.message}")
                    performLogoutIfNeeded()
                    invokeCallbackIfNeeded()
                }).connectToSubscriptions()
    }

    private fun performLogoutIfNeeded() {
        // fromCallable defers both checks until subscription, and || skips the marketplace check
        // when V2 accounts exist.
        Single.fromCallable { interactor.hasAccountsV2() || mpInteractor.hasMarketPlaceAccounts() }
                .applySchedulers()
                .subscribeAsUsual { hasAnyAccount ->
                    if (!hasAnyAccount) {
                        logEventTracker.clearUserProperties()
                        logoutEvent.postValue(Unit)
                    }
                }
    }

    fun deleteMarketPlace() {
        CountingIdlingResourceSingleton.increment()
        // andThen starts deleting local accounts only after the marketplace deletion completes,
        // and flatMapSingle calls deleteAccountV2 once per account id.
        mpInteractor.deleteMarketPlace()
                .andThen(Observable.fromCallable { interactor.getAllAccounts() }
                        .flatMapIterable { it }
                        .flatMapSingle {
                            interactor.deleteAccountV2(it.id)
                        })
                .applySchedulers()
                .doFinally { getAccountsInfos { CountingIdlingResourceSingleton.decrement() } }
                .subscribeAsUsual { }
    }

    /**
     * Replaces the documents state with whatever getAllDocsV2 emits.
     */
    fun getAllDocs() {
        interactor.getAllDocsV2().applySchedulers()
.subscribeAsSilently {documentsViewState.setValue(DocumentsViewState(it))}
    }
}
