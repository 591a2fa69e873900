/*
 * Builds the content of a map screen from a popmap's stored details: per-level markers, cards,
 * clusters, level descriptions and UI configs, plus a header and grouped POI lists, all narrowed
 * by a search text. The invoke entry point runs the whole assembly on a dispatcher and turns any
 * exception into a critical PgError on the left of an Either. createMapContent reads account,
 * popmap, star point, user POI and marketplace data from the repositories, builds each piece
 * through the private helpers, and merges home, star point, user POI and product items into the
 * first level only when that level is outdoor. The caller's bitmap LruCache is handed to the
 * converters that draw marker icons and card images.
 */
package io.belrenix.pop_app_android.map.usecases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.modeladapters.toHeaderItem
import io.belrenix.pop_app_android.modeladapters.toMapCard
import io.belrenix.pop_app_android.modeladapters.toMapClusters
import io.belrenix.pop_app_android.modeladapters.toMapLevel
import io.belrenix.pop_app_android.modeladapters.toMarker
import io.belrenix.pop_app_android.modeladapters.toPoiItem
import io.belrenix.pop_app_android.modeladapters.toPopmapProductMapCard
import io.belrenix.pop_app_android.modeladapters.toPopmapProductMarker
import io.belrenix.pop_app_android.modeladapters.toUiConfig
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.PopmapMarketPlace
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Level
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MapModeContent
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.MarkerEnum
import kt.belrenix.common.models.PoiGroup
import kt.belrenix.common.models.PoiItem
import kt.belrenix.common.models.toReadable

/**
 * Injected use case whose helpers all read the shared context field; it holds no other mutable
 * state between calls.
 */
class MapModeContentUseCase @Inject constructor(
    appResourceRepository: AppResourceRepository,
    private val popMapsRepository: PopMapsRepository,
    private val accountsRepository: AccountsRepository,
    private val starpointsRepository: StarpointsRepository,
    private val usersRepository: UsersRepository,
    private val popmapMarketPlaceRepository: PopmapMarketPlaceRepository,
    private val museumHeadSetManager: MuseumHeadSetManager
) {
    /**
     * Taken once from the resource repository and passed to the model adapters that need
     * resources.
     */
    val context: Context = appResourceRepository.context

    /**
     * Runs on Dispatchers.IO unless told otherwise, so repository reads and bitmap work leave the
     * caller's thread. Any exception becomes a left value with severity CRITICAL and domain
     * NETWORK, whatever its cause. This includes a missing map style and a null live-position
     * flag, both thrown inside createMapContent.
     */
    suspend operator fun invoke(
        popMapDetails: PopmapDetails,
        queryText: String,
        bitmapCache: LruCache<String, Bitmap>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) : Either<PgError, MapModeContent> {
        return withContext(dispatcher) {
            try {
                createMapContent(
                    popMapDetails,
                    queryText,
                    bitmapCache
                ).right()
            } catch (e: Exception) {
                PgError(
                    PgError.Severity.CRITICAL,
                    PgError.Category.BELRENIX_DETAILS,
                    PgError.Domain.NETWORK,
                    e
                ).left()
            }
        }
    }

    /**
     * Yields either one cluster map per level or nothing at all. For example, with three levels
     * where only the second has clusters, three entries come back, one per level, and the other
     * two are built from levels without clusters. With no clustered level, the list is empty.
     */
    private fun createClusters(
        levels: List<Level>,
        uid: String,
        brandingColor: Int,
        bitmapCache: LruCache<String, Bitmap>
    ): List<Map<Int, List<MapMarker>>> {
        return if (levels.any { !it.clusters.isNullOrEmpty() }) levels.map {
                it.toMapClusters(context, uid, brandingColor, bitmapCache)
            } else {
            emptyList()
        }
    }

    /**
     * Reads all sources first, then builds per-level lists in level order, so every per-level list
     * lines up by index with mapLevels.
     */
    private fun createMapContent(
        popMapDetails: PopmapDetails,
        queryText: String,
        bitmapCache: LruCache<String, Bitmap>
    ): MapModeContent {
        val uid = popMapDetails.uid
        val langId = popMapDetails.languageId
        // The account branding's primary colour tints every marker and card below, except the POI
        // list items drawn in black.
        val brandingColor = AppColorUtils.getPrimaryColor(accountsRepository.getBranding())
        // A null level list becomes empty. The indexed lambdas further down never run then, so
        // mapLevels[0] is only read when a first level exists.
        val levels = popMapDetails.levels ?: emptyList()
        val currentAccountId = accountsRepository.getCurrentAccountId()
        val popmap = popMapsRepository.getAccountPopMap(
            accountId = currentAccountId,
            popmapId = popMapDetails.id
        )
        val autoPlay = popmap.isAutoplay
        val home = popmap.home
        val isPluggedIn = museumHeadSetManager.checkIsPluggedIn()
        val canDisableHeadPhones = museumHeadSetManager.canDisableHeadphones()
        val isQuizEnabled = popMapDetails.quiz != null
        // Prompting happens only when headphones may be disabled and a headset is currently
        // plugged in.
        val promptUserForHeadphones = canDisableHeadPhones && isPluggedIn
        val livePositionOn = popmap.livePosition
        // One UI config per level; the !! on livePosition throws when the popmap has no value, and
        // invoke reports that as an error.
        val uiConfigs = levels.map {
            it.toUiConfig(
                autoPlay,
                autoPlay,
                isQuizEnabled,
                true,
                true,
                promptUserForHeadphones,
                isPluggedIn,
                livePositionOn!!,
                false,
                false,
                false,
                true
            )
        }
        // error() throws IllegalStateException when the style URL is absent, which aborts the
        // whole build.
        val mapStyle = popMapDetails.mapStyleUrl ?: error("No map style")
        val starPoints = starpointsRepository.getStarpointsForPopMap(popMapDetails.id)
        val userPois = usersRepository.getUserPoi()
        val productsMarketPlace = popmapMarketPlaceRepository.getPopMapMarketPlaces(popMapDetails.id)
        // Per-level markers and cards, already filtered by the query against title, artist and
        // number.
        val markersAndCardsForLevels = createMarkersAndCards(levels, queryText, brandingColor, bitmapCache)

        // Home, star point and user POI items belong to no level; they are filtered by query and
        // attached to level 0 below.
        var (pinArt, cardsArt) = createMarkersAndCards(
            home,
            starPoints,
            userPois,
            queryText,
            uid,
            langId,
            brandingColor,
            bitmapCache
        )

        // Marketplace products are not filtered by the query text.
        val (infoMarkers, infoCards) = productsMarketPlace.createMarkersAndCards(levels, brandingColor, bitmapCache)
        val listItems = createListGroup(levels, starPoints, userPois, queryText, brandingColor, bitmapCache)
        val headerItem = popMapDetails.header?.toHeaderItem(context)
        val clusters = createClusters(levels, uid, brandingColor, bitmapCache)
        val mapLevels = createMapLevels(levels, uid)
        // Level 0, when outdoor, gets the extra markers appended after its own. Example: 4
        // matching points, home plus 2 matching star points, and 3 products give 4 + 3 + 3 = 10
        // markers on level 0. Other levels keep only their own.
        var pins = markersAndCardsForLevels.mapIndexed { index, pair ->
            pair.first + if (index == 0 && mapLevels[0].type == MapSdk.OUTDOOR) {
                val point = pinArt
                val product = infoMarkers
                point + product
            } else {
                listOf()
            }
        }
        // Same merge as for pins, applied to cards, so marker and card lists stay aligned per
        // level.
        var cardsList = markersAndCardsForLevels.mapIndexed { index, pair ->
            pair.second + if (index == 0 && mapLevels[0].type == MapSdk.OUTDOOR) {
                val point = cardsArt
                val product = infoCards
                point + product
            } else listOf()
        }

        return MapModeContent(
            uid = uid,
            mapStyle = mapStyle,
            levels = mapLevels,
            markers = pins,
            clusters = clusters,
            cards = cardsList,
            uiConfigs = uiConfigs,
            header = headerItem,
            pois = listItems
        )
    }

    /**
     * isUnityQuiz keeps its default of false at the only call here.
     */
    private fun createMapLevels(
        levels: List<Level>,
        uid: String,
        isUnityQuiz: Boolean = false
    ): List<MapLevel> {
        return levels.map { it.toMapLevel(context, uid, isUnityQuiz) }
    }

    /**
     * Produces one marker and one card per product, in product order. A card borrows its image
     * from the matching point's map card.
     */
    private fun List<PopmapMarketPlace>.createMarkersAndCards(
        levels: List<Level>,
        brandingColor: Int,
        lruCache: LruCache<String, Bitmap>
    ): Pair<List<MapMarker>, List<MapCard>> {
        val marketplaceProducts = this
        val markersFromPopmapMarketPlace =  marketplaceProducts.map {
            it.toPopmapProductMarker(brandingColor)
        }
        val cardsFromPopmapMarketPlace =  marketplaceProducts.map { product ->
            val point = levels.flatMap { l -> l.points ?: listOf() }.lastOrNull { it.id == product.point_id }
            val imagePath = point?.let {
                // An empty path is used when no point matches or the point yields no card.
                it.toMapCard(context = context, color = brandingColor, navEnabled = false, lruCache = lruCache)?.imgPath
            } ?: ""
            product.toPopmapProductMapCard(brandingColor, imagePath)
        }
        return Pair(markersFromPopmapMarketPlace, cardsFromPopmapMarketPlace)
    }

    /**
     * Overload for items not tied to a level; home comes first when present, then star points,
     * then user POIs.
     */
    private fun createMarkersAndCards(
        home: Home?,
        starPoints: List<StarPoint>,
        userPois: List<UserPoi>,
        queryText: String,
        uid: String,
        lang: Int,
        brandingColor: Int,
        bitmapCache: LruCache<String, Bitmap>
    ): Pair<List<MapMarker>, List<MapCard>> {
        val markers = mutableListOf<MapMarker>()
        home?.let {
            markers += it.toMarker(
                context = context,
                color = brandingColor,
                langId = lang,
                lruCache = bitmapCache
            )
        }
        markers += starPoints.map { it.toMarker(context = context, color = brandingColor, langId = lang, lruCache = bitmapCache) }
        markers += userPois.map { it.toMarker(context = context, color = brandingColor, lruCache = bitmapCache) }
        // Markers are matched on name while cards below are matched on title. Because of that, the
        // two lists are filtered independently and may differ in length.
        val filteredMarkers = markers.filter { it.name.contains(queryText, ignoreCase = true) }.toMutableList()

        val cards = mutableListOf<MapCard>()
        home?.let {
            cards += it.toMapCard(context = context, color = brandingColor, uid = uid, langId = lang)
        }
        cards += starPoints.map { it.toMapCard(context = context, color = brandingColor, uid = uid, langId = lang) }

        cards += userPois.map { it.toMapCard(uid = uid, color = brandingColor) }
        val filteredCards = cards.filter { it.title.contains(queryText, ignoreCase = true) }.toMutableList()

        return filteredMarkers to filteredCards
    }

    /**
     * Returns one group list per level. Each list holds that level's matching points grouped by
     * POI type, followed by the shared star point and user POI group.
     */
    private fun createListGroup(
        levels: List<Level>,
        starPoints: List<StarPoint>,
        userPois: List<UserPoi>,
        queryText: String,
        brandingColor: Int,
        bitmapCache: LruCache<String, Bitmap>
    ): List<List<PoiGroup>> {
        // Points with no POI type fall into a group keyed "Other" before the name is made
        // readable.
        val list = levels.map { level ->
            // group matching points by their poi type
            level
                .points
                .orEmpty()
                .filter({ it.title.contains(queryText, ignoreCase = true) }
                ).groupBy(
                    { it.poiType ?: "Other" }
                ).map { entry ->
                val items = entry.value.map { it.toPoiItem(context, Color.BLACK, lruCache = bitmapCache) }
                // groupBy never creates an empty group, so first() always finds an item.
                val group = PoiGroup(
                    name = entry.key,
                    childrenItems = items,
                    icon = items
                        .first()
                        .icon
                )
                // Only the name changes; the items and icon stay as built.
                group.copy(
                    name = group.toReadable()
                )
            } + addOtherGroup(starPoints, userPois, queryText, brandingColor, bitmapCache = bitmapCache)
        }
        return list
    }

    /**
     * Collects star points and user POIs into a single group. It returns an empty list rather than
     * an empty group when nothing matches the query. The same group is appended to every level's
     * list.
     */
    private fun addOtherGroup(
        starPoints: List<StarPoint>,
        userPois: List<UserPoi>,
        queryText: String,
        brandingColor: Int,
        bitmapCache: LruCache<String, Bitmap>
    ): List<PoiGroup> {
        val otherItems = mutableListOf<PoiItem>()
        if (starPoints.isNotEmpty()) {
            otherItems += starPoints.map {
                // Star point icons are drawn with langId -1, unlike the markers built for the map.
                PoiItem(
                    id = it.id,
                    name = it.name,
                    type = MarkerEnum.STAR_POINT,
                    icon = it.toMarker(
                        context = context,
                        color = brandingColor,
                        langId = -1,
                        lruCache = bitmapCache
                    ).bitMap
                )
            }
        }
        if (userPois.isNotEmpty()) {
            otherItems += userPois.map {
                PoiItem(
                    id = it.id,
                    name = it.name,
                    type = MarkerEnum.USER_POINT,
                    icon = it.toMarker(
                        context = context,
                        color = brandingColor,
                        lruCache = bitmapCache
                    ).bitMap
                )
            }
        }
        // Filtering happens after icon creation, so bitmaps are made even for items that end up
        // dropped.
        val filteredItems = otherItems.filter { it.name.contains(queryText, ignoreCase = true) }
        return if (filteredItems.isNotEmpty()) listOf(
            PoiGroup(
                name = "Other",
                childrenItems = filteredItems,
                icon = filteredItems.first().icon
            )
        )
        else listOf()
    }

    /**
     * For each level, a point matches when the query appears in its title, artist or number. For
     * example, "12" matches num 12, num 112, or a title containing "12".
     */
    private fun createMarkersAndCards(
        levels: List<Level>,
        queryText: String,
        brandingColor: Int,
        bitmapCache: LruCache<String, Bitmap>
    ): List<Pair<List<MapMarker>, MutableList<MapCard>>> {
        val mapLevels = levels
        return mapLevels.map {
            val points = it.points.orEmpty().filter { point ->
                point.title.contains(queryText, ignoreCase = true) ||
                        point.artist?.contains(queryText, ignoreCase = true) == true ||
                        point.num?.toString()?.contains(queryText, ignoreCase = true) == true
            }

            val markers = points.map { point ->
                point.toMarker(
                    context = context,
                    color = brandingColor,
                    lruCache = bitmapCache
                )
            }.toMutableList()
            val cards = points.map { point ->
                point.toMapCard(
                    context = context,
                    color = brandingColor,
                    navEnabled = it.type.contains("outdoor", ignoreCase = true),
                    lruCache = bitmapCache
                )
            }.toMutableList()

            // Links are not filtered by the query. Each one takes the title and description of the
            // level its levelOut id points to, or null when no level has that id.
            val linkMarkers = it.links?.map { link ->
                link.toMarker(
                    context, brandingColor,
                    mapLevels.find { l -> l.id == link.levelOut }?.title,
                    mapLevels.find { l -> l.id == link.levelOut }?.description,
                    lruCache = bitmapCache
                )
            } ?: listOf()

            // Link markers come after point markers; no cards are made for links.
            markers.addAll(linkMarkers)
            markers to cards
        }
    }
}
