/*
 * Turns a map's details response into a flat list of Downloadable entries. Each entry pairs a
 * remote link with a local file in a folder named after the map uid, under the app's files
 * directory. createDownloadables walks the header, then each level (images, points, links,
 * clusters, and unity or quiz assets), then walk stops. Boolean flags choose which categories to
 * include, and every asset goes through addItemToDownloadableList, which finds its destination via
 * extractFile. The full and light lists differ only in audio and video, and getPopmapDetailsState
 * checks both against files on disk to report how much of a map is stored locally.
 */
package io.belrenix.sdk.download

import android.content.Context
import android.net.Uri
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataLevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityMapServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityModelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityPointServer
import java.io.File

object DownloadUtils {

    /**
     * Entries are appended in traversal order and duplicates are never removed, so an asset
     * referenced from two places yields two entries with the same destination. Building throws
     * IllegalStateException if details.uid is null, and extractFile can throw
     * IllegalArgumentException. Missing sizes are recorded as 0.
     */
    fun createDownloadables(
        context: Context,
        details: PopMapDetailsServer,
        transportMap: Boolean = true,
        headerPictures: Boolean = true,
        contentMapImages: Boolean = true,
        pointPictures: Boolean = true,
        pointIcons: Boolean = true,
        audio: Boolean = true,
        video: Boolean = true,
        clusterIcons: Boolean = true
    ): List<Downloadable> {
        val downloadables = mutableListOf<Downloadable>()
        // For example, with a quiz and three levels, only the first level adds the map-wide unity
        // levels and quiz files. The other two levels add only their own images, points, links and
        // clusters.
        var mapWideFilesAdded = false
        details.header?.let {
            if (headerPictures) {
                it.image?.let { image ->
                    addItemToDownloadableList(details, downloadables, context, image.file.orEmpty(), image.file_size ?: 0)
                }
            }
            if (audio) {
                it.audio?.let { headerAudio ->
                    addItemToDownloadableList(details, downloadables, context, headerAudio.file.orEmpty(), headerAudio.file_size ?: 0)
                }
            }
        }
        details.levels?.forEach {
            if (transportMap) {
                it.transport_map?.let { transportMap ->
                    addItemToDownloadableList(details, downloadables, context, transportMap.file.orEmpty(), transportMap.file_size ?: 0)
                }
            }
            if (contentMapImages) {
                it.background_image?.let { image ->
                    addItemToDownloadableList(details, downloadables, context, image.file.orEmpty(), image.file_size ?: 0)
                }
            }
            // A level without points, or without links below, is treated as an empty list rather
            // than skipped as a whole.
            val points = it.points ?: listOf()
            points.forEach { point ->
                if (pointPictures) {
                    point.contents?.images?.forEach { pointImage ->
                        addItemToDownloadableList(details, downloadables, context, pointImage.file.orEmpty(), pointImage.file_size ?: 0)
                    }
                }
                if (audio) {
                    point.contents?.audios?.forEach { pointImage ->
                        addItemToDownloadableList(details, downloadables, context, pointImage.file.orEmpty(), pointImage.file_size ?: 0)
                    }
                }
                // Videos are listed by remote_url, while every other point content uses its file
                // field.
                if (video) {
                    point.contents?.videos?.forEach { pointImage ->
                        addItemToDownloadableList(details, downloadables, context, pointImage.remote_url.orEmpty(), pointImage.file_size ?: 0)
                    }
                }
                // This flag also governs the link icons added after the points loop.
                if (pointIcons) {
                    point.icon?.let { pointImage ->
                        addItemToDownloadableList(details, downloadables, context, pointImage.file.orEmpty(), pointImage.file_size ?: 0)
                    }
                    point.list_icon?.let { pointImage ->
                        addItemToDownloadableList(details, downloadables, context, pointImage.file.orEmpty(), pointImage.file_size ?: 0)
                    }
                }
            }
            val links = it.links ?: listOf()
            links.forEach { link ->
                if (pointIcons) {
                    link.icon?.let { linkImage ->
                        addItemToDownloadableList(details, downloadables, context, linkImage.file.orEmpty(), linkImage.file_size ?: 0)
                    }
                }
            }
            // Clustering maps keys to lists of cluster points; the icon of every cluster point in
            // every entry is added when present.
            if (clusterIcons) {
                it.clustering?.let { clustering ->
                    clustering.entries.forEach { cl ->
                        cl.value.forEach { clusterPoint ->
                            clusterPoint.icon?.let { icon ->
                                addItemToDownloadableList(details, downloadables, context, icon.file.orEmpty(), icon.file_size ?: 0)
                            }
                        }
                    }
                }
            }

            // The quiz belongs to the whole map, so when it is present every level takes this
            // branch; the map-wide unity levels and quiz files are appended only once.
            val isThisLevelOfQuizType = details.quiz != null
            // This is a case-insensitive substring match, so types such as "Unity3D" or "UNITY_AR"
            // qualify; a null type does not.
            val isThisLevelOfUnityType = it.type?.contains(other = "unity", ignoreCase = true) == true
            if (isThisLevelOfQuizType || isThisLevelOfUnityType) {
                // The let lambda ends in an if without else, so it yields Unit even when
                // mapWideFilesAdded is already true. The fallback run therefore executes only when
                // the map has no top-level unity levels, not when they were merely added earlier.
                details.unity_data?.levels?.let { unityLevels ->
                    if (!mapWideFilesAdded) unityLevels.forEach { unityLevel ->
                        downloadUnityLevel(details, downloadables, context, unityLevel)
                    }
                } ?: run {
                    // without top-level unity levels, fall back to the level's own unity data
                    it.unity_data?.let { unityData ->
                        unityData.level?.let { unityLevel ->
                            downloadUnityLevel(details, downloadables, context, unityLevel)
                        }
                        // A level's unity data can hold both a single level and a list, and both
                        // are added.
                        unityData.levels?.let { unityLevels ->
                            unityLevels.forEach { unityLevel ->
                                downloadUnityLevel(details, downloadables, context, unityLevel)
                            }
                        }
                    }
                }

                // Quiz and unity asset links carry no size, so their entries get fileSize 0.
                val quiz = if (mapWideFilesAdded) null else details.quiz

                quiz?.quiz_items?.forEach { quizItem ->
                    quizItem.hint_2_audio_clip?.let { value ->
                        addItemToDownloadableList(details, downloadables, context, value)
                    }
                    quizItem.hint_3_image?.let { value ->
                        addItemToDownloadableList(details, downloadables, context, value)
                    }
                    quizItem.solution_full_image?.let { value ->
                        addItemToDownloadableList(details, downloadables, context, value)
                    }
                    quizItem.detail_long_description_audio_clip?.let { value ->
                        addItemToDownloadableList(details, downloadables, context, value)
                    }
                    // Only the image of each gallery item is added.
                    quizItem.gallery_items?.forEach { value ->
                        addItemToDownloadableList(details, downloadables, context, value.image)
                    }
                }
                quiz?.quiz_header?.let { value ->
                    value.image?.let { image ->
                        addItemToDownloadableList(details, downloadables, context, image)
                    }
                }
                quiz?.quiz_header?.let { value ->
                    value.audio?.let { audio ->
                        addItemToDownloadableList(details, downloadables, context, audio)
                    }
                }
                // This is set after both the unity and quiz steps, so the first qualifying level
                // gets all of them.
                mapWideFilesAdded = true
            }
        }

        // Walk stops contribute only their image, gated by pointPictures; stops with a null or
        // empty image are skipped.
        details.walks?.forEach {
            val stops = it.stops ?: listOf()
            stops.forEach { stop ->
                if (pointPictures) {
                    if (!stop.image.isNullOrEmpty()) {
                        addItemToDownloadableList(details, downloadables, context, stop.image ?: "")
                    }
                }
            }
        }

        return downloadables
    }

    /**
     * Each entry stores the raw link, its resolved destination, the map uid and the size as given.
     */
    private fun addItemToDownloadableList(
        details: PopMapDetailsServer,
        downloadables: MutableList<Downloadable>,
        context: Context,
        link: String,
        fileSize: Long = 0L
    ) {
        // The uid names the destination folder, so it is checked before any destination is built.
        if (details.uid == null) {
            throw IllegalStateException("uid should not be null")
        }
        val packageName = details.uid!!
        downloadables.add(
            Downloadable(
                link, extractFile(context, details.uid, link), uid = packageName, size = fileSize
            )
        )
    }

    /**
     * Each of the four images is added only when present, in this order, with no size.
     */
    private fun downloadUnityPoint(
        details: PopMapDetailsServer,
        downloadables: MutableList<Downloadable>,
        context: Context,
        unityPoint: UnityPointServer
    ) {
        unityPoint.image?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityPoint.pin_image?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityPoint.pin_foreground_image?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityPoint.poi_action?.image?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }

    }

    private fun downloadUnityLevelMap(
        details: PopMapDetailsServer,
        downloadables: MutableList<Downloadable>,
        context: Context,
        unityMap: UnityMapServer
    ) {
        unityMap.roof?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityMap.floor?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityMap.blocks?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
        unityMap.path?.let {
            // A present path must carry path_points. The !! throws NullPointerException otherwise,
            // which aborts building the whole list.
            addItemToDownloadableList(details, downloadables, context, it.path_points!!)
            it.path_start_pin?.let { point -> downloadUnityPoint(details, downloadables, context, point) }
        }
    }

    private fun downloadUnityModel(
        details: PopMapDetailsServer,
        downloadables: MutableList<Downloadable>,
        context: Context,
        unityModel: UnityModelServer
    ) {
        unityModel.bundle_path_android?.let { image ->
            addItemToDownloadableList(details, downloadables, context, image)
        }
    }

    /**
     * Expands one unity level into its map files, then each point's images, then its model's
     * Android bundle, in that order.
     */
    private fun downloadUnityLevel(
        details: PopMapDetailsServer,
        downloadables: MutableList<Downloadable>,
        context: Context,
        unityLevel: UnityDataLevelServer
    ) {
        unityLevel.map?.let { map ->
            downloadUnityLevelMap(details, downloadables, context, map)
        }

        unityLevel.points?.let { unityPoints ->
            unityPoints.forEach { unityPoint ->
                downloadUnityPoint(details, downloadables, context, unityPoint)
            }
        }

        unityLevel.model?.let { model ->
            downloadUnityModel(details, downloadables, context, model)
        }
    }

    fun getFullDownloadables(context: Context, details: PopMapDetailsServer): List<Downloadable> {
        // Seven positional trues fill transportMap through video, and clusterIcons keeps its
        // default, so every category is included.
        return createDownloadables(context, details, true, true, true, true, true, true, true)
    }

    fun getLightDownloadables(context: Context, details: PopMapDetailsServer): List<Downloadable> {
        // In order these are transportMap, headerPictures, contentMapImages, pointPictures and
        // pointIcons true, audio false, video false, and clusterIcons true. The light list is
        // therefore the full traversal without audio and video files.
        return createDownloadables(context, details, true, true, true, true, true, false, false, true)
    }

    /**
     * Resolves to filesDir/uid/<last path segment of url>. For example, uid abc and a url whose
     * path is /media/pic.png give filesDir/abc/pic.png, since query and folders are dropped. Two
     * links sharing a final segment therefore share one destination.
     */
    fun extractFile(context: Context, uid: String, url: String): File {
        val baseDir = context.filesDir
        val packageDir = File(baseDir.absolutePath + File.separator + uid)
        val file = File(packageDir, Uri.parse(url).lastPathSegment ?: "")
        // Both checks compare canonical paths, so a uid or segment containing ".." or resolving
        // through a link outside the expected folder fails this require with
        // IllegalArgumentException.
        require(isWithin(baseDir, packageDir) && isWithin(packageDir, file)) {
            "Download destination is outside of the files directory"
        }
        return file
    }

    private fun isWithin(parent: File, child: File): Boolean {
        val parentPath = parent.canonicalPath
        val childPath = child.canonicalPath
        // Appending the separator stops a sibling with a shared prefix from passing. With parent
        // /data/files/abc, the child /data/files/abcd/x fails while /data/files/abc/x passes; an
        // equal path also passes.
        return childPath == parentPath || childPath.startsWith(parentPath + File.separator)
    }

    /**
     * all returns true for an empty list, so a map with no listed assets counts as present.
     */
    fun allFileExists(downloadables: List<Downloadable>) = downloadables.all { it.destination.exists() }

    /**
     * Builds both lists anew on each call and checks the full list first. The light list comes
     * from the same traversal minus audio and video, so a complete full list always implies a
     * complete light one. Exceptions from building the lists reach the caller.
     */
    fun getPopmapDetailsState(context: Context, details: PopMapDetailsServer? = null) =
        when {
            details == null ->
                DownloadState.NONE
            allFileExists(getFullDownloadables(context = context, details = details)) ->
                DownloadState.DOWNLOADED_FULL
            allFileExists(getLightDownloadables(context = context, details = details)) ->
                DownloadState.DOWNLOADED_LIGHT
            else ->
                DownloadState.NONE
        }
}
