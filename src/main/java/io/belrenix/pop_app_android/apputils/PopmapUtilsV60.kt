/*
 * Builds the list of media files a popmap needs from its V60 details, then uses that list to judge
 * how much of the popmap is on disk and to turn popmaps, accounts and documents into list items.
 * createDownloadables walks the header, levels, points, links, clusters and walk stops, turning
 * each media reference it finds into a Downloadable stored in a folder named by the details uid
 * under the app files dir. The full, light and only-full-version sets are different flag choices
 * on that one walk. Status, cache clearing and size checks compare those destination files with
 * what is on disk at call time.
 */
package io.belrenix.pop_app_android.apputils

import android.content.Context
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.AccountInfo
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocInfo
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocType
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.PacckageInfo
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItem
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItemOther
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus
import java.io.File
import kt.belrenix.common.helpers.FileUtils
import kt.belrenix.common.models.Downloadable
import kt.belrenix.common.utils.MD5
import kt.belrenix.common.utils.Utility

/**
 * Holds no state; each result comes from the arguments, the app files dir and the disk as they are
 * when the function runs.
 */
object PopmapUtilsV60 {

    /**
     * Each flag gates one kind of media: walk stop images follow pointPictures, link icons follow
     * pointIcons, and header audio follows audio. Entries come out in walk order: header, then per
     * level its transport map, background, point media and icons, link icons and cluster icons,
     * then walk stops. Duplicates are kept, so a URL referenced twice yields two entries with the
     * same destination.
     */
    fun createDownloadables(context: Context,
                            details: PopmapDetailsV60,
                            transportMap: Boolean = true,
                            tfModel: Boolean = true,
                            headerPictures: Boolean = true,
                            contentMapImages: Boolean = true,
                            pointPictures: Boolean = true,
                            pointIcons: Boolean = true,
                            audio: Boolean = true,
                            video: Boolean = true,
                            clusterIcons: Boolean = true): Array<Downloadable> {
        val downloadables: MutableList<Downloadable> = mutableListOf()

        fun add(url: String, size: Long) {
            downloadables.add(
                    Downloadable(
                            url, uid = details.uid, destination = File(context.filesDir.absolutePath + File.separator + details.uid,
                                    Utility.extractFilenameFromUrlString(url)),
                            size = size
                    )
            )
        }

        details.header?.let { header ->
            if (headerPictures) header.image?.let { add(it.file, it.fileSize) }
            if (audio) header.audio?.let { add(it.file, it.fileSize) }
        }

        details.levels.forEach { level ->
            if (transportMap) level.transportMap?.let { add(it.file, it.fileSize) }
            if (contentMapImages) level.backgroundImage?.let { add(it.file, it.fileSize) }

            level.points.forEach { point ->
                if (pointPictures) {
                    point.contents?.images?.forEach { add(it.file, it.fileSize) }
                }
                if (audio) point.contents?.audios?.forEach { add(it.file, it.fileSize) }
                if (video) point.contents?.videos?.forEach { add(it.file, it.fileSize) }
                // A point can add up to two entries here, its icon and its list icon, each only
                // when present.
                if (pointIcons) {
                    point.icon?.let { add(it.file, it.fileSize) }
                    point.list_icon?.let { add(it.file, it.fileSize) }
                }
            }

            level.links?.forEach { link ->
                if (pointIcons) add(link.icon.file, link.icon.fileSize)
            }

            if (clusterIcons) {
                // clusters maps keys to lists of cluster points; points without an icon are
                // skipped, and the size is read from the icon's file_size field.
                level.clusters?.forEach {
                    it.value.forEach { clusterPoint ->
                        if (clusterPoint.icon != null)
                            add(clusterPoint.icon.file, clusterPoint.icon.file_size)
                    }
                }

            }

        }

        details.walks.forEach { walk ->
            walk.stops.forEach { stop ->
                if (pointPictures) {
                    // The stop image string is itself the URL, and it gets size 0, so these files
                    // add nothing to calcDownloadedSize even once downloaded.
                    if (!stop.image.isNullOrEmpty()) {
                        add(stop.image, 0L)
                    }
                }
            }
        }

        return downloadables.toTypedArray()
    }

    /**
     * clusterIcons is not passed and takes its default of true, so the full set includes every
     * media kind.
     */
    fun getFullDownloadables(context: Context, details: PopmapDetailsV60): Array<Downloadable> =
            createDownloadables(context = context, details = details,
                    transportMap = true, tfModel = true, headerPictures = true,
                    contentMapImages = true, pointPictures = true, pointIcons = true,
                    audio = true, video = true)

    /**
     * Only maps entries to their destination paths; whether the files exist is not checked here.
     */
    fun getFullFiles(context: Context, details: PopmapDetailsV60): Array<File> =
            getFullDownloadables(context, details).map { it.getDestination() }.toTypedArray()

    /**
     * Light drops audio and video, so neither is part of the light set.
     */
    fun getLightDownloadables(context: Context, details: PopmapDetailsV60): Array<Downloadable> =
            createDownloadables(context = context, details = details,
                    transportMap = true, tfModel = true, headerPictures = true,
                    contentMapImages = true, pointPictures = true, pointIcons = true,
                    audio = false, video = false, clusterIcons = true)

    fun getLightFiles(context: Context, details: PopmapDetailsV60): Array<File> =
            getLightDownloadables(context, details).map { it.getDestination() }.toTypedArray()

    /**
     * video is not passed and defaults to true, so this set holds the audio and video files, which
     * are exactly what the light set leaves out.
     */
    fun getOnlyFullVersionDownloadables(context: Context, details: PopmapDetailsV60): Array<Downloadable> =
            createDownloadables(context = context, details = details,
                    transportMap = false, tfModel = false, headerPictures = false,
                    contentMapImages = false, pointPictures = false, pointIcons = false,
                    audio = true, clusterIcons = false)

    fun getOnlyFullVersionFiles(context: Context, details: PopmapDetailsV60): Array<File> =
            getOnlyFullVersionDownloadables(context, details).map { it.getDestination() }.toTypedArray()

    /**
     * Video is turned off here, so only existing audio files count.
     */
    fun hasAnyAudioFiles(context: Context, details: PopmapDetailsV60): Boolean =
            createDownloadables(context = context, details = details,
                    transportMap = false, tfModel = false, headerPictures = false,
                    contentMapImages = false, pointPictures = false, pointIcons = false,
                    audio = true, video = false, clusterIcons = false).any { FileUtils.exists(it.getDestination()) }

    /**
     * The cache is the audio and video set, so clearCache removes only those files and leaves the
     * light files in place.
     */
    fun getCacheFiles(context: Context, details: PopmapDetailsV60): Array<File> =
            getOnlyFullVersionFiles(context, details)


    /**
     * Adds up the declared sizes of only those items that MD5.isSame accepts for their name and
     * destination file, so missing or changed files count as zero.
     */
    fun calcDownloadedSize(items: Array<Downloadable>): Long =
            items.filter {
                // hash must be the same. yes, this have some overhead, so it will slow down work
                MD5.isSame(
                        it.getName(),
                        it.getDestination()
                )
            }.map { it.getSize() }.sum()

    /**
     * Uses all default flags, so it measures progress against the full set.
     */
    fun calcDownloadedSize(context: Context, details: PopmapDetailsV60): Long =
            calcDownloadedSize(createDownloadables(context, details))

    fun applyPopMapParams(details: PopmapDetailsV60, popMap: PopMap): PopmapDetailsV60 {
        details.home = popMap.home
        details.version = popMap.version
        details.isAutoplay = popMap.isAutoplay
        // Example: type "Indoor" matches without regard to case, and mapSdk becomes "Indoor" with
        // the type's own casing; any other type takes popMap.mapSdk.
        details.mapSdk = if ("indoor".equals(popMap.type, ignoreCase = true)) {
            popMap.type
        } else {
            popMap.mapSdk
        }
        return details
    }

    /**
     * Copies these five fields onto `to` and leaves its other fields untouched; it returns the
     * same object after changing it.
     */
    fun applyDetailsParams(from: PopmapDetailsV60, to: PopmapDetailsV60): PopmapDetailsV60 {
        to.mapPackageCode = from.mapPackageCode
        to.home = from.home
        to.version = from.version
        to.isAutoplay = from.isAutoplay
        to.mapSdk = from.mapSdk
        return to
    }

    fun clearCache(context: Context, details: PopmapDetailsV60) {
        FileUtils.deleteAllIfExists(getCacheFiles(context, details))
    }

    @JvmStatic
    fun getPopmapDetailsStatus(context: Context, details: PopmapDetailsV60?): PopMapStatus =
        if (details == null) PopMapStatus.EMPTY
        else {
            // The checks run from most to least complete, so FULL wins before LIGHT_PLUS or LIGHT
            // are tested.
            if (FileUtils.allFilesExists(getFullFiles(context, details))) {
                PopMapStatus.FULL
            } else {
                // LIGHT_PLUS needs every light file plus at least one audio or video file.
                // Example: all light files and one of three audio files on disk give LIGHT_PLUS;
                // removing that audio file gives LIGHT; losing any light file gives EMPTY.
                if (FileUtils.allFilesExists(getLightFiles(context, details))
                    && FileUtils.hasAny(getOnlyFullVersionFiles(context, details))) {
                    PopMapStatus.LIGHT_PLUS
                } else {
                    if (FileUtils.allFilesExists(getLightFiles(context, details))) {
                        PopMapStatus.LIGHT
                    } else PopMapStatus.EMPTY
                }
            }
        }



    /**
     * Title and location use the details language, or the device language when details are null;
     * status is EMPTY when details are null.
     */
    fun toListItem(context: Context, popMap: PopMap,
                   popmapDetails: PopmapDetailsV60?,
                   isDownloading: Boolean, needUpdate: Boolean): PopMapListItem =
            PopMapListItem(
                    status = getPopmapDetailsStatus(context, popmapDetails),
                    needUpdate = needUpdate,
                    popMapTitle = popMap.getPopMapTitle(popmapDetails?.languageId ?: Utility.getDeviceLanguageId()),
                    popMapLocation = popMap.getLocationName(popmapDetails?.languageId ?: Utility.getDeviceLanguageId()),
                    isDownloading = isDownloading,
                    popMapDuration = popMap.ratingScore?.toString() ?: context.getString(R.string.Label_NA),
                    size = popMap.downloadableForCoverage(context)
            )

    /**
     * Unlike toListItem, the language comes only from langId, whether or not details exist.
     */
    fun toListItemOther(context: Context, popMap: PopMap,
                        popmapDetails: PopmapDetailsV60?,
                        isDownloading: Boolean, needUpdate: Boolean, langId: Int): PopMapListItemOther =
            PopMapListItemOther(
                    popmapId = popMap.id,
                    status = getPopmapDetailsStatus(context, popmapDetails),
                    needUpdate = needUpdate,
                    popMapTitle = popMap.getPopMapTitle(langId),
                    popMapLocation = popMap.getLocationName(langId),
                    isDownloading = isDownloading,
                    popMapDuration = popMap.ratingScore?.toString() ?: context.getString(R.string.Label_NA),
                    size = popMap.downloadableForCoverage(context),
                    langId = langId,
            )


    fun createSubscriptionTopicsWith(popMap: PopMap,
                                     popmapDetails: PopmapDetailsV60? = null,
                                     appNameTag: String? = null,
                                     appLang: String? = null,
                                     account: Account? = null
    ): Array<String> {
        // Topic order is: app name tag, app language, popmap language, then popmap, account,
        // location, operator and group ids.
        val topics = mutableListOf<String>()
        appNameTag?.let {
            topics.add(it)
        }
        appLang?.let {
            topics.add("app_lang_${it}")
        }

        // Only the first package whose languageId matches the details is used; with no match or no
        // details, no popmap language topic is added.
        popmapDetails?.let { details ->
            popMap.packages?.firstOrNull {
                it.languageId == details.languageId
            }?.let {
                topics.add("popmap_lang_${it.languageId}_${it.languageTag}")
            }
        }

        topics.add("popmap_id_${popMap.id}")
        topics.add("account_id_${popMap.accountId}")
        // A missing location, account, operator id or group id gives the suffix "unknown". For
        // example, popmap 42 with no account yields "popmap_id_42" and "operator_id_unknown".
        topics.add("location_id_${popMap.getLocation()?.id?.toString()
                ?: "unknown"}")
        topics.add("operator_id_${account?.operatorId?.toString()
                ?: "unknown"}")
        topics.add("group_id_${account?.groupId?.toString()
                ?: "unknown"}")

        return topics.toTypedArray()
    }

    /**
     * Concatenates the topics of each pair without removing duplicates, so the operator and group
     * topics repeat once per pair; app tag and language topics are never added here.
     */
    fun createSubscriptionTopicsWith(pairs: List<Pair<PopMap, PopmapDetailsV60>>,
                                     account: Account?): Array<String> =
            pairs.map { pair -> createSubscriptionTopicsWith(
                    popMap = pair.first,
                    popmapDetails = pair.second,
                    account = account
            ) }
                    .flatMap { it.asList() }
                    .toTypedArray()

    /**
     * The title language falls back to the fixed id 2 when details are null, and size is measured
     * on disk by the popmap uid rather than taken from the details.
     */
    @JvmStatic
    fun toPackageInfoListItem(context: Context, popMap: PopMap, popmapDetails: PopmapDetailsV60?, popmapDownloading: Boolean): PacckageInfo {
        return PacckageInfo(
                popMapId = popMap.getId(),
                editString = popMap.uid,
                status = PopmapUtilsV60.getPopmapDetailsStatus(context, popmapDetails),
                popMapTitle = popMap.getPopMapTitle(popmapDetails?.languageId ?: 2),
                isDownloading = popmapDownloading,
                size = Utility.findPackageSizeOnDisk(context, popMap.getUid())
        )
    }

    @JvmStatic
    fun toDocInfoListItem(context: Context, color: Int,
                          account: Account, popMap: PopMap,
                          popmapDetails: PopmapDetailsV60?
    ): List<DocInfo> {

        // Entries are appended in this order: transport maps, tour documents, marketplace link,
        // operator info.
        val result: MutableList<DocInfo> = mutableListOf()

        // Makes one entry per level that has a transport map; the path uses the transport map's
        // own uid folder, not the details uid.
        val transportMapInfo: List<DocInfo> = popmapDetails?.levels?.let { levels ->
            levels.filter { it.transportMap != null }.map { level ->
                DocInfo(
                        title = context.getString(R.string.Label_PopMapOverflowMenu_TransportMap),
                        type = DocType.TransportMap,
                        iconColor = color,
                        popMapTitle = popmapDetails.publicName,
                        uri = context.filesDir.absolutePath + File.separator + level.transportMap?.uid + File.separator + Utility.getNameFromPath(level.transportMap?.file
                                ?: "")
                )
            }
        } ?: listOf()

        // A document with a local tour doc becomes TravelDocument pointing at that file; otherwise
        // it becomes TravelDocumentUrl with the URL for the device language. Titles use the
        // details language or 2, while file and URL use the device language.
        val tourDocumentInfo: List<DocInfo> = popMap.tourDocuments?.let { docs ->
            docs.map {doc ->
                val docType: DocType? = if (doc.hasTourDoc()) DocType.TravelDocument else null
                // The file is resolved for every document, even those that then fall back to the
                // URL.
                val tourDocument: File = doc.getTourDocument(context, Utility.getDeviceLanguageId())
                val uri: String? = if (doc.hasTourDoc()) tourDocument.absolutePath else null
                DocInfo(
                        title = doc.getName(popmapDetails?.languageId ?: 2),
                        type = docType ?: DocType.TravelDocumentUrl,
                        iconColor = color,
                        popMapTitle = popMap.getPopMapTitle(popmapDetails?.languageId ?: 2),
                        uri = uri ?: doc.getUrl(Utility.getDeviceLanguageId())
                )


            }
        } ?: listOf()

        result.addAll(transportMapInfo)
        result.addAll(tourDocumentInfo)

        // Added only when details exist and the account has an advertisement for this popmap id
        // with a marketplace link in the details language.
        popmapDetails?.let {
            account.getAdvertisement(popmapDetails.id)?.marketplace?.getLink(popmapDetails.languageId)?.let {
                result.add(
                        DocInfo(
                                title = context.getString(R.string.Label_PopMapOverflowMenu_Marketplace),
                                type = DocType.Marketplace,
                                iconColor = color,
                                popMapTitle = popmapDetails.publicName,
                                uri = it
                        )
                )
            }
        }

        // Added only when the branding info page is present and not blank; this entry has an empty
        // popMapTitle.
        account.brandingData?.let { branding ->
            branding.infoPage?.let {
                if (it.isNotBlank()) {
                    result.add(
                            DocInfo(
                                    title = context.getString(R.string.Label_PopMapOverflowMenu_OperatorInfo),
                                    type = DocType.OperatorInfo,
                                    iconColor = color,
                                    popMapTitle = "",
                                    uri = account.brandingData?.infoPage
                            )
                    )
                }
            }
        }

        return result
    }

    /**
     * Copies account fields and the given package list into AccountInfo as they are, with no
     * filtering or sorting.
     */
    fun toListItemAccountInfo(account: Account, pacckageInfos: List<PacckageInfo>, color: Int, accountLoginName: String?) : AccountInfo {
        return AccountInfo(
                accountId = account.getId(),
                accountName = account.getOperatorName(),
                accountDate = account.getDate(),
                packages = pacckageInfos,
                iconColor = color,
                downloadUrl = accountLoginName
        )
    }
}
