/*
 * Runs sign-in for the app: it fetches an account from the SDK by user and password or by unlock
 * code, logs an analytics event, moves push topic subscriptions to the new login, and stores the
 * account with its pop maps and advert spots. The suspend functions return Either and turn any
 * exception into a PgError. The RxJava wrappers run them with runBlocking and rethrow a Left as an
 * error. Activation links, whether scanned, opened by an Intent or returned by the marketplace
 * e-mail sign-in, are resolved through the SDK's dynamic-link parser and reduced to a user and
 * password pair.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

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

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import kt.LogEventFirebaseTracker
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import kt.belrenix.marketplace.body.MarketPlaceLoginBodyRequest

/**
 * Open, with every collaborator supplied by injection; the only instance state is the dependencies
 * and a constant tag.
 */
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
     * Both inputs are trimmed before the server call. Any exception from the call, the logging,
     * the topic changes or the saving is caught, so a throw after a successful server reply still
     * returns a NOTICE PgError in the BELRENIX_ACCOUNT category with the IO domain.
     */
    suspend fun login(userName: String, userPassword: String, source: String)  : Either<PgError, LoginResponseServer> =
        try {
            val response =
                belrenixSdk.fetchAccount(userName.trim(), userPassword.trim()) //server call
            // Logged before the success check, so failed attempts are also recorded.
            onLogLoginEvent(response, source)
            if (response.success) {
                // Unsubscribing runs before onGotLoginResponse saves the reply, so its topics are
                // built from the maps and account stored by the previous login.
                unsubscribeCurrentFromTopics()
                subscribeToTopics(response)
            }
            // Called for both outcomes; it does nothing when success is false. The untrimmed
            // userName is what gets stored as the login name.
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
     * An unsuccessful response is ignored. A successful one without an account throws
     * IllegalStateException, which login and loginWithUnlockCode convert into a Left. The account
     * gets default branding built from three fixed colours, and it is saved together with its maps
     * and advert spots before the login name is recorded.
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
            // On the unlock-code path whoMakesLogin is the unlock code itself.
            loginRepository.saveAccountLoginName(account, whoMakesLogin)
        }
    }

    /**
     * A successful reply with a null account throws here, before any topic changes or saving
     * happen. A null pop_maps list counts as 0 maps.
     */
    private fun onLogLoginEvent(response: LoginResponseServer, source: String) {
        if (response.success) {
            val account = response.account ?: throw IllegalStateException("Account object can't be null")
            val numberOfPopMaps = response.pop_maps?.size ?: 0

            logEventTracker.setUserProperties(
                account.group_id,
                account.operator_id,
                belrenixSdk.fetchInstallationId()
            )

            // hasAccounts() is read before this login is saved, so on a first login it reports the
            // earlier state.
            logEventTracker.logLoginEvent(
                source,
                belrenixSdk.fetchInstallationId(),
                resourceRepository.getAppLang(),
                account.id,
                numberOfPopMaps,
                hasAccounts()
            )
        } else {
            // A missing failure_reason is logged as "unknown reason".
            logEventTracker.logLoginFailEvent(
                source,
                belrenixSdk.fetchInstallationId(),
                resourceRepository.getAppLang(),
                response.failure_reason ?: "unknown reason"
            )
        }
    }

    /**
     * The topics come from the new response plus the app name tag and language.
     */
    private fun subscribeToTopics(response: LoginResponseServer) {
        firebaseRepository.subscribeToTopics(
            firebaseRepository.createFirebaseTopics(
                response,
                resourceRepository.getAppNameTag(),
                resourceRepository.getAppLang()
            )
        )
    }

    /**
     * Uses the same app tag and language as subscribeToTopics but builds the topic list from
     * stored data, so the two sets can differ when the account changes.
     */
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
    
    /**
     * A null uri is passed on as an empty string. The host to match is read from string resources.
     */
    suspend fun processDLScan(context: Context, uri: String?) : Either<PgError, DLManager.Result> {
        val host = ContextCompat.getString(context, R.string.host_vox_deep_link)
        return dlManager.processDLScan(context, uri.orEmpty(), host)
    }
    
    suspend fun processDLAppStart(context: Context, uri: String? = null) : Either<PgError, DLManager.Result> {
        return dlManager.processDlAppStart(context, uri)
    }

    /**
     * Unlike login, this path does no analytics logging and no topic changes, only saving.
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

    // The other version's members: its login screen's calls, in RxJava, on the members
    // above ("V2" where a name above takes the same arguments).
    /** login() for the other version: the server's reply, or the failure it met. */
    fun loginV2(userName: String, userPassword: String, source: String): Single<LoginResponseServer> =
        Single.fromCallable { runBlocking { login(userName, userPassword, source) }.orThrow() }

    /**
     * Single.fromCallable blocks on whichever scheduler subscribes to it.
     */
    fun loginWithUnlockCodeV2(unlockCode: String): Single<LoginResponseServer> =
        Single.fromCallable { runBlocking { loginWithUnlockCode(unlockCode) }.orThrow() }

    /** Whether a scanned code is an activation link on the app's own host (else it is an unlock code). */
    fun checkIfUnlockGuideDomain(code: String): Boolean =
        Uri.parse(code).host == resourceRepository.getString(R.string.host_vox_deep_link)

    /**
     * The credentials an activation link stands for, as the tour server reads the link (Base64 of
     * "###user###password###"), handed on the main thread; "" when the link can't be read.
     */
    fun handleDeepLinkQrCode(code: String, onResult: (String) -> Unit) {
        // Resolving the link blocks, so it runs on the io scheduler. Any failure, including an
        // unrecognised link, reaches onResult on the main thread as "".
        Single.fromCallable { activationData(code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onResult("") })
    }

    /** The activation link the screen was opened with, if any: onStart, then its credentials. */
    fun handleDeepLink(intent: Intent, onStart: () -> Unit, onResult: (String) -> Unit) {
        // An intent with no data returns without calling onStart or onResult.
        val link = intent.data?.toString() ?: return
        onStart()
        handleDeepLinkQrCode(link, onResult)
    }

    /** User and password from an activation link's credentials; two empty strings when there are none. */
    fun parseDeepLinkParams(dlParams: String): Pair<String, String> = try {
        // Text before the first separator is discarded. For example, decoded "###u###p###" splits
        // into ["", "u", "p", ""] and gives ("u", "p"). Fewer than three parts gives an empty
        // pair, and invalid Base64 throws IllegalArgumentException, which the catch turns into an
        // empty pair.
        String(Base64.decode(dlParams, Base64.DEFAULT)).split("###")
            .takeIf { it.size >= 3 }?.let { it[1].trim() to it[2].trim() } ?: ("" to "")
    } catch (e: IllegalArgumentException) {
        "" to ""
    }

    /**
     * The tour accounts a shop customer has bought (the city pass): the shop's sign-in by e-mail, then
     * each activation link it answers with, as the user and password it stands for.
     */
    fun loginWithEmail(email: String, password: String): Observable<Pair<String, String>> =
        MarketPlaceNetworkClient(resourceRepository.getString(R.string.marketplace_base_url))
            .login(MarketPlaceLoginBodyRequest(email, password, resourceRepository.installationId,
                resourceRepository.getAppVersion(), resourceRepository.getAppName()))
            .flattenAsObservable { it.accounts ?: throw IllegalStateException(resourceRepository.getAuthErrorMessage()) }
            .map { parseDeepLinkParams(activationData(it)) }

    /**
     * Blocks on the SDK call with the dynamic-link host from resources. A reply that is
     * unsuccessful or has null data throws IllegalArgumentException naming the link; inside
     * loginWithEmail's map this ends the Observable with that error.
     */
    private fun activationData(link: String): String =
        runBlocking { belrenixSdk.parseDynamicLink(resourceRepository.getString(R.string.dynamic_string_host_dl), link) }
            .takeIf { it.success }?.data ?: throw IllegalArgumentException("Unknown link $link")

    /**
     * A Left rethrows the exception wrapped in the PgError, so the calling Single emits it as its
     * error; a Right is returned unwrapped.
     */
    private fun <T> Either<PgError, T>.orThrow(): T = fold({ throw it.exception }, { it })
}
