package io.belrenix.pop_app_android.map.interactor

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.LruCache

import androidx.core.app.ActivityCompat

import arrow.core.Either

import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.map.usecases.CreateUnityConfigUseCase
import io.belrenix.pop_app_android.map.usecases.MapCreateUserPoiUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindAdvertSpotUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindPointByNumUseCase
import io.belrenix.pop_app_android.map.usecases.MapGuideLivePositionsUseCase
import io.belrenix.pop_app_android.map.usecases.MapModeContentUseCase
import io.belrenix.pop_app_android.map.usecases.MapSaveUserPoiUseCase
import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import io.belrenix.pop_app_android.modeladapters.toLocationsBoundingBoxes
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import io.reactivex.Flowable

import javax.inject.Inject

import kt.belrenix.common.models.AdvertSpotItem
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MapModeContent
import kt.belrenix.common.models.MarkerEnum

/**
 * Each uid-based method fetches the local map details again on every call and returns any fetch
 * error unchanged, without calling its use case.
 */
class MapInteractor @Inject constructor(
        private val belrenixFetchLocalPopMapDetailsUseCase: BelrenixFetchLocalPopMapDetailsUseCase,
        private val mapSaveUserPoiUseCase: MapSaveUserPoiUseCase,
        private val mapCreateUserPoiUseCase: MapCreateUserPoiUseCase,
        private val mapModeContentUseCase: MapModeContentUseCase,
        private val mapGuideLivePositions: MapGuideLivePositionsUseCase,
        private val mapFindPointByNumUseCase: MapFindPointByNumUseCase,
        private val mapFindAdvertSpotUseCase: MapFindAdvertSpotUseCase,
        private val createUnityConfigUseCase: CreateUnityConfigUseCase,
        private val accountsRepository: AccountsRepository,
        private val appResourceRepository: AppResourceRepository
) {

    /**
     * Sized by the bitmaps' bytes, so this caps the cache at 4 MiB. The same cache instance is
     * passed to both the mode-content and live-guide use cases, so bitmaps cached by one are
     * visible to the other.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(4 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * The content last built for the map and the guide markers last received, with their map's
     * uid: what the map shows, so a tapped marker is looked up among them. A cluster marker gets a
     * new id on every build, so it can only be found in the build that is shown.
     */
    @Volatile
    private var shownContent: MapModeContent? = null
    @Volatile
    private var shownGuides: Pair<String, List<MapMarker>>? = null

    fun getBranding(): Either<PgError, BrandingData> {
        return try {
            Either.Right(accountsRepository.getBranding())
        } catch (e: Exception) {
            Either.Left(PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.BELRENIX_ACCOUNT,
                    PgError.Domain.INCONSISTENT_STATE,
                    e
            ))
        }
    }

    suspend fun findInstalledMapBboxData(uid: String): Either<PgError, Pair<String, List<List<Coords>>>> {
        return when (val localPopMapDetails = belrenixFetchLocalPopMapDetailsUseCase(uid)) {
            is Either.Left -> Either.Left(localPopMapDetails.value)
            is Either.Right -> {
                val popMapDetails = localPopMapDetails.value
                // Callers always get a non-null String, even when the details carry no style URL.
                val mapStyleUrl = popMapDetails.mapStyleUrl ?: ""
                val bboxes = popMapDetails.toLocationsBoundingBoxes()
                Either.Right(Pair(mapStyleUrl, bboxes))
            }
        }
    }

    suspend fun getMapModeContentLayer(uid: String, queryText: String): Either<PgError, MapModeContent> {
        return when (val localPopMapDetails = belrenixFetchLocalPopMapDetailsUseCase(uid)) {
            is Either.Left -> Either.Left(localPopMapDetails.value)
            is Either.Right -> mapModeContentUseCase(localPopMapDetails.value, queryText, bitmapCache)
                .onRight { shownContent = it }
        }
    }

    suspend fun createUserPoi(coordinate: Coords): Either<PgError, UserPoi> {
        return mapCreateUserPoiUseCase(coordinate)
    }

    suspend fun saveUserPoi(userPoi: UserPoi): Either<PgError, UserPoi> {
        return mapSaveUserPoiUseCase(userPoi)
    }

    suspend fun listenLiveGuidePosition(uid: String): Flowable<Pair<List<MapMarker>, List<MapCard>>> {
        return when (val localPopMapDetails = belrenixFetchLocalPopMapDetailsUseCase(uid)) {
            is Either.Left -> Flowable.error(localPopMapDetails.value.exception)
            is Either.Right -> mapGuideLivePositions(localPopMapDetails.value, bitmapCache)
                .doOnNext { shownGuides = uid to it.first }
        }

    }

    /**
     * The selection of a marker the map shows, and the zoom onto it. A marker picked by its number
     * or on the 3D map comes without a type, and then a marker of any type matches. A marker that
     * isn't shown (e.g. id -1, to clear the selection) gives a selection without coords or type,
     * and no zoom.
     */
    fun findMarkerSelection(uid: String, markerId: Int, type: MarkerEnum?): Pair<MapMarkerSelectionState, ZoomState?> {
        val marker = shownContent?.takeIf { it.uid == uid }?.markers?.flatten()
            ?.firstOrNull { it.id == markerId && (type == null || it.type == type) }
        val selection = MapMarkerSelectionState(coords = marker?.coords, markerId = markerId, type = marker?.type)
        return selection to selection.coords?.let { ZoomState(coords = it) }
    }

    /**
     * Like findMarkerSelection, among the guides' live positions; the selection stays a guide's
     * even when that guide's position isn't known.
     */
    fun findGuideSelection(uid: String, markerId: Int): Pair<MapMarkerSelectionState, ZoomState?> {
        val marker = shownGuides?.takeIf { it.first == uid }?.second
            ?.firstOrNull { it.id == markerId && it.type == MarkerEnum.GUIDE }
        val selection = MapMarkerSelectionState(coords = marker?.coords, markerId = markerId, type = MarkerEnum.GUIDE)
        return selection to selection.coords?.let { ZoomState(coords = it) }
    }

    /**
     * Zooms onto a tapped cluster, one step past the deepest cluster zoom of its level, where the
     * single points show: zooms 10 and 12 give 12.4. Null when no shown cluster has this id.
     */
    fun findClusterZoomState(uid: String, markerId: Int): ZoomState? {
        fun MapMarker.isThisCluster() = id == markerId && type == MarkerEnum.CLUSTER
        val levelClusters = shownContent?.takeIf { it.uid == uid }?.clusters
            ?.firstOrNull { zooms -> zooms.values.any { markers -> markers.any { it.isThisCluster() } } }
            ?: return null
        val cluster = levelClusters.values.flatten().first { it.isThisCluster() }
        return ZoomState(coords = cluster.coords, zoom = levelClusters.keys.max() + 0.4f)
    }

    suspend fun findPoiByNum(uid: String, num: String): Either<PgError, Point> {
        return when (val localPopMapDetails = belrenixFetchLocalPopMapDetailsUseCase(uid)) {
            is Either.Left -> Either.Left(localPopMapDetails.value)
            is Either.Right -> mapFindPointByNumUseCase(localPopMapDetails.value, num)
        }
    }

    suspend fun findUnityConfig(uid: String): Either<PgError, Pair<String, String>> {
        return createUnityConfigUseCase(uid)
    }

    suspend fun findAdvertSpotUseCase(uid: String, coords: Coords): Either<PgError, AdvertSpotItem> {
        return when (val localPopMapDetails = belrenixFetchLocalPopMapDetailsUseCase(uid)) {
            is Either.Left -> Either.Left(localPopMapDetails.value)
            is Either.Right -> mapFindAdvertSpotUseCase(localPopMapDetails.value, coords)
        }
    }

    fun addPopMapsToAcceptedAutoPlayList(id: String) {
        accountsRepository.addPopMapsToAcceptedAutoPlayList(id)
    }

    fun hasAcceptedAutoplayPopMapsList(uid: String): Boolean {
        // A null accepted list means no map has been accepted, so the answer is false.
        return accountsRepository.getAcceptedAutoplayPopMapsList()?.contains(uid)
                ?: false
    }

    /**
     * This is true only when both fine and coarse location are granted. If either one is denied,
     * it returns false.
     */
    fun hasAcceptedAutoPlayPermissions(): Boolean {
        return PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(appResourceRepository.context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(appResourceRepository.context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
