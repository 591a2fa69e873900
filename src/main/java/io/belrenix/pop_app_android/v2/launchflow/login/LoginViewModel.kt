/*
 * Runs a login screen whose view watches an immutable LoginViewState in LiveData, changed only by
 * copy(), and binds the loginField and passwordField observables. Credentials arrive by typing,
 * deep link, deep-link QR code or scanned barcode. Every path ends in callLogin() or an
 * unlock-code login: an Rx Single that sets loginInProgress while it runs and sends its result to
 * handleResponse(). sourceLiveData records how the credentials arrived and is passed to loginV2.
 * The state is set in init before anything else, and each later update relies on that with `!!`.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.isEmailValid
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.database.model.Action
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer
import javax.inject.Inject

open class LoginViewModel @Inject constructor(
		val interactor: LoginInteractor,
		val resources: AppResourceRepository,
		val appSettingsInteractor: AppSettingsInteractor,
		schedulersProvider: SchedulersProvider
) : BaseViewModel(schedulersProvider) {

	private val TAG = "LoginViewModel"

	/**
	 * Written only inside this class and its subclasses, while the view reads it through state.
	 */
	protected val _state = MutableLiveData<LoginViewState>()
	val state: LiveData<LoginViewState> = _state

	val loginField = ObservableField<String>()
	val passwordField = ObservableField<String>()
	/**
	 * Read once when the ViewModel is built and not refreshed afterwards.
	 */
	val isMarketPlaceEnabled = ObservableField(appSettingsInteractor.isVoxCityPass)
	/**
	 * Tags passed to loginV2 as its source; login() uses "text" when this holds no value.
	 */
	val sourceLiveData = MutableLiveData<String>()

	val forgotPassLiveData = SingleLiveEvent<Unit>()

	init {
		_state.value = LoginViewState(
				hasAccounts = interactor.hasAccounts()
		)

		// Runs on each edit of either field. For example, login "a" with an empty password gives
		// loginEnabled false, and typing "x" as the password turns it true. It copies the state
		// only when the flag changes or a failure is shown, so any edit after a failed login also
		// clears loginFailed.
		val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable, propertyId: Int) {
				val loginEnabled = (passwordField.get()?.length ?: 0) > 0 && (loginField.get()?.length ?: 0) > 0
				if (_state.value!!.loginEnable != loginEnabled || _state.value!!.loginFailed) {
					_state.value = _state.value!!.copy(loginEnable = loginEnabled, loginFailed = false)
				}
			}
		}

		loginField.addOnPropertyChangedCallback(callback)
		passwordField.addOnPropertyChangedCallback(callback)

	}

	fun login() {
		val loginValue = loginField.get()
		val passValue = passwordField.get()

		val source = sourceLiveData.value ?: "text"


		// With a blank field no request is made and the state is left as it is.
		if (!loginValue.isNullOrBlank() && !passValue.isNullOrBlank()) {
			callLogin(loginValue, passValue, source)

		}
	}

	fun forgotPass() {
		forgotPassLiveData.postValue(Unit)
	}

	open fun callLogin(userName: String, userPassword: String, source: String) {
		CountingIdlingResourceSingleton.increment()
		// When the app's `isVoxCityPass` setting is on, an email runs one login per returned
		// (companyDomain, userId) pair. A single failed pair fails the whole chain. The first
		// unsuccessful result is reported; otherwise one synthetic success response.
		if (userName.trim().isEmailValid() && appSettingsInteractor.isVoxCityPass) {
			// Each inner Single is subscribed on the io scheduler, so the pairs can log in at the
			// same time. toList emits only after all of them finish, and an error from any one of
			// them errors the whole chain. If no pairs come back, the list is empty, firstOrNull
			// returns null and the synthetic success is reported.
			val disposableItems = interactor.loginWithEmail(userName, userPassword)
					.flatMapSingle { (companyDomain, userId) ->
						interactor.loginV2(companyDomain, userId, source).subscribeOn(schedulers.ioScheduler())
					}
					.toList()
					.map { responses ->
						//return Login response
						responses.firstOrNull { !it.success } ?: LoginResponseServer().apply { success = true }
					}
			// The doOn hooks clear the spinner before the subscriber's handleResponse or showError
			// runs.
			val disposable = disposableItems.applySchedulers()
					.doOnSubscribe {
						_state.value = state.value!!.copy(loginInProgress = true)
					}
					.doOnSuccess {
						_state.value = state.value!!.copy(loginInProgress = false)
					}
					.doOnError {
						_state.value = state.value!!.copy(loginInProgress = false)
					}
					.subscribe({ response ->
						handleResponse(response)
					}, {
						// On error handleResponse never runs, so the idling counter is decremented
						// here instead.
						showError(it)
						CountingIdlingResourceSingleton.decrement()
					})

			disposable.connectToSubscriptions()
		} else {
			// In this branch the entered user name is passed to loginV2 as its first argument.
			val disposable = interactor.loginV2(userName, userPassword, source).applySchedulers()
					.doOnSubscribe {
						_state.value = state.value!!.copy(loginInProgress = true)
					}
					.doOnSuccess {
						_state.value = state.value!!.copy(loginInProgress = false)
					}
					.doOnError {
						_state.value = state.value!!.copy(loginInProgress = false)
					}
					.subscribe({ response ->
						handleResponse(response)
					}, {
						showError(it)
						CountingIdlingResourceSingleton.decrement()
					})
			disposable.connectToSubscriptions()
		}
	}

	open fun handleDeeplink(intent: Intent) {
		sourceLiveData.value = "dl"
		// The first callback shows the spinner while the interactor resolves the link; the second
		// clears it and logs in with the parameters it produced.
		interactor.handleDeepLink(intent, {
			_state.value = state.value!!.copy(loginInProgress = true)
		}, { dlParams ->
			_state.value = state.value!!.copy(loginInProgress = false)
			performLogin(dlParams)
		})
	}

	fun handleKeyboardText() {
		sourceLiveData.value = "text"
	}

	private fun performLogin(dlParams: String) {
		// Setting the fields fires the property callback, which updates loginEnable before login()
		// reads the same values back.
		val (userName, pass) = interactor.parseDeepLinkParams(dlParams)
		loginField.set(userName)
		passwordField.set(pass)
		login()
	}

	open fun loginDlQrCode(dlQrCode: String) {
		interactor.handleDeepLinkQrCode(dlQrCode) {
			performLogin(it)
		}
	}

	private fun loginWithUnlockCode(unlockCode: String) {
		val disposable = interactor.loginWithUnlockCodeV2(unlockCode).applySchedulers()
				.doOnSubscribe {
					_state.value = state.value!!.copy(loginInProgress = true)

				}.doOnSuccess {
					_state.value = state.value!!.copy(loginInProgress = false)

				}.doOnError {
					_state.value = state.value!!.copy(loginInProgress = false)
				}
		disposable.subscribeAsUsual { response ->
			handleResponse(response)
		}
	}

	/**
	 * Outcomes: a success marks the login as done; a failure with no action shows the auth error
	 * and sets loginFailed; a failure whose action maps to UPDATE sets needUpdate. A failure with
	 * any other action changes nothing, but the counter is still decremented.
	 */
	fun handleResponse(response: LoginResponseServer) {
		if (response.success) {
			_state.value = _state.value!!.copy(isLoginSucceed = true)
		} else if (!response.success && response.action == null) {
			_state.value = _state.value!!.copy(
					errorTitle = resources.getAuthErrorTitle(),
					errorMessage = resources.getAuthErrorMessage(),
					loginFailed = true
			)
		} else if (!response.success && Action.getEnumFromCommand(response.action) == Action.UPDATE) {
			_state.value = _state.value!!.copy(needUpdate = true)
		}
		CountingIdlingResourceSingleton.decrement()
	}

	/**
	 * Blocks a second barcode from being handled while one is being handled. It is reset once the
	 * branch returns, even though a login started there may still be running.
	 */
	private var isProcessingBarcode = false


	fun processBarCode(barcode: String) {
		if (!_state.value!!.loginInProgress)
			_state.value = state.value!!.copy(loginInProgress = true)

		Log.i("BCA", "Found barcode")
		if (!isProcessingBarcode) {
			isProcessingBarcode = true
			// The spinner is cleared before any branch runs; a login started below sets it again.
			_state.value = state.value!!.copy(loginInProgress = false)
			try {
				// Credential barcodes are Base64 of "###user###password###"
				val tokenInBytes = Base64.decode(barcode, Base64.DEFAULT)
				val token = String(tokenInBytes)

				// For example, "###a###b###" splits into ["", "a", "b", ""], giving user "a" and
				// password "b". "######" passes too, but gives blank fields, so login() makes no
				// request.
				if (token.length >= 6 && token.startsWith("###") && token.endsWith("###")) {
					Log.i("BCA", "Found credentials")
					val splitedToken = token.split("###")
					val userName = splitedToken[1]
					val password = splitedToken[2]

					Log.i("BCA", "Username : $userName")
					applyCredentials(userName = userName, pwd = password, source = "qr")
					login()
				} else {
					checkBarcodeOtherCases(barcode)
				}

			} catch (illegaleArgumentException: IllegalArgumentException) {
				checkBarcodeOtherCases(barcode)
			}
			isProcessingBarcode = false
		}
	}

	open fun checkBarcodeOtherCases(code: String) {
		if (TextUtils.isEmpty(code)) {
			showError(R.string.AlertDesc_BarcodeDecodingError)
			Log.e(TAG, "String is not Base64 encoded : " + code)
		} else {
			// The interactor decides whether the raw code is a deep-link QR code or an unlock
			// code.
			if (interactor.checkIfUnlockGuideDomain(code)) {
				loginDlQrCode(code)
			} else {
				loginWithUnlockCode(code)
			}
		}
	}

	fun skip() {
		// Marks the login as done without contacting the server.
		_state.value = _state.value!!.copy(isLoginSucceed = true)
	}

	fun isMoyocci(): Boolean {
		return appSettingsInteractor.isMoyocci
	}

	fun clearErrors() {
		_state.value = _state.value!!.copy(
				errorMessage = null,
				errorTitle = null,

				loginFailed = false
		)
	}

	/**
	 * Setting both fields fires the enable check, and the source is stored for the login() call
	 * that follows.
	 */
	protected fun applyCredentials(userName: String, pwd: String, source: String) {
		loginField.set(userName)
		passwordField.set(pwd)
		sourceLiveData.value = source
	}

	val isSyveFenMuseum: Boolean
		get() = appSettingsInteractor.isSyveFenMuseum

}
