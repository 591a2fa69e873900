package io.belrenix.pop_app_android.interactors

import android.content.Context

import androidx.core.content.ContextCompat

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.dl.DLManager
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer

import javax.inject.Inject

import kt.LogEventFirebaseTracker

open class LoginInteractor @Inject constructor(
    private val belrenixSdk: BelrenixSdk,
    private val firebaseRepository: FirebaseRepository,
    private val loginRepository: LoginRepository,
    private val popmapsRepository: PopMapsRepository,
    private val accountsRepository: AccountsRepository,
    private val resourceRepository: AppResourceRepository,
    private val logEventTracker: LogEventFirebaseTracker,
    private val dlManager: DLManager

) {

    private val TAG = "LoginInteractor"

    /**
     * Returns Right for any server reply, including success == false, so callers must check
     * success. Any exception from the call or the steps below, such as a successful reply with a
     * null account, becomes a NOTICE-level PgError.
     */
    suspend fun login(userName: String, userPassword: String, source: String)  : Either<PgError, LoginResponseServer> =
        try {
            // Both credentials are trimmed for the server, but the untrimmed userName is what gets
            // stored as the login name.
            val response =
                belrenixSdk.fetchAccount(userName.trim(), userPassword.trim()) //server call
            // Runs before anything is saved, so hasAccounts() in the event reflects the state
            // before this login.
            onLogLoginEvent(response, source)
            // Topics are built from the stored maps and current account, so this must run before
            // onGotLoginResponse saves the new response.
            unsubscribeCurrentFromTopics()
            subscribeToTopics(response)
            onGotLoginResponse(response, userName)
            response.right()
        } catch (error: Exception) {
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, error).left()
        }

    fun hasAccounts() = loginRepository.hasAccounts()

    open fun hasAcceptedTerms() = loginRepository.hasAcceptedTerms()

    open fun isMuseum() = resourceRepository.isSyveFenMuseum

    open fun isMoyocci() = resourceRepository.isMoyocci

    open fun hasAdditionalButton() = resourceRepository.isMoyocci || resourceRepository.isSyveFenMuseum

    fun setTermsAccepted() {
        loginRepository.setTermsAccepted()
    }

    /**
     * Does nothing when success is false. On success, a null account throws before anything is
     * saved.
     */
    fun onGotLoginResponse(it: LoginResponseServer, whoMakesLogin: String) {
        if(it.success) {
            val account =
                it.account?.let { accountServer ->
                    accountServer.toAccountDbModel(
                        BrandingData.defaultBrandingData(
                            "#FF6A38",
                            "#53646D",
                            "#58A3FF"
                        )
                    )
                } ?: throw IllegalStateException("LoginResponseServer.account is null")
            loginRepository.save(
                account = account,
                popMaps = it.pop_maps.toPopMapDbModels(),
                advertSpots = it.advert_spots.toAdvertSpotDbModels()
            )
            loginRepository.saveAccountLoginName(account, whoMakesLogin)
        }
    }

    private fun onLogLoginEvent(response: LoginResponseServer, source: String) {
        if (response.success) {
            val account = response.account ?: throw IllegalStateException("Account object can't be null")
            // A null map list is counted as 0.
            val numberOfPopMaps = response.pop_maps?.size ?: 0

            logEventTracker.setUserProperties(
                account.group_id,
                account.operator_id,
                belrenixSdk.fetchInstallationId()
            )

            logEventTracker.logLoginEvent(
                source,
                belrenixSdk.fetchInstallationId(),
                resourceRepository.getAppLang(),
                account.id,
                numberOfPopMaps,
                hasAccounts()
            )
        } else {
            // Failed logins are logged with "unknown reason" when the server gives none.
            logEventTracker.logLoginFailEvent(
                source,
                belrenixSdk.fetchInstallationId(),
                resourceRepository.getAppLang(),
                response.failure_reason ?: "unknown reason"
            )
        }
    }

    private fun subscribeToTopics(response: LoginResponseServer) {
        firebaseRepository.subscribeToTopics(
            firebaseRepository.createFirebaseTopics(
                response,
                resourceRepository.getAppNameTag(),
                resourceRepository.getAppLang()
            )
        )
    }

    private fun unsubscribeCurrentFromTopics() {
        firebaseRepository.unsubscribeFromTopics(
            firebaseRepository.createFirebaseTopics(
                popmapsRepository.getAllPopMaps(),
                resourceRepository.getAppNameTag(),
                resourceRepository.getAppLang(),
                accountsRepository.getCurrentAccount()
            )
        )
    }
    
    suspend fun processDLScan(context: Context, uri: String?) : Either<PgError, DLManager.Result> {
        val host = ContextCompat.getString(context, R.string.host_vox_deep_link)
        return dlManager.processDLScan(context, uri.orEmpty(), host)
    }
    
    suspend fun processDLAppStart(context: Context, uri: String? = null) : Either<PgError, DLManager.Result> {
        return dlManager.processDlAppStart(context, uri)
    }

    /**
     * Unlike login(), this logs no event and leaves topic subscriptions unchanged. The unlock code
     * is stored as the login name.
     */
    suspend fun loginWithUnlockCode(unlockCode: String) : Either<PgError, LoginResponseServer> =
        try {
            val response = belrenixSdk.fetchAccount(unlockCode) //server call
            onGotLoginResponse(response, unlockCode)
            response.right()
        }
        catch (error: Exception) {
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, error).left()
        }
}
