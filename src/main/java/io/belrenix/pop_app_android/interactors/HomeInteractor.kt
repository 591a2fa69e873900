/*
 * Serves the home screens: it reads accounts and tours from the repositories, asks the Belrenix
 * SDK for each tour's locally kept details and download state, and builds list items that show the
 * status of each tour. It also runs the server handshake, switches accounts, and starts or stops
 * tour downloads. Suspend members return Either, with any exception wrapped in a PgError. The
 * RxJava members run the same work, and some call the suspend ones through runBlocking. The fields
 * chosenPopMap, chosenLanguageId, preparedUpdate and downloads carry state between calls.
 * getDetails(popMap, …) sets the language that later downloads use, and getPopMapDetailsToUpdate
 * must run before updatePreparedPopmapDetails.
 */
package io.belrenix.pop_app_android.interactors

import androidx.compose.ui.graphics.Color
import androidx.work.OneTimeWorkRequest

import arrow.core.Either
import arrow.core.flatMap

import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.home.homedownload.home.model.AccountStatusItem
import io.belrenix.pop_app_android.home.homedownload.home.model.createListItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.AccountLanguagesStatusItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.State
import io.belrenix.pop_app_android.modeladapters.logoDestination
import io.belrenix.pop_app_android.modeladapters.toAccountDbModels
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPgMarketPlaceDbModel
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.HandshakeRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.Action
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.pop_app_android.workers.GlobusWorker
import io.belrenix.pop_app_android.workers.MapboxLibreWorker
import io.belrenix.pop_app_android.workers.SyncWorker
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadStatus
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer

import javax.inject.Inject
import android.location.Location
import com.google.gson.Gson
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.LocationHelper
import io.belrenix.pop_app_android.modeladapters.downloadableForCoverage
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItem
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus as PopMapStatusV2
import io.belrenix.sdk.download.DownloadUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kt.belrenix.common.models.Downloadable
import kt.belrenix.server.model.response.v60.detailsResponse.DetailsResponseServerV60

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import kt.LogEventFirebaseTracker
import kt.belrenix.common.exceptions.NoAccountsException
import kt.belrenix.common.exceptions.UpdateException
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.PopMapStatus

import timber.log.Timber

class HomeInteractor @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val popMapsRepository: PopMapsRepository,
    private val handshakeRepository: HandshakeRepository,
    private val starpointRepository: StarpointsRepository,
    private val marketPlaceRepository: PopmapMarketPlaceRepository,
    private val firebaseRepository: FirebaseRepository,
    private val appResources: AppResourceRepository,
    private val logEventTracker: LogEventFirebaseTracker,
    private val belrenixSdk: BelrenixSdk
) {

    private val tag: String = "HomeInteractor"

    /**
     * Builds one AccountStatusItem per account. A failure to read one tour's local details or
     * state becomes null, so that tour shows as EMPTY and the rest of the list is still built.
     * Anything thrown elsewhere, including the NoAccountsException below, becomes a Left in the
     * BELRENIX_ACCOUNT category.
     */
    suspend fun getAccountsPopMapsStatuses(): Either<PgError, List<AccountStatusItem>> = try {
        val payload: MutableList<AccountStatusItem> = mutableListOf()
        popMapsRepository.getAllAccountPopMaps().forEach { (account, provider) ->
            val listOfAccountPopMaps = provider.map { popMap ->
                val popMapDetails: PopMapDetailsServer? = try {
                    // A tour the SDK has never stored throws here. It becomes null, which leaves
                    // the language at the device's language and the status at EMPTY.
                    belrenixSdk.fetchLocalPopMapDetails(popMap.uid)
                } catch (e: Exception) {
                    null
                }
                val details = popMapDetails?.let {
                    try {
                        belrenixSdk.fetchLocalDownloadStatus(it)
                    } catch (e: Exception) {
                        null
                    }
                }

                // With no kept details, isOutdated compares against Int.MAX_VALUE, so a tour that
                // was never downloaded is never reported as outdated.
                val outdated = isOutdated(popMap, popMapDetails)
                createListItem(
                    appResources.context,
                    popMap,
                    popMapDetails?.language_id ?: Utility.deviceLanguageId,
                    when (details?.downloadState) {
                        // A download in progress is shown as DOWNLOADING even when the tour is
                        // outdated. For example, a light download kept at version 4 while the
                        // handshake says version 5 gives NEED_UPDATE. A null state gives EMPTY.
                        DownloadState.DOWNLOADING_FULL, DownloadState.DOWNLOADING_LIGHT -> PopMapStatus.DOWNLOADING
                        DownloadState.DOWNLOADED_LIGHT -> if (outdated) PopMapStatus.NEED_UPDATE else PopMapStatus.LIGHT
                        DownloadState.DOWNLOADED_FULL -> if (outdated) PopMapStatus.NEED_UPDATE else PopMapStatus.FULL
                        else -> PopMapStatus.EMPTY
                    }
                )
            }
            // The full/light flag is true only for FULL_LIGHT, so a missing account (null option)
            // gives false. The current-account flag reads the repository again for each account.
            payload.add(
                AccountStatusItem(
                    account.id,
                    listOfAccountPopMaps,
                    getAccountBrandingLogo(account.id),
                    getAccountBrandingColor(account.id),
                    getAccountDownloadOption(account.id) == Account.DownloadOption.FULL_LIGHT,
                    account.id == accountsRepository.getCurrentAccountId()
                )
            )
        }

        // An empty result is turned into an error here, so a Right is never an empty list. The
        // throw is caught by the catch below.
        if (payload.isNotEmpty()) {
            Either.Right(payload)
        } else {
            throw NoAccountsException("Can't find any account")
        }

    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.CLIENT_ERROR, e)
        )
    }

    /**
     * A Left from getAccountPopmap passes through unchanged. On success, every item starts in
     * State.LANG_NOT_LOADED and carries the account's download option and branding colour.
     */
    suspend fun getAccountLanguageStatus(
        accountId: Int,
        popmapId: Int
    ): Either<PgError, AccountLanguagesStatusItem> =
        getAccountPopmap(
            accountId,
            popmapId
        ).flatMap { popmapsAccount ->
            Either.Right(
                AccountLanguagesStatusItem(
                    popMapId = popmapsAccount.id,
                    languages = popmapsAccount.packages.map {
                        // Gives one item per language package of the tour, in package order, with
                        // the flag drawable looked up by the package's language tag.
                        LanguageItem(
                            langId = it.languageId,
                            title = it.languageTitle,
                            flagImgResId = appResources.getDrawableLanguageByTag(it.languageTag)
                        )
                    },
                    translatedName = popmapsAccount.name!!,
                    state = State.LANG_NOT_LOADED,
                    isFullLiteOption = getAccountDownloadOption(accountId) == Account.DownloadOption.FULL_LIGHT,
                    brandingColor = getAccountBrandingColor(accountId)
                )
            )
        }

    /**
     * Fetches the tour's details for the current account's group, which is null when there is no
     * current account. It saves the star points and marketplaces under this tour id before mapping
     * the details. A response with no pop_map_details ends as a Left in the IO domain.
     */
    suspend fun getDetails(id: Int, languageId: Int): Either<PgError, PopmapDetails> = try {
        belrenixSdk.fetchDetailsResponse(
            id = id,
            languageId = languageId,
            groupId = accountsRepository.getCurrentAccount()?.groupId?.toInt()
        ).apply {
            // A null conversion result is saved as an empty list, so the save always runs.
            starpointRepository.savePopmapStarpoints(
                this.star_points.toStartpointDbModels(
                    id
                )
                    ?: listOf()
            )

            // The marketplace rows are tied to this popmapId. Null marketplaces save an empty
            // list.
            marketPlaceRepository.saveMarketPlace(
                marketplaces = this.marketplaces?.let {
                    it.toPgMarketPlaceDbModel(
                        popmapId = id
                    )
                } ?: listOf()
            )
        }.let {
            Either.Right(it.pop_map_details?.toPopmapDetailsDbModel()!!)
        }
    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.UNKNOWN, PgError.Domain.IO, e)
        )
    }

    suspend fun downloadChosenPopmap(
        popmapId: Int,
        languageId: Int,
        isFull: Boolean = false
    ) {
        try {
            val popMapDetails = belrenixSdk.fetchPopMapDetails(
                id = popmapId,
                languageId = languageId
            )
            // The same details drive the worker and the related requests, so every worker chained
            // to it works on this one language.
            val downloadType = if (isFull) DownloadType.FULL else DownloadType.LIGHT
            val workerList: MutableList<OneTimeWorkRequest> = mutableListOf()
            // A SyncWorker request is always related. Full downloads also add the Globus and
            // MapboxLibre requests, both built from these same details.
            workerList.add(SyncWorker.createUpdateOneTimeWorkRequest())
            if (isFull) {
                workerList.add(GlobusWorker.createGlobusOneTimeWorkRequest(popMapDetails))
                workerList.add(MapboxLibreWorker.createMapboxLibreOneTimeWorkRequest(popMapDetails))
            }

            belrenixSdk.createFetchDownloadablesWorker(
                context = appResources.context,
                popmapDetails = popMapDetails,
                downloadType = downloadType,
                relatedOneTimeWorkRequests = workerList
            )
        } catch (e: Exception) {
            // Failures are only logged, and the caller gets no result either way.
            Timber.e(e, "Can't  fetch downloadables")
        }
    }

    suspend fun stopDownloading(
        id: Int,
        languageId: Int,
        uid: String
    ) {
        // The worker to cancel is found through the details kept locally for uid. A tour with no
        // kept details throws and is only logged.
        try {
            val localPopMapDetails = belrenixSdk.fetchLocalPopMapDetails(uid)
            belrenixSdk.cancelFetchDownloadablesWorker(
                appResources.context,
                localPopMapDetails
            )
        } catch (e: Exception) {
            Timber.e(e, "Can't cancel fetch downloadables")
        }
    }

    suspend fun listenProgress(uids: List<String>): Flow<List<DownloadStatus>> {
        val localPopMapDetailsList: MutableList<PopMapDetailsServer> = mutableListOf()
        // A uid without kept details is skipped with a debug log, so progress is watched only for
        // the tours the SDK has stored.
        uids.forEach {
            try {
                localPopMapDetailsList.add(belrenixSdk.fetchLocalPopMapDetails(it))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        // When no uid could be resolved, a flow that emits a single empty list is returned in
        // place of asking the SDK.
        return if (localPopMapDetailsList.isNotEmpty()) {
            belrenixSdk.getFetchDownloadablesWorkerInfo(appResources.context, localPopMapDetailsList)
        } else {
            flowOf(listOf())
        }
    }

    /**
     * The order matters. The topics are built for the old current account and unsubscribed before
     * the switch, then built again and subscribed after it. If a step after setCurrentAccountId
     * fails, the switch stays in place but a Left is returned.
     */
    suspend fun changeAccountTo(accountId: Int): Either<PgError, Boolean> = try {
        firebaseRepository.unsubscribeFromTopics(createCurrentAccountFirebaseTopics())
        accountsRepository.setCurrentAccountId(accountId)

        // Analytics user properties are updated only when a current account exists after the
        // switch.
        accountsRepository.getCurrentAccount()?.let {
            logEventTracker.setUserProperties(
                it.groupId,
                it.operatorId
            )
        }
        firebaseRepository.subscribeToTopics(createCurrentAccountFirebaseTopics())
        Either.Right(true)
    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, e)
        )
    }

    suspend fun performServerHandshake(): Either<PgError, Boolean> = try {
        // On success it stores accounts, tours and advert spots, then prunes and reselects
        // accounts. A failed handshake whose action maps to UPDATE throws UpdateException. Any
        // other failure throws with the server's failure_reason, or a fixed text when that is
        // null.
        belrenixSdk.fetchHandshake().run {
            if (this.success) {
                // The default branding is used for accounts that carry none, and a null conversion
                // result becomes an empty list.
                val accountModels = this.accounts.toAccountDbModels(
                    defaultBranding = BrandingData.defaultBrandingData(
                        "#FF6A38",
                        "#53646D",
                        "#58A3FF"
                    )
                ).orEmpty()

                handshakeRepository.saveHandShake(
                    accounts = accountModels,
                    popMaps = this.pop_maps.toPopMapDbModels(),
                    advertSpots = this.advert_spots.toAdvertSpotDbModels()
                )

                // Accounts are pruned against the accounts just saved, and a current account is
                // chosen only after that, so the current account is never one that was just
                // removed.
                accountsRepository.terminateNonExistingAccounts(accountModels)
                accountsRepository.switchAccountToAvailable()
                accountsRepository.getCurrentAccount().let {
                    logEventTracker.setUserProperties(it?.groupId, it?.operatorId)
                }
                Either.Right(true)
            } else if (Action.UPDATE == Action.getEnumFromCommand(this.action)) {
                throw UpdateException("Update app")
            } else {
                throw IllegalStateException(this.failure_reason ?: "Unknown Error")
            }
        }
    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_HANDSHAKE, PgError.Domain.IO, e)
        )
    }.onRight {
        // The SyncWorker is scheduled only when the handshake gives a Right.
        SyncWorker.createWorker(appResources.context)
    }

    /**
     * Any repository exception becomes a Left in the UNKNOWN category and the IO domain.
     */
    suspend fun getAccountPopmap(accountId: Int, popMapId: Int): Either<PgError, PopMap> = try {
        Either.Right(
            popMapsRepository.getAccountPopMap(accountId, popMapId)
        )
    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.UNKNOWN, PgError.Domain.IO, e)
        )
    }

    /**
     * The account's branding, which may be null, is passed with a fallback colour string. The Int
     * that AppColorUtils returns becomes a Compose Color.
     */
    private suspend fun getAccountBrandingColor(accountId: Int) =
        Color(
            AppColorUtils.getPrimaryColor(
                accountsRepository.getBrandingForAccount(accountId),
                "#FF6A38"
            )
        )

    /**
     * Null when the account is not found. Callers compare the result with FULL_LIGHT, so null
     * counts as false.
     */
    private suspend fun getAccountDownloadOption(accountId: Int): Account.DownloadOption? =
        accountsRepository.getAccount(accountId)?.downloadOption

    /**
     * An empty string when the account has no branding.
     */
    private suspend fun getAccountBrandingLogo(accountId: Int): String =
        accountsRepository.getBrandingForAccount(accountId)?.let {
            it.logoDestination(appResources.context)
        } ?: ""

    /**
     * The topics depend on the current account at the moment of the call, which is why
     * changeAccountTo calls this both before and after switching.
     */
    private fun createCurrentAccountFirebaseTopics() =
        firebaseRepository.createFirebaseTopics(
            popMapsRepository.getAllPopMaps(),
            appResources.getAppNameTag(),
            appResources.getAppLang(),
            accountsRepository.getCurrentAccount()
        )

    // The other version's members: its home screen's calls, in RxJava, on the same
    // repositories and SDK. Its downloads run here, with their progress, rather than in a worker.
    /** The tour chosen on the home; the language choice and its download read it. */
    var chosenPopMap: PopMap? = null

    /** The language whose details were asked last for the chosen tour. */
    private var chosenLanguageId: Int? = null

    /** The details fetched for an update (getPopMapDetailsToUpdate) and the download they need. */
    private var preparedUpdate: Pair<PopMapDetailsServer, DownloadType>? = null

    /** The downloads running, by tour uid. */
    private val downloads = ConcurrentHashMap<String, Job>()

    /** Tours are kept in the one form the SDK writes, which both versions read: none to delete. */
    fun deleteInstalledPopmapsIfNeeded(): Completable = Completable.complete()

    fun getCurrentAccountId(): Int = accountsRepository.getCurrentAccountId()

    /**
     * fromCallable defers the work until subscription, so the current account and the tours are
     * read then. The result is keyed by tour uid.
     */
    fun getCurrentAccountPopMapsStatuses(): Single<Map<String, PopMapListItem>> =
        Single.fromCallable { popMapsRepository.getPopMaps(getCurrentAccountId()).toListItems() }

    /** Each account with its tours, for the swipe home. */
    val accountsPopMapsStatuses: Single<List<Pair<Account, Map<String, PopMapListItem>>>>
        get() = Single.fromCallable { popMapsRepository.getAllAccountPopMaps().map { (account, popMaps) -> account to popMaps.toListItems() } }

    /**
     * Subscribes to the topics of whichever account is current when the Completable runs.
     */
    fun subscribeWithFireBase(): Completable =
        Completable.fromAction { firebaseRepository.subscribeToTopics(createCurrentAccountFirebaseTopics()) }

    fun getLocation(): Observable<Location> = LocationHelper.getLocationObservable(appResources.context).map { it!! }

    fun getBranding(): Single<BrandingData> = Single.fromCallable { accountsRepository.getBranding() }

    val accountDownloadOption: Single<Account.DownloadOption>
        get() = Single.fromCallable { accountsRepository.getAccountDownloadOption() }

    /** performServerHandshake for the other version: its failure, as it was thrown, ends the Completable. */
    fun performServerHandshakeV2(): Completable = Completable.fromAction { runBlocking { performServerHandshake() }.orThrow() }

    /**
     * runBlocking blocks the subscribing thread until changeAccountTo ends. A Left is rethrown by
     * orThrow, which makes the Completable fail with the original exception.
     */
    fun switchAccountTo(accountId: Int): Completable = Completable.fromAction { runBlocking { changeAccountTo(accountId) }.orThrow() }

    /** Removes the account and its tours' records, and makes another account current. */
    fun deleteAccount(accountId: Int) {
        // The tours are deleted first, then the account, then a still-existing account is made
        // current. All of this runs on the caller's thread.
        popMapsRepository.deletePopmapsForAccount(accountId)
        accountsRepository.deleteAccount(accountId)
        accountsRepository.switchAccountToAvailable()
    }

    fun getPopMap(uid: String): Single<PopMap> = Single.fromCallable {
        // A linear search over every stored tour. An unknown uid fails the Single.
        popMapsRepository.getAllPopMaps().firstOrNull { it.uid == uid } ?: throw IllegalStateException("No tour $uid")
    }

    /**
     * Throws when nothing is chosen, and does not fall back to any other tour.
     */
    fun chosenPopMapUid(): String = chosenPopMap?.uid ?: throw IllegalStateException("No tour chosen")

    /** A tour's details, star points and shop offers in one language, in the older client's form. */
    fun getDetails(popMap: PopMap, languageId: Int): Single<DetailsResponseServerV60> = Single.fromCallable {
        // The language is remembered only for the chosen tour. downloadChosenPopmap and
        // downloadPopmap read it later.
        if (popMap.uid == chosenPopMap?.uid) chosenLanguageId = languageId
        val response = runBlocking {
            belrenixSdk.fetchDetailsResponse(popMap.id, languageId, accountsRepository.getCurrentAccount()?.groupId?.toInt())
        }
        // A response without details fails the Single with the server's reason, or with a message
        // naming the uid.
        if (response.pop_map_details == null) throw IllegalStateException(response.failure_reason ?: "No details for ${popMap.uid}")
        // The response is turned into a Gson JSON tree and read back as DetailsResponseServerV60,
        // so fields are matched by their JSON names and fields the target type lacks are dropped.
        val gson = Gson()
        gson.fromJson(gson.toJsonTree(response), DetailsResponseServerV60::class.java)
    }

    /**
     * The items are changed in place before saving. The key joins the point id and the tour id, so
     * point 12 of tour 3 gives "123".
     */
    fun savePopmapMarketPlace(uid: String, popmapId: Int, marketPlaces: List<PopmapMarketPlace>) =
        marketPlaceRepository.saveMarketPlace(marketPlaces.onEach { it.popMapId = popmapId; it.primaryKey = "${it.point_id}$popmapId" })

    /**
     * The same in-place keying as the marketplaces: star point 7 of tour 30 gets popMapId 30 and
     * key "730".
     */
    fun savePopmapStarpoints(popmapId: Int, starpoints: List<StarPoint>) =
        starpointRepository.savePopmapStarpoints(starpoints.onEach { it.setPopMapId(popmapId); it.primaryKey = "${it.id}$popmapId" })

    /** Downloads the chosen tour in the language chosen for it (else its first), full or light. */
    fun downloadChosenPopmap(isFull: Boolean): Observable<Pair<String, Float>> =
        chosenPopMap?.let { download(it, chosenLanguageId ?: it.packages.first().languageId, isFull) }
            ?: Observable.error(IllegalStateException("No tour chosen"))

    /** Downloads a tour in the language it is kept in (else the chosen one, else its first), full or light. */
    fun downloadPopmap(uid: String, isFull: Boolean): Observable<Pair<String, Float>> = getPopMap(uid).flatMapObservable { popMap ->
        val kept = keptDetails(uid)?.language_id
        // The language is chosen in this order: the language of the kept download, then the chosen
        // language if this is the chosen tour, then the first package. A tour without packages
        // makes first() throw, which errors the stream.
        download(popMap, kept ?: chosenLanguageId?.takeIf { uid == chosenPopMap?.uid } ?: popMap.packages.first().languageId, isFull)
    }

    /** Fetches the newer details of a downloaded tour and keeps them for updatePreparedPopmapDetails. */
    fun getPopMapDetailsToUpdate(uid: String): Single<PopMapDetailsServer> = getPopMap(uid).map { popMap ->
        val kept = keptDetails(uid) ?: throw IllegalStateException("$uid is not downloaded")
        // Only a tour kept as DOWNLOADED_FULL is updated as full. Every other local state updates
        // as light.
        val type = if (localState(kept) == DownloadState.DOWNLOADED_FULL) DownloadType.FULL else DownloadType.LIGHT
        val details = runBlocking { belrenixSdk.fetchPopMapDetails(popMap.id, kept.language_id ?: popMap.packages.first().languageId) }
        // Overwrites any earlier prepared update, so only the last tour prepared can be updated.
        preparedUpdate = details to type
        details
    }

    /** Downloads what the details kept by getPopMapDetailsToUpdate need. */
    fun updatePreparedPopmapDetails(): Observable<Pair<String, Float>> {
        // The prepared pair is used once and cleared before the download starts, so a second call
        // without a new preparation gives an error.
        val (details, type) = preparedUpdate ?: return Observable.error(IllegalStateException("No update prepared"))
        preparedUpdate = null
        // Missing values fall back: a null uid becomes an empty string, which getPopMap rejects,
        // and a null language becomes 0. The prepared details are passed on so that download does
        // not fetch them again.
        return getPopMap(details.uid.orEmpty()).flatMapObservable { download(it, details.language_id ?: 0, type == DownloadType.FULL, details) }
    }

    /** Keeps only the light set of a full tour: its audio and video files are removed. */
    fun clearCacheToLight(uid: String): Completable = Completable.fromAction {
        // A tour with no kept details completes without changing anything.
        val kept = keptDetails(uid) ?: return@fromAction
        // Files are compared by destination. Every file in the full set that is not also in the
        // light set is deleted, so shared files stay.
        val light = DownloadUtils.getLightDownloadables(appResources.context, kept).map { it.destination }.toSet()
        DownloadUtils.getFullDownloadables(appResources.context, kept).map { it.destination }.filter { it !in light }.forEach { it.delete() }
    }

    /** Stops the tour's download; true when one was running. */
    fun stopDownloading(uid: String): Single<Boolean> = Single.fromCallable { downloads.remove(uid)?.apply { cancel() } != null }

    /**
     * Iterates over a copy of the keys, removing and cancelling each job. Downloads started during
     * the loop are not included.
     */
    fun stopDownloadingAll(): Completable = Completable.fromAction { downloads.keys.toList().forEach { downloads.remove(it)?.cancel() } }

    /**
     * The title is in the language of the kept download, else the device's language, and falls
     * back to the stored name.
     */
    fun getPopMapName(uid: String): Single<String> =
        getPopMap(uid).map { it.getPopMapTitle(keptDetails(uid)?.language_id ?: Utility.deviceLanguageId) ?: it.name }

    /**
     * Bytes still to download for an update of a downloaded tour (its newer details, the set it has),
     * or for its full set when updateToFull.
     */
    fun getSizeToUpdate(uid: String, updateToFull: Boolean?): Single<Long> = getPopMap(uid).map { popMap ->
        val kept = keptDetails(uid)
        // Uses the language of the kept download, else the first package. No group id is passed
        // here.
        val details = runBlocking { belrenixSdk.fetchDetailsResponse(popMap.id, kept?.language_id ?: popMap.packages.first().languageId) }
            .pop_map_details ?: throw IllegalStateException("No details for $uid")
        // Counts the full set when asked for (a null flag counts as false) or when the tour is
        // kept as full. The sum covers only files not yet on disk: sizes of 10, 20 and 30 with the
        // 20 already present give 40.
        val full = updateToFull == true || (kept != null && localState(kept) == DownloadState.DOWNLOADED_FULL)
        (if (full) DownloadUtils.getFullDownloadables(appResources.context, details) else DownloadUtils.getLightDownloadables(appResources.context, details))
            .filterNot { it.destination.exists() }.sumOf { it.size }
    }

    /**
     * The tour's files downloaded by the SDK, with their progress in percent by uid; the version
     * downloaded is kept, which tells later whether the tour needs an update. Disposing stops it.
     */
    private fun download(popMap: PopMap, languageId: Int, isFull: Boolean, prepared: PopMapDetailsServer? = null): Observable<Pair<String, Float>> =
        Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Prepared details skip the fetch, so an update downloads exactly the version
                    // prepared for it.
                    val details = prepared ?: belrenixSdk.fetchPopMapDetails(popMap.id, languageId)
                    // The SDK's progress callback is forwarded as the tour uid paired with the
                    // percentage as a Float.
                    belrenixSdk.fetchPopMapDownloadables(details, if (isFull) DownloadType.FULL else DownloadType.LIGHT) {
                        emitter.onNext(popMap.uid to it.getPercentage().toFloat())
                    }
                    emitter.onComplete()
                } catch (e: CancellationException) {
                    emitter.onComplete()
                } catch (e: Exception) {
                    // tryOnError does not pass the error on when the observer has already
                    // disposed.
                    emitter.tryOnError(e)
                } finally {
                    // The two-argument remove deletes the entry only if it still maps to this job,
                    // so a newer download of the same uid is kept.
                    downloads.remove(popMap.uid, coroutineContext[Job])
                }
            }
            // Starting a second download of the same uid replaces the map entry and cancels the
            // earlier job.
            downloads.put(popMap.uid, job)?.cancel()
            // Disposing the Observable cancels the coroutine.
            emitter.setCancellable { job.cancel() }
        }

    /**
     * Any exception counts as "not downloaded" and gives null.
     */
    private fun keptDetails(uid: String): PopMapDetailsServer? = try {
        belrenixSdk.fetchLocalPopMapDetails(uid)
    } catch (e: Exception) {
        null
    }

    private fun localState(details: PopMapDetailsServer) = belrenixSdk.fetchLocalDownloadStatus(details).downloadState

    /** The other version's list items of these tours, by uid. */
    private fun List<PopMap>.toListItems(): Map<String, PopMapListItem> = associate { popMap ->
        val kept = keptDetails(popMap.uid)
        // The language of the kept download is used when there is one, else the device's language.
        val languageId = kept?.language_id ?: Utility.deviceLanguageId
        // Only the two downloaded states map to a status. Everything else, including a download in
        // progress, shows as EMPTY, and isDownloading carries the progress instead.
        val state = when (kept?.let { localState(it) }) {
            DownloadState.DOWNLOADED_FULL -> PopMapStatusV2.FULL
            DownloadState.DOWNLOADED_LIGHT -> PopMapStatusV2.LIGHT
            else -> PopMapStatusV2.EMPTY
        }
        // needToUpdate is set only for downloaded tours whose handshake version is higher than the
        // kept version. isDownloading is true only while the tour's job in downloads is active.
        popMap.uid to PopMapListItem(
            popmapState = state,
            needToUpdate = state != PopMapStatusV2.EMPTY && isOutdated(popMap, kept),
            popMapName = popMap.getPopMapTitle(languageId) ?: popMap.name,
            popMapLocation = popMap.getLocationName(languageId) ?: "",
            isDownloading = downloads[popMap.uid]?.isActive == true,
            ratingScore = popMap.ratingScore?.toString() ?: appResources.getString(R.string.Label_NA),
            coverPicture = popMap.downloadableForCoverage(appResources.context)?.let { Downloadable(it.url, it.file) }
        )
    }

    /** The server's version of the tour (its last handshake) is newer than the one its kept details were downloaded at. */
    private fun isOutdated(popMap: PopMap, kept: PopMapDetailsServer?) =
        (popMap.version?.toIntOrNull() ?: 0) > (kept?.version?.toIntOrNull() ?: Int.MAX_VALUE)

    /**
     * Returns the Right value, or throws the exception wrapped in the Left's PgError.
     */
    private fun <T> Either<PgError, T>.orThrow(): T = fold({ throw it.exception }, { it })
}
