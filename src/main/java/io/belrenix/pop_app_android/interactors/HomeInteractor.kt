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

    suspend fun getAccountsPopMapsStatuses(): Either<PgError, List<AccountStatusItem>> = try {
        val payload: MutableList<AccountStatusItem> = mutableListOf()
        popMapsRepository.getAllAccountPopMaps().forEach { (account, provider) ->
            val listOfAccountPopMaps = provider.map { popMap ->
                val popMapDetails: PopMapDetailsServer? = try {
                    // A lookup failure is treated as "no local details", so the map is still
                    // listed: as EMPTY, with the device language.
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

                // The server's version of the tour (its last handshake) is newer than the one it
                // was downloaded at.
                val outdated = (popMap.version?.toIntOrNull() ?: 0) > (popMapDetails?.version?.toIntOrNull() ?: Int.MAX_VALUE)
                createListItem(
                    appResources.context,
                    popMap,
                    popMapDetails?.language_id ?: Utility.deviceLanguageId,
                    when (details?.downloadState) {
                        DownloadState.DOWNLOADING_FULL, DownloadState.DOWNLOADING_LIGHT -> PopMapStatus.DOWNLOADING
                        DownloadState.DOWNLOADED_LIGHT -> if (outdated) PopMapStatus.NEED_UPDATE else PopMapStatus.LIGHT
                        DownloadState.DOWNLOADED_FULL -> if (outdated) PopMapStatus.NEED_UPDATE else PopMapStatus.FULL
                        else -> PopMapStatus.EMPTY
                    }
                )
            }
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

        // An empty list is thrown rather than returned so that it becomes the same Left as any
        // other failure in this block.
        if (payload.isNotEmpty()) {
            Either.Right(payload)
        } else {
            throw NoAccountsException("Can't find any account")
        }

    } catch (e: Exception) {
        // Every exception here, including NoAccountsException, maps to one error with the
        // CLIENT_ERROR domain. Callers can only tell causes apart by the wrapped exception.
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.CLIENT_ERROR, e)
        )
    }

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

    suspend fun getDetails(id: Int, languageId: Int): Either<PgError, PopmapDetails> = try {
        belrenixSdk.fetchDetailsResponse(
            id = id,
            languageId = languageId,
            groupId = accountsRepository.getCurrentAccount()?.groupId?.toInt()
        ).apply {
            // Starpoints and marketplaces are saved as a side effect before the details are
            // returned. A null marketplace list saves an empty list.
            starpointRepository.savePopmapStarpoints(
                this.star_points.toStartpointDbModels(
                    id
                )
                    ?: listOf()
            )

            marketPlaceRepository.saveMarketPlace(
                marketplaces = this.marketplaces?.let {
                    it.toPgMarketPlaceDbModel(
                        popmapId = id
                    )
                } ?: listOf()
            )
        }.let {
            // Null pop_map_details throws here and becomes a Left with the IO domain. The saves
            // above have already run by then.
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
            val downloadType = if (isFull) DownloadType.FULL else DownloadType.LIGHT
            val workerList: MutableList<OneTimeWorkRequest> = mutableListOf()
            // The sync worker is always chained after the download. The globe and map-style
            // workers are chained only for a full download.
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
            // Failures are only logged, so the caller gets no signal that nothing was queued.
            Timber.e(e, "Can't  fetch downloadables")
        }
    }

    suspend fun stopDownloading(
        id: Int,
        languageId: Int,
        uid: String
    ) {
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
        uids.forEach {
            try {
                // A uid with no local details is left out, so the flow reports fewer statuses than
                // uids were given.
                localPopMapDetailsList.add(belrenixSdk.fetchLocalPopMapDetails(it))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        return if (localPopMapDetailsList.isNotEmpty()) {
            belrenixSdk.getFetchDownloadablesWorkerInfo(appResources.context, localPopMapDetailsList)
        } else {
            // With no resolvable uid, the flow emits one empty list and completes.
            flowOf(listOf())
        }
    }

    suspend fun changeAccountTo(accountId: Int): Either<PgError, Boolean> = try {
        // Topics are built from the current account, so unsubscribing must happen before the
        // switch. After the switch, the same call yields the new account's topics. If a later step
        // throws, the result is a Left and the old topics stay unsubscribed.
        firebaseRepository.unsubscribeFromTopics(createCurrentAccountFirebaseTopics())
        accountsRepository.setCurrentAccountId(accountId)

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
        belrenixSdk.fetchHandshake().run {
            if (this.success) {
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

                // Stale accounts are removed before the switch, so switchAccountToAvailable picks
                // among the accounts just saved.
                accountsRepository.terminateNonExistingAccounts(accountModels)
                accountsRepository.switchAccountToAvailable()
                accountsRepository.getCurrentAccount().let {
                    // The current account may be null here. The tracker then receives null
                    // properties.
                    logEventTracker.setUserProperties(it?.groupId, it?.operatorId)
                }
                Either.Right(true)
            } else if (Action.UPDATE == Action.getEnumFromCommand(this.action)) {
                throw UpdateException("Update app")
            } else {
                // Any other unsuccessful handshake uses the server's failure_reason as the
                // message, or "Unknown Error" when that is null.
                throw IllegalStateException(this.failure_reason ?: "Unknown Error")
            }
        }
    } catch (e: Exception) {
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_HANDSHAKE, PgError.Domain.IO, e)
        )
    }.onRight {
        // The sync worker is started only after a successful handshake.
        SyncWorker.createWorker(appResources.context)
    }

    suspend fun getAccountPopmap(accountId: Int, popMapId: Int): Either<PgError, PopMap> = try {
        Either.Right(
            popMapsRepository.getAccountPopMap(accountId, popMapId)
        )
    } catch (e: Exception) {
        // Any repository exception, including a missing popmap, becomes a Left with the UNKNOWN
        // category.
        Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.UNKNOWN, PgError.Domain.IO, e)
        )
    }

    private suspend fun getAccountBrandingColor(accountId: Int) =
        Color(
            AppColorUtils.getPrimaryColor(
                accountsRepository.getBrandingForAccount(accountId),
                "#FF6A38"
            )
        )

    private suspend fun getAccountDownloadOption(accountId: Int): Account.DownloadOption? =
        accountsRepository.getAccount(accountId)?.downloadOption

    /**
     * An account with no branding yields an empty string rather than null.
     */
    private suspend fun getAccountBrandingLogo(accountId: Int): String =
        accountsRepository.getBrandingForAccount(accountId)?.let {
            it.logoDestination(appResources.context)
        } ?: ""

    private fun createCurrentAccountFirebaseTopics() =
        firebaseRepository.createFirebaseTopics(
            popMapsRepository.getAllPopMaps(),
            appResources.getAppNameTag(),
            appResources.getAppLang(),
            accountsRepository.getCurrentAccount()
        )
}
