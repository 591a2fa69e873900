/*
 * Lists accounts with the download state of their tours, collects the documents shown for each
 * tour, and switches or deletes accounts and tours, using the repositories and the SDK. The
 * suspend members turn failures into Either values. The V2 members and deletePopmap(PopMap) call
 * those suspend members inside runBlocking and rethrow a Left's exception, so the caller's Single
 * ends in an error. Switching and deleting keep Firebase topic subscriptions in step with the
 * current account: topics are unsubscribed before the current account id changes and subscribed
 * again after. Document lists come only from tour details kept on the device.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context

import arrow.core.Either

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.modeladapters.getTourDocDownloadableDestination
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadState

import java.io.File

import javax.inject.Inject

import kt.LogEventFirebaseTracker
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.DocInfo
import kt.belrenix.common.models.DocType
import kt.belrenix.common.models.PacckageInfo
import kt.belrenix.common.models.PopMapStatus

import io.belrenix.pop_app_android.v2.homeflow.accounts.model.AccountInfo as AccountInfoV2
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocInfo as DocInfoV2
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocType as DocTypeV2
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.PacckageInfo as PacckageInfoV2
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus as PopMapStatusV2
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Each public call returns an Either: failures turn into a NOTICE PgError in the BELRENIX_ACCOUNT
 * category instead of being thrown.
 */
class AccountsInteractor @Inject constructor(
    private val belrenixSdk: BelrenixSdk,
    private val popmapsRepository: PopMapsRepository,
    private val accountsRepository: AccountsRepository,
    private val firebaseRepository: FirebaseRepository,
    private val logEventTracker: LogEventFirebaseTracker,
    private val resourceManager: AppResourceRepository
) {

    /**
     * Any exception while building the list, including a tour with no title for its language,
     * fails the whole call. No partial list is returned.
     */
    suspend fun getAccountsInfos(): Either<PgError, List<AccountInfo>> {
        return try {
            Either.Right(getAllAccountsInfos())
        } catch (ex: Exception) {
            Either.Left(
                PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.BELRENIX_ACCOUNT,
                    PgError.Domain.IO,
                    ex
                )
            )
        }
    }

    suspend fun switchAccountTo(
        accountId: Int
    ): Either<PgError, Boolean> {
        return try {
            // If the id is already the current one, nothing below runs and the result is
            // Right(false).
            val switchingAccount = accountId != accountsRepository.getCurrentAccountId()

            if(switchingAccount) {
                // This runs before setCurrentAccountId, so the topics are still built for the old
                // account. Moving it after the id change would unsubscribe the new account's
                // topics instead.
                firebaseRepository.unsubscribeFromTopics(
                    createCurrentAccountFirebaseTopics()
                )

                accountsRepository.setCurrentAccountId(accountId)

                // Analytics user properties follow the newly current account. A null account skips
                // this step but still subscribes below.
                accountsRepository.getCurrentAccount()?.let { account ->
                    logEventTracker.setUserProperties(
                        account.groupId,
                        account.operatorId
                    )
                }

                // These topics are built again after the id change, so they belong to the new
                // account.
                firebaseRepository.subscribeToTopics(
                    createCurrentAccountFirebaseTopics()
                )
            }

            Either.Right(switchingAccount)
        } catch (ex: Exception) {
            Either.Left(
                PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.BELRENIX_ACCOUNT,
                    PgError.Domain.IO,
                    ex
                )
            )
        }
    }

    /**
     * Reads every tour and the current account on each call. The topics therefore depend on which
     * account is current when it is called.
     */
    private fun createCurrentAccountFirebaseTopics() = firebaseRepository.createFirebaseTopics(
        popMaps = popmapsRepository.getAllPopMaps(),
        appNameTag = resourceManager.getAppNameTag(),
        appLang = resourceManager.getAppLang(),
        account = accountsRepository.getCurrentAccount()
    )

    /**
     * Delegates to the id overload, so both overloads behave the same.
     */
    suspend fun deleteAccount(deletingAccount: Account): Either<PgError, Boolean> = deleteAccount(deletingAccount.id)

    suspend fun deleteAccount(deletingAccountId: Int): Either<PgError, Boolean> = try {
        // The account is read before deletion because its topics are needed after it is gone.
        val deletingAccount = accountsRepository.getAccount(deletingAccountId)

        // unsubscribe from topics of deleting account
        firebaseRepository.unsubscribeFromTopics(
            firebaseRepository.createFirebaseTopics(
                popMaps = listOf(),
                appNameTag = resourceManager.getAppNameTag(),
                appLang = resourceManager.getAppLang(),
                account = deletingAccount
            )
        )

        // Delete account
        accountsRepository.deleteAccount(deletingAccountId)

        // After the deleted account is removed, the repository picks the current account. The
        // topics subscribed next are built for that account.
        accountsRepository.switchAccountToAvailable()
        firebaseRepository.subscribeToTopics(
            createCurrentAccountFirebaseTopics()
        )

        // The removal is logged only after all the steps above succeed. A failure in any earlier
        // step skips the log.
        logEventTracker.logRemoveAccountEvent(
            resourceManager.getAppLang(),
            belrenixSdk.fetchInstallationId()
        )

        // Always true on success. Failures come back as Left.
        Either.Right(true)
    } catch (ex: Exception) {
        Either.Left(
            PgError(
                PgError.Severity.NOTICE,
                PgError.Category.BELRENIX_ACCOUNT,
                PgError.Domain.IO,
                ex
            )
        )
    }

    /**
     * An unknown id makes the !! below throw a NullPointerException, which is returned as Left
     * rather than thrown.
     */
    suspend fun deletePopmap(id: Int): Either<PgError, Boolean> {
        return try {
            val popmap = popmapsRepository.getPopMap(id)!!
            belrenixSdk.delete(popmap.uid)

            // The current account id is logged, not necessarily the id of the account that owns
            // the tour.
            logEventTracker.logRemovePopmapEvent(
                accountsRepository.getCurrentAccountId(),
                popmap.id,
                resourceManager.getAppLang(),
                belrenixSdk.fetchInstallationId()
            )
            Either.Right(true)
        } catch (e: Exception) {
            Either.Left(
                PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.BELRENIX_ACCOUNT,
                    PgError.Domain.IO, e
                )
            )
        }
    }

    suspend fun getAllDocs(): Either<PgError, List<DocInfo>> {
        try {
            // Entries with the same target path or URL collapse to the first one. For example, two
            // downloaded tours each add an OperatorInfo entry for the same info page, and only one
            // remains.
            return Either.Right(getAllDocuments().distinctBy { it.docInfo })
        } catch (e: Exception) {
            return Either.Left(
                PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.BELRENIX_ACCOUNT,
                    PgError.Domain.IO, e
                )
            )
        }
    }

    /**
     * Any failure reads as no accounts. hasAccountsV2 lets the exception through instead.
     */
    suspend fun hasAccounts(): Boolean {
        return try {
            accountsRepository.dbHasAccounts()
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun getAllAccountsInfos(): List<AccountInfo> {
        val accountsInfo = mutableListOf<AccountInfo>()
        val allAccounts = accountsRepository.getAccounts()
        for (account in allAccounts) {
            val packages = mutableListOf<PacckageInfo>()
            // Each account's tours are listed separately, so a package appears under the account
            // that owns it.
            for (pm in popmapsRepository.getPopMaps(account.id)) {
                val details = try {
                    // Tours without local details get null here. That leads to EMPTY status and
                    // language id 2 below.
                    belrenixSdk.fetchLocalPopMapDetails(pm.uid)
                } catch (ex: Exception) {
                    null
                }
                val status = try {
                    // A null details value makes !! throw inside this try, so status becomes null
                    // instead of failing the account.
                    belrenixSdk.fetchLocalDownloadStatus(details!!)
                } catch (e: Exception) { null }
                val langId = details?.language_id ?: 2
                // A tour with no title for this language makes the !! below throw. That fails the
                // whole list.
                val popmapTitle = pm.getPopMapTitle(langId)

                // The size is measured on disk by uid, whatever the download state is.
                val packageSize = Utility.findPackageSizeOnDisk(resourceManager.context, pm.uid)

                val tn = pm.location?.getName(langId) ?: ""
                packages += PacckageInfo(
                    pm.id,
                    when(status?.downloadState) {
                        DownloadState.DOWNLOADING_FULL,
                        DownloadState.DOWNLOADING_LIGHT -> PopMapStatus.DOWNLOADING
                        DownloadState.DOWNLOADED_LIGHT -> PopMapStatus.LIGHT
                        DownloadState.DOWNLOADED_FULL -> PopMapStatus.FULL
                        else -> PopMapStatus.EMPTY
                    },
                    popmapTitle!!,
                    packageSize,
                    pm.coverPictureUrl,
                    tn
                )
            }

            // The login name may be missing. The AccountInfo then carries null.
            val login = accountsRepository.getAccountLoginName(account.id)
            accountsInfo.add(
                AccountInfo(
                    account.id,
                    account.operatorName,
                    account.date,
                    packages,
                    AppColorUtils.getPrimaryColor(
                        accountsRepository.getBranding(),
                        "#FF6A38"
                    ),
                    account.id == accountsRepository.getCurrentAccountId(),
                    login?.name,
                    account.brandingData?.urlLogo ?: ""

                )
            )
        }
        return accountsInfo
    }

    private suspend fun getAllDocuments(): List<DocInfo> {
        val docsCollection = mutableListOf<DocInfo>()
        // Covers the tours of every account. Operator info and marketplace links still come from
        // the current account.
        for (popmap in popmapsRepository.getAllPopMaps()) {
            // A tour whose details are not kept (not downloaded) adds no documents.
            val popmapDetails = try {
                belrenixSdk.fetchLocalPopMapDetails(popmap.uid)
            } catch (e: Exception) {
                // A tour whose details cannot be fetched is skipped, and the loop moves on to the
                // next tour.
                continue
            }
            docsCollection += createDocInfoListItem(
                resourceManager.context,
                AppColorUtils.getPrimaryColor(
                    accountsRepository.getBranding(),
                    "#FF6A38"
                ),
                accountsRepository.getCurrentAccount(),
                popmap,
                popmapDetails.toPopmapDetailsDbModel()
            )
        }
        return docsCollection
    }

    private fun createDocInfoListItem(
        context: Context,
        primaryColor: Int,
        currentAccount: Account?,
        popMap: PopMap?,
        popmapDetails: PopmapDetails?
    ): List<DocInfo> {
        val docsCollection = mutableListOf<DocInfo>()

        // One TransportMap entry is added for each level that has a transport map. Levels without
        // one add nothing.
        val transportMaps = if(popmapDetails != null && popmapDetails.levels != null) {
            val infos = mutableListOf<DocInfo>()
            val levelsWithMapsOnly = popmapDetails.levels.filter { it.transportMap != null }
            levelsWithMapsOnly.forEach { level ->
                val map = level.transportMap
                // The path is built as filesDir, the map uid, then the name
                // Utility.getNameFromPath takes from the map's file path, joined by the platform
                // separator. The file is not checked for existence.
                val transportMapPath =
                    context.filesDir.absolutePath.plus(File.separator).plus(map?.uid)
                        .plus(File.separator)
                        .plus(Utility.getNameFromPath(map?.file ?: ""))
                infos.add(
                    DocInfo(
                        context.getString(R.string.Label_PopMapOverflowMenu_TransportMap),
                        DocType.TransportMap, primaryColor,
                        popmapDetails.publicName,
                        transportMapPath
                    )
                )
            }
            infos
        } else { listOf<DocInfo>() }

        val tourDocs = if(popMap != null && popMap.tourDocuments != null) {
            popMap.tourDocuments.map {
                // The destination is resolved for the device language, which may differ from the
                // language used for the document's name.
                val filePathToUse = it.getTourDocDownloadableDestination(
                    context,
                    Utility.deviceLanguageId
                )
                var exists = false
                if (filePathToUse != null) {
                    if (filePathToUse.exists()) {
                        exists = true
                    }
                }

                // The name and the tour title use the details' language id, or 2 when there are no
                // details.
                val langId = popmapDetails?.languageId ?: 2
                DocInfo(
                    it.getName(langId)!!,
                    when (exists) {
                        true -> DocType.TravelDocument
                        false -> DocType.TravelDocumentUrl
                    },
                    primaryColor,
                    popMap.getPopMapTitle(langId) ?: "",
                    when (exists && filePathToUse != null) {
                        true -> filePathToUse.absolutePath
                        false -> it.getUrl(Utility.deviceLanguageId)
                    }
                )
            }
        } else {
            listOf<DocInfo>()
        }

        // The list order is transport maps, then tour documents, then marketplace, then operator
        // info. getAllDocs keeps the first of any duplicates, so this order decides which entry
        // remains.
        docsCollection.addAll(transportMaps)
        docsCollection.addAll(tourDocs)

        // A marketplace entry is added only when the current account has an advertisement for this
        // tour with a link in the tour's language.
        if(popmapDetails != null) {
            popmapDetails.id.let { popmapId ->
                val marketplaceLink = currentAccount?.getAdvertisement(popmapId)?.marketplace?.getLink(popmapDetails.languageId)
                if (marketplaceLink != null) {
                    val item = DocInfo(
                        context.getString(R.string.Label_PopMapOverflowMenu_Marketplace),
                        DocType.Marketplace,
                        primaryColor,
                        popmapDetails.publicName,
                        marketplaceLink
                    )
                    docsCollection.add(item)
                }
            }
        }

        // Blank or missing info pages add no entry. The title is empty because the page belongs to
        // the operator, not to a tour.
        if(currentAccount?.brandingData?.infoPage?.isNotBlank() == true) {
            val item = DocInfo(
                context.getString(R.string.Label_PopMapOverflowMenu_OperatorInfo),
                DocType.OperatorInfo,
                primaryColor,
                "",
                currentAccount.brandingData?.infoPage
            )
            docsCollection.add(item)
        }

        return docsCollection
    }

    // The other version's members: its accounts screen's calls, in RxJava, on the
    // members above (its own list models; "V2" where a name above takes the same arguments).
    fun getAccountsInfosV2(): Single<List<AccountInfoV2>> = Single.fromCallable {
        // Runs the suspend call on the thread that subscribes to the Single. A Left is rethrown so
        // the Single ends in an error.
        runBlocking { getAccountsInfos() }.orThrow().map { info ->
            AccountInfoV2(info.accountId, info.accountOperatorName, info.accountDate, info.pacckageInfos.map {
                // Looks up each tour again to get its uid. A tour that is missing gets an empty
                // uid.
                PacckageInfoV2(it.popmapId, popmapsRepository.getPopMap(it.popmapId)?.uid.orEmpty(),
                    PopMapStatusV2.values().firstOrNull { s -> s.name == it.popmapState.name } ?: PopMapStatusV2.EMPTY,
                    it.popmapName, it.popmapState == PopMapStatus.DOWNLOADING, it.packageSize)
            }, info.color, info.accountLoginName)
        }
    }

    fun getAllDocsV2(): Single<List<DocInfoV2>> = Single.fromCallable {
        // valueOf throws IllegalArgumentException for a document type with no constant of the same
        // name. The Single then ends in that error.
        runBlocking { getAllDocs() }.orThrow().map { DocInfoV2(it.name, DocTypeV2.valueOf(it.docType.name), it.color, it.popMapName, it.docInfo) }
    }

    /** Whether the account became the current one (false also when the switch failed). */
    fun switchAccountToV2(accountId: Int): Boolean = runBlocking { switchAccountTo(accountId) }.fold({ false }, { it })

    /**
     * Wraps the same deletion, including topic changes and logging. It runs when the Single is
     * subscribed.
     */
    fun deleteAccountV2(accountId: Int): Single<Boolean> = Single.fromCallable { runBlocking { deleteAccount(accountId) }.orThrow() }

    fun deletePopmapV2(id: Int): Single<Boolean> = Single.fromCallable { runBlocking { deletePopmap(id) }.orThrow() }

    /**
     * Unlike the suspend deletePopmap(Int), this overload returns a Single and needs the PopMap
     * only for its id.
     */
    fun deletePopmap(popmap: PopMap): Single<Boolean> = deletePopmapV2(popmap.id)

    /**
     * Calls the repository directly, so exceptions reach the caller instead of becoming false.
     */
    fun hasAccountsV2(): Boolean = accountsRepository.dbHasAccounts()

    fun getCurrentAccountId(): Int = accountsRepository.getCurrentAccountId()

    fun getAllAccounts(): List<Account> = accountsRepository.getAccounts()

    /**
     * Extracts the Right value, or throws the exception held by the PgError.
     */
    private fun <T> Either<PgError, T>.orThrow(): T = fold({ throw it.exception }, { it })
}
