package io.belrenix.sdk

import android.content.Context
import android.os.Build
import androidx.work.OneTimeWorkRequest
import io.belrenix.sdk.download.DownloadHttpClient
import io.belrenix.sdk.download.DownloadManager
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadStatus
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.download.DownloadUtils
import io.belrenix.sdk.idprovider.InstallationId
import io.belrenix.sdk.server.NetworkClient
import io.belrenix.sdk.server.model.bodyRequest.DetailsBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.GuidesInfoBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.HandShakeBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.LoginBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.LoginWithCodeBodyRequest
import io.belrenix.sdk.server.model.response.detailsResponse.DetailsResponseServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.guidesInfoResponse.GuidesInfoResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.DeeplinkResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.ServerHandshakeResponseServer
import io.belrenix.sdk.storage.PopMapDetailsStorage
import io.belrenix.sdk.worker.BelrenixWorker
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The SDK's front: server calls through NetworkClient, tour details kept as
 * <filesDir>/<uid>/main.json, and tour files downloaded next to them by BelrenixWorker.
 * Built once with Builder; the worker reaches the built instance through getInstance().
 */
class BelrenixSdk private constructor(
    private val appContext: Context,
    private val appName: String,
    private val apiAppVersion: String,
    private val language: String,
    private val overrideUidLang: Boolean,
    baseUrl: String,
    isDebug: Boolean
) {
    private val networkClient = NetworkClient(appContext, baseUrl, isDebug)
    private val detailsStorage = PopMapDetailsStorage(appContext)
    private val downloadHttpClient = DownloadHttpClient()
    private val os = Build.VERSION.RELEASE ?: ""

    /**
     * No reply of the server carries a token, so requests go out with an empty one.
     */
    private val token = ""

    /**
     * Read once: the stored id, or an id for this run when it cannot be stored.
     */
    private val installationId: String by lazy {
        InstallationId.getId(appContext) ?: InstallationId.getNewSessionId()
    }

    class Builder {
        private var appContext: Context? = null
        private var appName = ""
        private var isStaging = false
        private var isDebug = false
        private var apiAppVersion = ""
        private var language = Locale.getDefault().language
        private var overrideUidLang = false
        private var overrideBaseUrl: String? = null

        fun setAppContext(context: Context) = apply { appContext = context.applicationContext ?: context }

        fun setAppName(name: String) = apply { appName = name }

        /**
         * Picks the app's string belrenix_staging_base_url instead of belrenix_base_url (the SDK has
         * no resources of its own, so it reads the app's setting by name).
         */
        fun setIsStaging(staging: Boolean) = apply { isStaging = staging }

        /**
         * Logs every request and reply body.
         */
        fun setIsDebug(debug: Boolean) = apply { isDebug = debug }

        fun setApiAppVersion(version: String) = apply { apiAppVersion = version }

        /**
         * The language code sent with login and handshake, e.g. "en".
         */
        fun setLanguage(languageCode: String) = apply { language = languageCode }

        /**
         * Keeps each language of a tour apart: details and files go under "<uid>_<language id>".
         */
        fun overrideUidLang(override: Boolean) = apply { overrideUidLang = override }

        /**
         * Replaces the base URL of the resources when not blank.
         */
        fun overrideBaseUrl(url: String?) = apply { overrideBaseUrl = url }

        fun build(): BelrenixSdk {
            val context = appContext ?: throw IllegalStateException("BelrenixSdk needs setAppContext")
            val url = overrideBaseUrl?.takeIf { it.isNotBlank() }?.trim()
                ?: context.getString(context.resources.getIdentifier(
                    if (isStaging) "belrenix_staging_base_url" else "belrenix_base_url", "string", context.packageName))
            // Retrofit resolves the relative paths only against a base URL that ends with "/".
            val baseUrl = if (url.endsWith("/")) url else "$url/"
            return BelrenixSdk(context, appName, apiAppVersion, language, overrideUidLang, baseUrl, isDebug)
                .also { instance = it }
        }
    }

    companion object {
        @Volatile
        private var instance: BelrenixSdk? = null

        /**
         * The instance built last.
         */
        @JvmStatic
        fun getInstance(): BelrenixSdk =
            instance ?: throw IllegalStateException("BelrenixSdk is not built yet: use BelrenixSdk.Builder")
    }

    fun fetchInstallationId(): String = installationId

    suspend fun fetchAccount(userName: String, password: String): LoginResponseServer =
        networkClient.login(
            LoginBodyRequest(userName, password, language, token, appName, os, installationId, apiAppVersion)
        )

    /**
     * Logs in with an operator unlock code instead of user and password.
     */
    suspend fun fetchAccount(unlockCode: String): LoginResponseServer =
        networkClient.login(
            LoginWithCodeBodyRequest(unlockCode, language, token, appName, os, installationId, apiAppVersion)
        )

    /**
     * The server answers with the accounts this installation has logged in to.
     */
    suspend fun fetchHandshake(): ServerHandshakeResponseServer =
        networkClient.handshake(
            HandShakeBodyRequest(token, os, installationId, appName, apiAppVersion, language, null)
        )

    suspend fun fetchDetailsResponse(id: Int, languageId: Int, groupId: Int? = null): DetailsResponseServer =
        networkClient.popmapDetails(
            DetailsBodyRequest(id, languageId, groupId, token, os, installationId, appName, apiAppVersion)
        )

    /**
     * Fetches a tour's details in one language and keeps them, where fetchLocalPopMapDetails and the
     * downloads read them.
     */
    suspend fun fetchPopMapDetails(id: Int, languageId: Int): PopMapDetailsServer {
        val response = fetchDetailsResponse(id, languageId)
        val details = response.pop_map_details
            ?: throw IllegalStateException(response.failure_reason ?: "No details for pop map $id")
        val kept = details.uid
            ?.takeIf { overrideUidLang }
            ?.let { details.copy(uid = "${it}_$languageId") }
            ?: details
        detailsStorage.save(kept)
        return kept
    }

    /**
     * Throws FileNotFoundException when no details are kept under this uid.
     */
    fun fetchLocalPopMapDetails(popmapUid: String): PopMapDetailsServer =
        detailsStorage.get(popmapUid) ?: throw FileNotFoundException("No details kept for $popmapUid")

    /**
     * What is on disk for these details: the state, and the sizes of the files present and missing
     * (of the light set when only that is complete, else of the full set).
     */
    fun fetchLocalDownloadStatus(popMapDetailsServer: PopMapDetailsServer): DownloadStatus {
        val state = DownloadUtils.getPopmapDetailsState(appContext, popMapDetailsServer)
        val downloadables = if (state == DownloadState.DOWNLOADED_LIGHT) {
            DownloadUtils.getLightDownloadables(appContext, popMapDetailsServer)
        } else {
            DownloadUtils.getFullDownloadables(appContext, popMapDetailsServer)
        }
        val (present, missing) = downloadables.partition { it.destination.exists() }
        return DownloadStatus(
            uid = popMapDetailsServer.uid.orEmpty(),
            downloadedSize = present.sumOf { it.size },
            sizeToDownload = missing.sumOf { it.size },
            downloadState = state
        )
    }

    /**
     * Downloads the tour's files of this type, reporting each progress step; returns when all are on
     * disk and throws IOException when some could not be downloaded.
     */
    suspend fun fetchPopMapDownloadables(
        popMapDetailsServer: PopMapDetailsServer,
        downloadType: DownloadType,
        onDownloadStateChanged: (DownloadStatus) -> Unit
    ) = coroutineScope {
        val uid = popMapDetailsServer.uid ?: throw IllegalStateException("uid should not be null")
        val (downloadables, downloading, downloaded) = when (downloadType) {
            DownloadType.LIGHT -> Triple(
                DownloadUtils.getLightDownloadables(appContext, popMapDetailsServer),
                DownloadState.DOWNLOADING_LIGHT,
                DownloadState.DOWNLOADED_LIGHT
            )
            DownloadType.FULL -> Triple(
                DownloadUtils.getFullDownloadables(appContext, popMapDetailsServer),
                DownloadState.DOWNLOADING_FULL,
                DownloadState.DOWNLOADED_FULL
            )
        }
        val downloadManager = DownloadManager(downloadHttpClient, uid, downloadables)
        launch { downloadManager.download() }
        // The flow ends when download() closes it after its last status.
        downloadManager.status().collect { status ->
            onDownloadStateChanged(
                DownloadStatus(
                    uid = status.uid,
                    downloadedSize = status.downloadedSize,
                    sizeToDownload = status.sizeToDownload,
                    downloadState = when {
                        status.isDownloading -> downloading
                        status.isDownloaded -> downloaded
                        else -> DownloadState.NONE
                    }
                )
            )
        }
        if (!DownloadUtils.allFileExists(downloadables)) {
            throw IOException("Some files of $uid could not be downloaded")
        }
    }

    fun createFetchDownloadablesWorker(
        context: Context,
        popmapDetails: PopMapDetailsServer,
        downloadType: DownloadType,
        relatedOneTimeWorkRequests: List<OneTimeWorkRequest> = emptyList()
    ) = BelrenixWorker.createWorker(context, popmapDetails, downloadType, relatedOneTimeWorkRequests)

    fun cancelFetchDownloadablesWorker(context: Context, popmapDetails: PopMapDetailsServer) =
        BelrenixWorker.cancelWorker(context, popmapDetails)

    fun getFetchDownloadablesWorkerInfo(
        context: Context,
        popmapDetailsList: List<PopMapDetailsServer>
    ): Flow<List<DownloadStatus>> = BelrenixWorker.getWorkerInfoFlow(context, popmapDetailsList)

    /**
     * Asks the server for the credentials behind a dynamic link; hostUrl is the full URL of the call.
     */
    suspend fun parseDynamicLink(hostUrl: String, dynamicLink: String): DeeplinkResponseServer =
        networkClient.parseDynamicLink(hostUrl, dynamicLink)

    suspend fun allGuidesInfo(popMapId: Int, operatorId: Int, languageId: Int): GuidesInfoResponseServer =
        networkClient.allGuidesInfo(
            GuidesInfoBodyRequest(operatorId, popMapId, languageId, token, appName, os, installationId, apiAppVersion)
        )

    /**
     * Removes everything kept for the tour: its details and its downloaded files.
     */
    fun delete(popmapUid: String) {
        val filesDir = appContext.filesDir.canonicalFile
        val tourDir = File(filesDir, popmapUid).canonicalFile
        require(tourDir.parentFile == filesDir) { "$popmapUid is not a tour folder" }
        if (!tourDir.deleteRecursively()) throw IOException("Can't delete $popmapUid")
    }
}
