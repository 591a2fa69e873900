/*
 * Builds the autoplay items for one level of a locally stored map. find blocks on the local fetch
 * use case, picks the level whose id matches, and maps that level's points through the list
 * extension. The list extension first drops points that have no audio or no coords, then converts
 * each remaining point with the single-point mapper. Audio and cover file paths are built under
 * the app's files directory from each resource's uid and file name.
 */
package io.belrenix.pop_app_android.map.autoplay

import android.content.Context

import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import kt.belrenix.autoplay.AutoPlayItemsStorage
import kt.belrenix.autoplay.model.AutoPlayCoords
import kt.belrenix.autoplay.model.AutoPlayItem
import kt.belrenix.autoplay.model.BeaconItem
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AudioItem

class AutoPlayItemsStorageProvider @Inject constructor(
    private val appResourceRepository: AppResourceRepository,
    private val belrenixFetchLocalPopMapDetailsUseCase: BelrenixFetchLocalPopMapDetailsUseCase
) : AutoPlayItemsStorage {

    /**
     * Returns an empty name and an empty list if the fetch fails, no level has this id, or the
     * level has no points.
     */
    override fun find(uid: String, levelId: Int): Pair<String, List<AutoPlayItem>> {
        // runBlocking holds the calling thread until the suspend use case returns.
        return runBlocking {
            val popmapDetails = belrenixFetchLocalPopMapDetailsUseCase.invoke(uid).getOrNull()
            val level = popmapDetails?.levels?.firstOrNull { level -> level.id == levelId }
            Pair(
                level?.name ?: "",
                level?.points
                    ?.toAutoPLayItems(appResourceRepository.context)
                    ?: emptyList()
            )
        }
    }

    // Map Point to AutoPlayItem
    private fun Point.toAutoPlayItem(context: Context): AutoPlayItem {

        // These checks throw for a point without contents, audios or coords; the list mapper
        // removes such points beforehand.
        if (this.contents == null) {
            throw IllegalStateException("Point should have at least one audio and coords")
        }
        if (this.contents?.audios.isNullOrEmpty() || this.coords == null) {
            throw IllegalStateException("Point should have at least one audio and coords")
        }

        // Audios are ordered by pos and only the first is kept, so audios with pos 2 and 0 yield
        // the pos 0 audio. Its cover is the point's first image, or "" when it has none.
        val audioItem = this.contents?.audios?.sortedBy { it.pos }?.map { audio ->
            AudioItem(
                audioTitle = audio.title,
                audioPath = context.filesDir.absolutePath + File.separator + audio.uid + File.separator + Utility.getNameFromPath(audio.file),
                audioUrl = audio.file,
                audioSize = audio.fileSize,
                audioCoverImage = this.contents?.images?.firstOrNull()?.let { coverImage ->
                    context.filesDir.absolutePath + File.separator + coverImage.uid + File.separator + Utility.getNameFromPath(
                        coverImage.file
                    )
                } ?: ""
            )
        }?.first()

        // The !! on coords and audioItem depend on the checks above having passed.
        return AutoPlayItem(
            id = this.id,
            coords = AutoPlayCoords(this.coords!!.lat, this.coords!!.lng),
            radius = this.radius,
            bearing = this.bearing,
            title = this.title,
            path = audioItem!!.audioPath,
            url = audioItem.audioUrl,
            size = audioItem.audioSize,
            coverPath = audioItem.audioCoverImage,
            beacon = this.beacon?.let {
                BeaconItem(it.rssi, it.uuid, it.minor, it.type)
            }
        )
    }

    // Map Point list to AutoPlayItem list
    private fun List<Point>.toAutoPLayItems(context: Context): List<AutoPlayItem> {
        // This filter mirrors the single-point mapper's checks, so invalid points are skipped
        // rather than throwing.
        return this@toAutoPLayItems.filter { it.contents?.audios?.isNotEmpty() == true && it.coords != null }
            .map { it.toAutoPlayItem(context) }
    }
}
