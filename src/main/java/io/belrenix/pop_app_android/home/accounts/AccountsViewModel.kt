/*
 * Holds the state for the account and document screens. On creation it loads account info and
 * documents into two LiveData fields, and it reloads account info after each successful delete or
 * switch. Every interactor call runs on Dispatchers.IO inside viewModelScope, and the Either
 * result is then handled back on the main thread, where failures are only logged. Navigation
 * methods hand off to NavManager, and deleting the last account leads back to login.
 */
package io.belrenix.pop_app_android.home.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.home.accounts.documents.DocumentsViewState
import io.belrenix.pop_app_android.home.accounts.profile.AccountsViewState
import io.belrenix.pop_app_android.interactors.AccountsInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kt.LogEventFirebaseTracker
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class AccountsViewModel @Inject constructor(
    val interactor: AccountsInteractor,
    val logEventTracker: LogEventFirebaseTracker,
    val navManager: NavManager
) :
    SimpleViewModel<AccountViewState, AccountAction>() {

    /**
     * Written only on a Right result, so after a failed reload observers keep the previous value.
     */
    val accountsViewState = MutableLiveData<AccountsViewState>()
    val documentsViewState = MutableLiveData<DocumentsViewState>()
    override fun onInitialState() {}

    /**
     * Both loads start as separate coroutines at construction, so which LiveData fills first is
     * not fixed.
     */
    init {
        getAccountsInfos()
        getAllDocs()
    }

    fun deleteAccount(accountId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                interactor.deleteAccount(accountId)
            }

            result.onRight {
                getAccountsInfos()
                // This launches its own coroutine, so the hasAccounts check runs alongside the
                // reload above rather than after it.
                performLogoutIfNeeded()
            }
            result.onLeft { Timber.i("deleteAccount $accountId %s", it.message) }
        }
    }

    fun delPackage(popmapId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                interactor.deletePopmap(popmapId)
            }

            result.onRight {
                getAccountsInfos()
            }
            result.onLeft { Timber.i("delPackage $popmapId %s", it.message) }
        }
    }

    fun switchAccount(accountId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                interactor.switchAccountTo(accountId)
            }
            result.onRight {
                // A Right(false) means the switch did not take effect, so no reload is made.
                if (it) {
                    getAccountsInfos()
                }
            }
            result.onLeft { Timber.i("switchAccount $accountId %s", it.message)}
        }
    }

    fun openManageMaps() {
        navManager.navigate(SinglePage.ManageMaps.route)
    }

    fun openDocuments() {
        // Navigation happens right away while the fetch is still running, so the Documents screen
        // can briefly show the older documentsViewState.
        getAllDocs()
        navManager.navigate(SinglePage.Documents.route)
    }

    fun openChangeAccount() {
        navManager.navigate(SinglePage.ChangeAccount.route)
    }

    fun openLogin() {
        navManager.navigateAndClearStackUpTo("login/{firebase_uri}", "login/{firebase_uri}")
    }

    fun back() {
        navManager.navigateUp()
    }

    private fun performLogoutIfNeeded() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Negated here so the block below reads as "no accounts left": when hasAccounts
                // returns false, this is true, analytics user properties are cleared and login
                // opens.
                !interactor.hasAccounts()
            }.let { noMoreAccounts ->
                if (noMoreAccounts) {
                    logEventTracker.clearUserProperties()
                    openLogin()
                }
            }
        }
    }

    private fun getAllDocs() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                interactor.getAllDocs()
            }

            result.onRight { documentsViewState.value = DocumentsViewState(it) }
            result.onLeft { Timber.i("getAllDocs %s", it.message) }
        }

    }

    fun getAccountsInfos() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The mapping runs on IO too, so the main thread only assigns the value, which
                // setValue requires.
                interactor.getAccountsInfos().map { AccountsViewState(it) }
            }

            result.onRight { accountsViewState.value = it }
            result.onLeft { Timber.i("getAccountsInfos %s", it.message) }
        }
    }
}
