/*
 * Coordinates museum mode: it passes device-state flows through from the headset, alarm and
 * phone-info managers, builds per-language popmap list items, and starts bulk downloads while
 * reporting their combined progress as one flow. It also moves the app's internal files to and
 * from a folder the user picked through the storage access framework, and gates the UI behind a
 * PIN taken from the current account's admin code. The class keeps no mutable state of its own;
 * every result is read fresh from the injected repositories, preferences and SDK on each call.
 */
package io.belrenix.pop_app_android.museum

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.documentfile.provider.DocumentFile

import com.guardanis.applock.AppLock
import com.guardanis.applock.services.PINLockService

import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem
import io.belrenix.pop_app_android.home.homedownload.home.model.createListItemMuseum
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem
import io.belrenix.pop_app_android.museum.home.MuseumDownloadState
import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager
import io.belrenix.pop_app_android.museum.managers.MuseumPhoneInfoChangeManager
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
import io.belrenix.pop_app_android.museum.uimodel.MuseumPhoneInfo
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.workers.GlobusWorker
import io.belrenix.pop_app_android.workers.MapboxLibreWorker
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import kt.LogEventFirebaseTracker
import kt.belrenix.common.models.PopMapStatus

import timber.log.Timber

class MuseumInteractor @Inject constructor(
    private val appLock: AppLock,
    internal val belrenixSdk: BelrenixSdk,
    private val popMapsRepository: PopMapsRepository,
    private val accountsRepository: AccountsRepository,
    private val resources: AppResourceRepository,
    private val museumHeadSetManager: MuseumHeadSetManager,
    private val museumAlarmManager: MuseumAlarmManager,
    private val museumBatteryChangeManager: MuseumPhoneInfoChangeManager,
    private val logEventTracker: LogEventFirebaseTracker,
    private val museumPrefs: MuseumPrefs,
    private val prefs: Prefs
) {

    fun observeHeadSetState(scope: CoroutineScope): Flow<Boolean> =
        museumHeadSetManager.observeHeadSetState(scope)

    fun observePhoneInfo(scope: CoroutineScope): Flow<MuseumPhoneInfo> =
        museumBatteryChangeManager.observePhoneInfo(scope)

    fun observeAlarm(scope: CoroutineScope): Flow<Boolean> =
        museumAlarmManager.observeAlarmActionState(scope)

    fun findLocale(languageId: Int) = resources.getLanguageTag(languageId)

    fun getOverrideBaseUrl() = museumPrefs.getOverrideBaseUrl()
    fun setOverrideBaseUrl(url: String) {
        museumPrefs.setOverrideBaseUrl(url)
    }

    /**
     * Flattens every package of every popmap into a LanguageItem, and distinct then drops repeated
     * items by LanguageItem equality. Any exception from the repository or the drawable lookup
     * yields an empty list instead of propagating.
     */
    suspend fun findAllPopmapLanguageItems(): List<LanguageItem> =
        try {
            popMapsRepository.getAllPopMaps()
                .flatMap { it.packages }
                .map { LanguageItem(it.languageId, it.languageTitle, resources.getDrawableLanguageByTag(it.languageTag)) }
                .distinct()
        } catch (e: Exception) {
            emptyList()
        }

    /**
     * Builds one item per popmap and package pair, with an id of the form uid_languageId; for
     * example, uid "abc" and language 3 give "abc_3". Items are then filtered to the requested
     * language and to ids not in the hidden set. A null hidden set keeps every item.
     */
    suspend fun findAllFilteredPopmapItems(languageId: Int): List<PopMapListItem> =
        popMapsRepository.getAllPopMaps().flatMap { popMap ->
            popMap.packages.map { p ->
                val id = "${popMap.uid}_${p.languageId}"
                val popMapServer = try {
                    belrenixSdk.fetchLocalPopMapDetails(id)
                } catch (e: Exception) {
                    null
                }
                val status = try {
                    // If the local details lookup failed, popMapServer is null, so the !! throws
                    // inside this try; status becomes null and the item falls through to EMPTY
                    // below.
                    belrenixSdk.fetchLocalDownloadStatus(popMapServer!!)
                } catch (e: Exception) {
                    null
                }
                // A null status, or any state not listed here, is shown as EMPTY. Both downloading
                // variants collapse to a single DOWNLOADING.
                val downloadState = when (status?.downloadState) {
                    DownloadState.NONE -> {
                        PopMapStatus.EMPTY
                    }
                    DownloadState.DOWNLOADING_FULL, DownloadState.DOWNLOADING_LIGHT -> {
                        PopMapStatus.DOWNLOADING
                    }
                    DownloadState.DOWNLOADED_LIGHT -> {
                        PopMapStatus.LIGHT
                    }
                    DownloadState.DOWNLOADED_FULL -> {
                        PopMapStatus.FULL
                    }
                    else -> {
                        PopMapStatus.EMPTY
                    }
                }
                // When details are missing, -1 is passed as the language. Such items cannot match
                // a real languageId in the filter below.
                createListItemMuseum(resources.context, id, popMap, popMapServer?.language_id ?: -1, downloadState)
            }
        }
        .filter { it.languageId == languageId }
            .filter { museumPrefs.getPopmapsToHide()?.contains(it.id) != true }

    fun updateHeadSet(shouldEnableHeadset: Boolean) {
        if (shouldEnableHeadset) {
            museumHeadSetManager.restoreAudioHeadphones()
        } else {
            museumHeadSetManager.disableAudioHeadphones()
        }
    }

    /**
     * Replaces any existing "popguidemuseum" folder in the picked tree with a fresh copy of
     * filesDir. The !! calls throw if the URI is not a usable tree or the folder cannot be
     * created.
     */
    suspend fun exportData(context: Context, uri: Uri) {
        val externalDir = DocumentFile.fromTreeUri(context, uri)!!
        val popMapDownloadsDir = externalDir.findFile("popguidemuseum")
        popMapDownloadsDir?.delete()

        val androidInternalFilesDir = externalDir.createDirectory("popguidemuseum")!!
        val filesDir = context.filesDir
        copyFilesRecursivelyToDocumentFile(context, filesDir, androidInternalFilesDir)
    }
    /**
     * Moves the hidden analytics CSV out of filesDir under the name <installationId>.csv. The
     * method refuses to run if there is no source or the target already exists, and it deletes the
     * source only after the copy succeeds. The next export therefore starts from a new file.
     */
    suspend fun exportAnalytics(context: Context, uri: Uri) {
        val analyticsSource = context.filesDir.listFiles()?.firstOrNull { it.name == ".analytics.csv" }
        val analyticsDest = "${belrenixSdk.fetchInstallationId()}.csv"

        val externalDir = DocumentFile.fromTreeUri(context, uri)!!

        val analyticsExternalDir = externalDir.findFile(analyticsDest)
        if (analyticsSource == null || !analyticsSource.exists()) throw IllegalStateException("File source doesn't exist")
        if (analyticsExternalDir != null && analyticsExternalDir.exists()) throw IllegalStateException("File destination already exists")

        val outputStream = externalDir.createFile(
            /*  mimeType =   */ mimeTypeOf(analyticsDest),
            /*  displayName =*/ analyticsDest
        )!!.let {
            context.contentResolver.openOutputStream(it.uri)!!
        }

        FileInputStream(File("${context.filesDir.path}${File.separator}.analytics.csv")).use { input -> outputStream.use { input.copyTo(it) } }
        analyticsSource.delete()
    }

    /**
     * Requires a "popguidemuseum" folder in the picked tree and throws on !! if it is absent. Its
     * contents are copied into filesDir. The imported installationId.obj is then deleted; first
     * throws if no such file exists in filesDir after the copy.
     */
    suspend fun importData(context: Context, uri: Uri) {
        val externalDir = DocumentFile.fromTreeUri(context, uri)!!
        val popMapDownloadsDir = externalDir.findFile("popguidemuseum")

        val filesDir = context.filesDir
        copyFilesRecursivelyFromDocumentFile(context, filesDir, popMapDownloadsDir!!)

        context.filesDir.listFiles()?.first { it.name == "installationId.obj" }?.delete()
    }

    fun changeVolume(newVolume: Int) = resources.changeVolume(newVolume)

    fun logChosenLanguage(languageId: Int, languageTag: String) {
        logEventTracker.setUserProperties(null, null, belrenixSdk.fetchInstallationId())
        logEventTracker.logChosenLanguage(languageId, languageTag)
    }

    /**
     * True only for an admin code greater than zero. A null code also fails the check inside let.
     */
    fun hasCodeToUnlock() = accountsRepository.getCurrentAccount()?.adminCode.let { it != null && it > 0 }

    /**
     * Enrolls the admin code as the PIN in its decimal string form; for example, 1234 becomes
     * "1234". Callers should check hasCodeToUnlock first, because a missing or non-positive code
     * throws.
     */
    fun createLock() {
        val password = accountsRepository.getCurrentAccount()?.adminCode?.takeIf { it > 0 }
            ?: throw IllegalStateException("NO ADMIN CODE")

        appLock.getLockService(PINLockService::class.java).enroll(resources.context, password.toString())
    }

    fun clearLocks() {
        appLock.invalidateEnrollments()
    }

    /**
     * Here any admin code other than null or -1 counts as set. The lock itself is only demanded
     * once AppLock reports that more than the 10-second window has passed.
     */
    fun isUnlockRequired(): Boolean {
        val hasAdminCode = accountsRepository.getCurrentAccount()?.adminCode != null && accountsRepository.getCurrentAccount()?.adminCode != -1
        val unlockRequired = AppLock.isUnlockRequired(resources.context, TimeUnit.SECONDS.toMillis(10))
        return hasAdminCode && unlockRequired
    }

    /**
     * Both the account and its popmaps are deleted by the same stored current-account id.
     */
    fun logout() {
        val accountId = prefs.currentAccountId
        accountsRepository.deleteAccount(accountId)
        popMapsRepository.deletePopmapsForAccount(accountId)
    }

    /**
     * Merges the download status of every popmap package into a single state stream. When there
     * are no details, or the worker flow emits an empty list, the local status of each known
     * details object is used instead.
     */
    suspend fun listenDownloadState(): Flow<MuseumDownloadState> {
        val listPopmapDetails = getListPopmapDetails()

        val list = listPopmapDetails.filterNotNull()
        val fetchDownloads = if (list.isEmpty()) {
            flowOf(emptyList())
        } else {
            belrenixSdk.getFetchDownloadablesWorkerInfo(resources.context, list)
        }

        val fetchDownloadablesWorkerInfo = fetchDownloads.map {
            it.ifEmpty { list.map { belrenixSdk.fetchLocalDownloadStatus(it) } }
        }

        return fetchDownloadablesWorkerInfo.map {
            val state = when {
                // all is true on an empty list, so having no details at all maps to DownloadAll
                // before the Downloaded check is reached. A null status never equals NONE or
                // DOWNLOADED_FULL.
                it.all { it?.downloadState == DownloadState.NONE } -> {
                    MuseumDownloadState.DownloadAll
                }
                it.all { it?.downloadState == DownloadState.DOWNLOADED_FULL } -> {
                    MuseumDownloadState.Downloaded
                }

                else -> {
                    // Averages over every package, including those whose details are null and
                    // which add 0. For example, details for three packages where two report 100
                    // and 50 and one is null give 150 / 3 = 50.
                    val progress = it.sumOf { it?.getPercentage() ?: 0 } / listPopmapDetails.size
                    MuseumDownloadState.DownloadedProgress(progress)
                }
            }

            state
        }
    }

    /**
     * Enqueues a full download worker for each package whose remote details load; failing packages
     * are skipped. The Globus and MapboxLibre workers are created once, from the last details, and
     * only if at least one exists. Other failures are only logged.
     */
    suspend fun downloadAll() {
        try {
            val context = resources.context
            val listPopmapDetails = popMapsRepository.getAllPopMaps().flatMap { popMap ->
                popMap.packages.mapNotNull { p ->
                    try {
                        belrenixSdk.fetchPopMapDetails(popMap.id, p.languageId)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            listPopmapDetails.forEach { belrenixSdk.createFetchDownloadablesWorker(context, it, DownloadType.FULL) }
            listPopmapDetails.lastOrNull()?.let {
                GlobusWorker.createWorker(context, it)
                MapboxLibreWorker.createWorker(context, it)
            }
        } catch (e: Exception) {
            Timber.e(e, "Can't  fetch downloadables")
        }
    }

    /**
     * Mirrors filesDir into the document tree, skipping entries whose names start with a dot, such
     * as the analytics CSV. listFiles!! throws if filesDir cannot be listed.
     */
    private fun copyFilesRecursivelyToDocumentFile(context: Context, filesDir: File, externalDir: DocumentFile) {
        filesDir.listFiles()!!.filterNot { it.name.startsWith(".") }.forEach {
            Timber.d("copying %s", it.absolutePath)
            if (it.isDirectory) {
                val createDirectory = externalDir.createDirectory(it.name)!!
                copyFilesRecursivelyToDocumentFile(context, it, createDirectory)
            }

            if (it.isFile) {
                val createFile = externalDir.createFile(
                    /*  mimeType =   */    mimeTypeOf(it.path),
                    /*  displayName =*/ it.name
                )

                val output = context.contentResolver.openOutputStream(createFile!!.uri)
                val inputStream = FileInputStream(it.path)
                inputStream.use { output!!.use { out -> inputStream.copyTo(out) } }
            }
        }
    }

    /**
     * Mirrors the picked tree into destination. mkdir and createNewFile leave existing entries in
     * place, and FileOutputStream truncates an existing file, so imported files overwrite local
     * ones of the same name.
     */
    private fun copyFilesRecursivelyFromDocumentFile(context: Context, destination: File, source: DocumentFile) {
        source.listFiles().forEach {
            Timber.d("copying %s", it.uri)
            if (it.isDirectory) {
                // Entry names from the picked tree are resolved under the destination directory;
                // names that lead outside it are skipped.
                val folderDestination = resolveInside(destination, it.name) ?: return@forEach
                folderDestination.mkdir()

                copyFilesRecursivelyFromDocumentFile(context, folderDestination, it)
            }

            if (it.isFile) {
                val folderDestination = resolveInside(destination, it.name) ?: return@forEach
                folderDestination.createNewFile()

                val input = context.contentResolver.openInputStream(it.uri)!!
                input.use { FileOutputStream(folderDestination).use { out -> input.copyTo(out) } }
            }
        }
    }

    /**
     * Derives the MIME type from the name's extension, for example "a.json" gives "json". An
     * unknown or missing extension falls back to application/octet-stream.
     */
    private fun mimeTypeOf(path: String) =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)) ?: "application/octet-stream"

    /**
     * Accepts a name only if its canonical path lies strictly below destination. For example, with
     * destination /d, "x" gives /d/x and is kept, while "../y" gives /y and returns null. A null
     * name also returns null.
     */
    private fun resolveInside(destination: File, name: String?): File? {
        val target = File(destination, name ?: return null)
        return target.takeIf { it.canonicalPath.startsWith(destination.canonicalPath + File.separator) }
    }

    /**
     * Tries the locally stored details first and falls back to the remote fetch; the entry is null
     * only when both fail. Nulls are kept, so the list size equals the package count used as the
     * divisor in listenDownloadState.
     */
    private suspend fun getListPopmapDetails(): List<PopMapDetailsServer?> = popMapsRepository.getAllPopMaps()
        .flatMap { popMap ->
            popMap.packages.map { p ->
                val detailsId = "${popMap.uid}_${p.languageId}"
                try {
                    belrenixSdk.fetchLocalPopMapDetails(detailsId)
                } catch (e: Exception) {
                    try {
                        belrenixSdk.fetchPopMapDetails(popMap.id, p.languageId)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
}
