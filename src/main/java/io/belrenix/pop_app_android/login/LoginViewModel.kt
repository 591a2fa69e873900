/*
 * Drives the login screen by holding a LoginViewState, updating it from user input, and turning
 * typed credentials, an app-start deep link or a scanned barcode into a login request through
 * LoginInteractor. Credentials from a deep link or scan are first written into the state, and then
 * login() reads them back and calls callLogin. Any other decoded code goes through
 * checkBarcodeOtherCases to an unlock-code login. Both login paths run the request on
 * Dispatchers.IO and end in handleResponse, which either navigates home through NavManager or
 * emits a LoginAction dialog.
 */
package io.belrenix.pop_app_android.login

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import dagger.hilt.android.lifecycle.HiltViewModel

import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.dl.DLManager
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.pop_app_android.storage.database.model.Action
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
open class LoginViewModel @Inject constructor(
    val navManager: NavManager,
    val interactor: LoginInteractor,
    savedStateHandle: SavedStateHandle
) : SimpleViewModel<LoginViewState, LoginAction>() {

    /**
     * Read from the saved-state key "firebase_uri", so it is null when the route supplied no
     * value; it is only passed on to processDLAppStart.
     */
    private val firebaseUri: String? = savedStateHandle["firebase_uri"]

    private var hasCameraPermission: Boolean = false
    private var isProcessingBarcode: Boolean = false

    // How the credentials were obtained: "text", "dl" or "qr"
    private var source = "text"

    init {
        val users = interactor.hasAccounts()
        val terms = interactor.hasAcceptedTerms()
        val museum = interactor.isMuseum()
        val moyocci = interactor.isMoyocci()
        // The state starts with empty credentials and stored interactor flags; the arguments are
        // positional, so reordering LoginViewState's constructor parameters would silently move
        // these values into other fields.
        val vmState = LoginViewState("", "", terms, users, false, false, museum, moyocci)
        this.vmState = vmState
    }

    override fun onInitialState() {}

    /**
     * Only a grant opens the QR view; a denial leaves the current visibility untouched.
     */
    fun onCameraPermissionResult(isGranted: Boolean) {
        hasCameraPermission = isGranted
        if (isGranted) {
            withState {
                vmState = it.copy(isQRCodeVisible = true)
            }
        }
    }

    fun showQRCode(isVisible: Boolean) {
        withState {
            vmState = it.copy(isQRCodeVisible = isVisible)
        }
    }

    /**
     * checkDLScan sets the progress flag synchronously and launches its own coroutine, so this
     * outer launch returns almost at once.
     */
    fun barcodeResult(deeplink: String, context: Context) {
        viewModelScope.launch {
            checkDLScan(deeplink, context)
        }
    }

    // ***************************************************************************************************************************************
    // callLogin
    // ***************************************************************************************************************************************
    fun login() = withState {
        val uname = it.userName
        val upass = it.userPassword
        // Blank input returns silently, with no error dialog and no change to the progress flag.
        if (uname.isNullOrBlank()) return@withState
        if (upass.isNullOrBlank()) return@withState
        callLogin(uname, upass, source)
    }

    /**
     * Open so the network call can be overridden; the source string is forwarded unchanged to the
     * interactor.
     */
    open fun callLogin(userName: String, userPassword: String, source: String) {
        viewModelScope.launch {
            withState {
                vmState = it.copy(loginInProgress = true)
            }

            // The request runs on the IO dispatcher, and the coroutine then resumes in
            // viewModelScope for the state updates below.
            val response = withContext(Dispatchers.IO) {
                interactor.login(userName, userPassword, source)
            }

            // The flag is cleared before branching, so it is already false on both the success and
            // the error path.
            withState {
                vmState = it.copy(loginInProgress = false)
            }

            // The Right value must be a LoginResponseServer and the Left value a PgError, or these
            // casts throw ClassCastException.
            if (response.isRight()) {
                val data = (response as Either.Right).value
                handleResponse(data as LoginResponseServer)
            }

            if (response.isLeft()) {
                val error = (response as Either.Left).value
                sendAction(LoginAction.ShowErrorDialog((error as PgError).message))
            }
        }
    }

    // ***************************************************************************************************************************************
    // checkDLData
    // ***************************************************************************************************************************************
    fun checkDLAppStart(context: Context) {
        viewModelScope.launch {
            val result = interactor.processDLAppStart(context, firebaseUri)

            if (result.isRight()) {
                val data = (result as Either.Right).value
                // A DL result carries a username and password; they must reach the state before
                // login() runs, because login() reads the credentials back from the state, not
                // from data.
                if (data is DLManager.Result.DL) {
                    source = "dl"
                    withState { state ->
                        vmState = state.copy(
                            userName = data.userName,
                            userPassword = data.password
                        )
                    }
                    login()
                } else if (data is DLManager.Result.OtherCases) {
                    // A non-credential code goes through the same empty check and unlock-code
                    // login that a scanned barcode uses.
                    checkBarcodeOtherCases(data.code)
                }
            }

            if (result.isLeft()) {
                val error = (result as Either.Left).value
                withState {
                    vmState = it.copy(loginInProgress = false)
                }
                sendAction(LoginAction.ShowErrorDialog((error as PgError).message))
            }
        }
    }

    // ***************************************************************************************************************************************
    // checkDLScan
    // ***************************************************************************************************************************************
    private fun checkDLScan(deeplink: String, context: Context) {
        // Setting the flag before launching means the progress indicator shows while processDLScan
        // is still running.
        withState {
            vmState = it.copy(loginInProgress = true)
        }

        viewModelScope.launch {
            val result = interactor.processDLScan(context, deeplink)

            if (result.isRight()) {
                val data = (result as Either.Right).value
                if (data is DLManager.Result.DL) {
                    // The scanner is hidden before the login starts; clearing the progress flag
                    // here is brief, because callLogin sets it again.
                    showQRCode(false)
                    source = "qr"
                    withState { state ->
                        vmState = state.copy(
                            userName = data.userName,
                            userPassword = data.password,
                            loginInProgress = false
                        )
                    }
                    login()

                } else if (data is DLManager.Result.OtherCases) {
                    checkBarcodeOtherCases(data.code)
                }
            }

            if (result.isLeft()) {
                val error = (result as Either.Left).value
                withState {
                    vmState = it.copy(loginInProgress = false)
                }
                sendAction(LoginAction.ShowErrorDialog((error as PgError).message))
            }
        }
    }

    // ***************************************************************************************************************************************
    // loginWithUnlockCode
    // ***************************************************************************************************************************************
    private fun loginWithUnlockCode(unlockCode: String) {
        // Mirrors callLogin but sends only the unlock code, so no source value is attached to this
        // login.
        viewModelScope.launch {
            withState {
                vmState = it.copy(loginInProgress = true)
            }

            val response = withContext(Dispatchers.IO) {
                interactor.loginWithUnlockCode(unlockCode)
            }

            withState {
                vmState = it.copy(loginInProgress = false)
            }

            if (response.isRight()) {
                val data = (response as Either.Right).value
                handleResponse(data as LoginResponseServer)
            }

            if (response.isLeft()) {
                val error = (response as Either.Left).value
                sendAction(LoginAction.ShowErrorDialog((error as PgError).message))
            }
        }
    }

    // ***************************************************************************************************************************************
    // Result
    // ***************************************************************************************************************************************
    private fun handleResponse(data: LoginResponseServer) {
        // handleResponse always starts by clearing the flag, even though its callers have already
        // cleared it.
        withState {
            vmState = it.copy(loginInProgress = false)
        }

        when {
            // Branches are tried in order: success navigates; a failure with no action shows
            // failure_reason, or "Auth Error" when that is null; a failure whose action maps to
            // UPDATE shows the update dialog. Any other action matches no branch, and nothing is
            // shown.
            data.success -> {
                if (interactor.isMuseum()) {
                    // The museum home clears the back stack up to the "login/{firebase_uri}" route
                    // pattern, while the regular home clears up to its own route.
                    navManager.navigateAndClearStackUpTo(SinglePage.MuseumHome.route, "login/{firebase_uri}")
                } else {
                    navManager.navigateAndClearStackUpTo(SinglePage.Home.route, SinglePage.Home.route)
                }
            }
            !data.success && data.action == null -> {
                val msg = data.failure_reason ?: "Auth Error"
                sendAction(LoginAction.ShowErrorDialog(msg))
            }
            !data.success && Action.getEnumFromCommand(data.action) == Action.UPDATE -> {
                sendAction(LoginAction.ShowUpdateDialog)
            }
        }
    }

    // ***************************************************************************************************************************************
    // checkBarcodeOtherCases
    // ***************************************************************************************************************************************
    open fun checkBarcodeOtherCases(code: String) {
        // TextUtils.isEmpty is true for null or zero-length text only, so a whitespace-only code
        // still goes on to the unlock-code login.
        if (TextUtils.isEmpty(code)) {
            withState {
                vmState = it.copy(loginInProgress = false)
            }
            sendAction(LoginAction.ShowErrorDialog("Barcode decode error!!!"))
            return
        }
        loginWithUnlockCode(code)
    }

    /**
     * Without stored accounts, back does nothing here and the user stays on the login screen; with
     * accounts, the museum flag decides which home replaces the stack.
     */
    fun onBack() {
        if (interactor.hasAccounts()) {
            if (interactor.isMuseum()) {
                navManager.navigateAndClearStackUpTo(SinglePage.MuseumHome.route, SinglePage.MuseumHome.route)
            } else {
                navManager.navigateAndClearStackUpTo(SinglePage.Home.route, SinglePage.Home.route)
            }
        }
    }

    fun updateUsername(username: String) {
        withState {
            vmState = it.copy(userName = username)
        }
    }

    fun updatePassword(password: String) {
        withState {
            vmState = it.copy(userPassword = password)
        }
    }

    fun close() {
        sendAction(LoginAction.Close)
    }

    fun acceptTerms() {
        withState { state ->
            interactor.setTermsAccepted()
            // Terms are re-read from the interactor after being stored, so the state mirrors what
            // was persisted rather than assuming true.
            vmState = state.copy(hasAccepterTerms = interactor.hasAcceptedTerms())
        }
    }
}
