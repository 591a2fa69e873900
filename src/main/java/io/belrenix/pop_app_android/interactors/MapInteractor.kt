/*
 * Turns the stored popmap details and several repositories into what the map screens show: list
 * groups, map layers with markers and cards, walks, products, guides and advert spots. It also
 * sends popmap events to Firebase. getMap must succeed first, because it stores the details in
 * popMapDetails, and most other methods fail, or skip their work, while that field is null.
 * getBranding replaces the default colours used by later marker and card builders. Most work is
 * wrapped in RxJava Single or Flowable sources, so it runs at subscription, and the details field
 * is read at that time, not when the source is built.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import com.here.android.mpa.common.GeoCoordinate
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.LocationHelper
import io.belrenix.pop_app_android.apputils.MapUtils
import io.belrenix.pop_app_android.modeladapters.coordToBoundingBox
import io.belrenix.pop_app_android.modeladapters.boundingBoxcontains
import io.belrenix.pop_app_android.modeladapters.toDetailsStopTimeItem
import io.belrenix.pop_app_android.modeladapters.toGuideDbModels
import io.belrenix.pop_app_android.modeladapters.toGuideMapCards
import io.belrenix.pop_app_android.modeladapters.toGuideMarkers
import io.belrenix.pop_app_android.modeladapters.toHeaderItem
import io.belrenix.pop_app_android.modeladapters.toLevelsBoundingBoxes
import io.belrenix.pop_app_android.modeladapters.toListModeItem
import io.belrenix.pop_app_android.modeladapters.toMapCard
import io.belrenix.pop_app_android.modeladapters.toMapCardV2
import io.belrenix.pop_app_android.modeladapters.getSoundDownloadableDestinationPath
import io.belrenix.pop_app_android.modeladapters.toMapClusters
import io.belrenix.pop_app_android.modeladapters.toMapLevel
import io.belrenix.pop_app_android.modeladapters.toMapWalkItems
import io.belrenix.pop_app_android.modeladapters.toMarker
import io.belrenix.pop_app_android.modeladapters.toProductDetails
import io.belrenix.pop_app_android.modeladapters.toProductMapCard
import io.belrenix.pop_app_android.modeladapters.toProductMarker
import io.belrenix.pop_app_android.modeladapters.toWalkMapCards
import io.belrenix.pop_app_android.modeladapters.toWalkMapLevel
import io.belrenix.pop_app_android.modeladapters.toWalkMapMaprkers
import io.belrenix.pop_app_android.modeladapters.updateWith
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Guide
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.MessageBox
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Point
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Walk
import io.belrenix.pop_app_android.v2.mapflow.model.AdvertSpotItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import io.belrenix.pop_app_android.v2.mapflow.model.ListModeContent
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker
import io.belrenix.pop_app_android.v2.mapflow.model.MapModeContent
import io.belrenix.pop_app_android.v2.mapflow.model.MapQuery
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kt.LogEventFirebaseTracker
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.server.NetworkClient
import kt.belrenix.server.model.bodyRequest.BodyRequestFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Built by injection; holds mutable state (the popmap details, branding and drawable cache), so
 * one instance's results depend on which loaders have already succeeded.
 */
class MapInteractor @Inject constructor(
  val context: Context,
  private val accountRepository: AccountsRepository,
  private val popMapsRepository: PopMapsRepository,
  private val usersRepository: UsersRepository,
  private val starpointsRepository: StarpointsRepository,
  private val resourcesRepository: ResourcesRepository,
  private val popmapMarketPlaceRepository: PopmapMarketPlaceRepository,
  private val resources: AppResourceRepository,
  private val apiClient: NetworkClient,
  private val marketPlaceInteractor: MarketPlaceInteractor,
  private val logEventTracker: LogEventFirebaseTracker
) {

  /**
   * Set by getMap on success and read inside callables at subscription time, so a Single built
   * earlier still sees a value assigned later.
   */
  var popMapDetails: PopmapDetailsV60? = null

  /**
   * Handed to every adapter function that takes a drawablesCache argument, so those builders share
   * one map for as long as this interactor lives.
   */
  val drawablesCache = mutableMapOf<String, Drawable>()
  private var advertSpotDeactivationStartTime = 0L
  private val ADVERT_SPOT_DEACTIVATION_TIME = 10000L

  /**
   * Default colours stay in use until getBranding succeeds; a failed getBranding leaves the
   * previous value in place.
   */
  private var branding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")

  fun getBranding(): Single<BrandingData> {
    // The field is updated only in doOnSuccess, so an error from the repository leaves the current
    // branding unchanged.
    return Single.fromCallable { accountRepository.getBranding() }.doOnSuccess { branding = it }
  }

  /**
   * A null uid fails at once without touching the repository; a missing local record makes the
   * callable throw, so the Single errors and popMapDetails keeps its old value.
   */
  fun getMap(uId: String?): Single<PopmapDetailsV60> {
    if (uId != null) {
      return Single.fromCallable { popMapsRepository.getLocalPopmapDetails(uId) ?: throw IllegalStateException("Details can't be null, uid=$uId") }
        .doOnSuccess { popMapDetails = it }
    } else {
      return Single.error(IllegalStateException("uid details can't be NULL"))
    }
  }

  /**
   * Yields the message box only while the repository reports it unseen; a seen box, missing
   * details or a missing box all lead to null from the callable.
   */
  fun getMessageBoxUnseen(uId: String?): Single<MessageBox?> {
    if (uId != null) {
      return Single.fromCallable {
        // run is called on a nullable receiver, so the seen check still runs when the details or
        // the message box is absent.
        popMapsRepository.getLocalPopmapDetails(uId)?.messageBox.run {
          if (!popMapsRepository.isMessageBoxSeen(uId)) this else null
        }
      }
    } else return Single.error(IllegalStateException("uid details can't be NULL"))
  }

  /**
   * Only records the seen flag; it does not touch popMapDetails, so it works before getMap has
   * been called.
   */
  fun setMessageBoxSeen(uId: String?): Completable {
    if (uId != null) {
      return Completable.fromCallable { popMapsRepository.setMessageBoxSeen(uId) }
    } else return Completable.error(IllegalStateException("uid details can't be NULL"))
  }

  /**
   * The null check happens when the method is called, but the details are read again with !! at
   * subscription, so clearing the field in between throws inside the Single.
   */
  fun getListGroupItemModes(query: MapQuery): Single<ListModeContent> {
    if (popMapDetails == null)
      return Single.error(IllegalStateException("Popmap details can't be NULL"))

    return Single.fromCallable {
      val popmapDetails = popMapDetails!!
      val details = popmapDetails.levels.mapNotNull { level ->
        GroupItem(
          level.id,
          level.title,
          level.points.filter { it.viewType?.let { type -> Regex("all|list").containsMatchIn(type) } ?: true && it.title.contains(query.queryText, true) }.map {
            it.toListModeItem(context, level.title, AppColorUtils.getPrimaryColor(branding), drawablesCache = drawablesCache)
          }
        )
      }.filter { it.childrenItems.isNotEmpty() }.toMutableList()

      // Home, starpoints and user POIs are gathered into one list, then split by groupName below.
      val stars = mutableListOf<ItemList>()

      popmapDetails.home?.let {
        stars.add(it.toListModeItem(context, popmapDetails.uid, popmapDetails.languageId))
      }
      starpointsRepository.getStarpointsForPopMap(popmapDetails.id).forEach {
        stars.add(it.toListModeItem(context, popmapDetails.uid, popmapDetails.languageId, AppColorUtils.getSecondaryColor(branding), drawablesCache))
      }

      usersRepository.getUserPoi().forEach {
        stars.add(it.toListModeItem(context, popmapDetails.uid, popmapDetails.languageId, AppColorUtils.getSecondaryColor(branding), drawablesCache))
      }

      // Sorting before grouping makes each group's children appear in title order.
      if (stars.size > 1)
        stars.sortBy { it.title }
      val filteredStars = stars.filter { it.title.contains(query.queryText, true) }
      // Groups keep the order in which each groupName first appears, take the icon of that first
      // item and use id -1. Example: sorted items A(g1), B(g2), C(g1) give g1[A, C] and g2[B].
      val starGroups = filteredStars.distinctBy { it.groupName }.map { GroupItem(-1, it.groupName, filteredStars.filter { i-> i.groupName == it.groupName }, it.icon) }.toMutableList()

      // Both lists are built in full before the query flags are applied, so repository reads
      // happen even when their results are discarded.
      if (!query.isPoints) {
        details.clear()
      }

      // Special points are dropped either when not requested or for indoor queries, whatever
      // isSpecialPoints says in that case.
      if (!query.isSpecialPoints || query.isIndoor) {
        starGroups.clear()
      }

      // Level groups come first, then star groups; the header is null when the details have none.
      ListModeContent(popmapDetails.header?.let { it.toHeaderItem(context, popmapDetails.uid) }, details + starGroups)
    }
  }

  fun getMapLayers(query: MapQuery): Single<MapModeContent> {
    if (popMapDetails == null)
      return Single.error(IllegalStateException("Popmap details can't be NULL "))

    return Single.fromCallable {
      val popmapDetails = popMapDetails!!
      val home = popmapDetails.home
      val starpoints = starpointsRepository.getStarpointsForPopMap(popmapDetails.id)
      val userPois = usersRepository.getUserPoi()
      // Builds one (markers, cards) pair per level, in the same order as popmapDetails.levels, so
      // the lists below line up by index.
      val levels = popmapDetails.levels.map { level ->

        val points = level.points.filter { it.viewType?.let { type -> Regex("all|map").containsMatchIn(type) } ?: true && (it.title.contains(query.queryText, true) || it.artist?.contains(query.queryText, true) == true || it.num?.toString()?.contains(query.queryText, true) == true) }

        val poiMarkers = points.map {
          it.toMarker(context, AppColorUtils.getPrimaryColor(branding), drawablesCache = drawablesCache)
        }.toMutableList()

        // The outdoor flag comes from a case-insensitive "outdoor" substring in the level type.
        val poiCards = points.map { it.toMapCard(context, AppColorUtils.getPrimaryColor(branding), level.type.contains("outdoor", true)) }.toMutableList()

        // Home, starpoint and user POI markers are rebuilt for every level, so the same special
        // markers appear in each level's list.
        val stars = mutableListOf<MapMarker>()
        home?.let {
          stars.add(it.toMarker(context, AppColorUtils.getHomeMarkerColor(branding), popmapDetails.languageId, drawablesCache))
        }
        starpoints.forEach {
          stars.add(it.toMarker(context, AppColorUtils.getSecondaryColor(branding), popmapDetails.languageId, drawablesCache))
        }
        userPois.forEach {
          stars.add(it.toMarker(context, AppColorUtils.getSecondaryColor(branding), drawablesCache))
        }

        // Markers with a null title are dropped even for an empty query, because the comparison
        // needs a true result.
        val filteredStars = stars.filter { it.title?.contains(query.queryText, true) == true }.toMutableList()

        val staticPoiCards = mutableListOf<MapCard>()
        home?.let {
          staticPoiCards.add(it.toMapCardV2(context, AppColorUtils.getHomeMarkerColor(branding), popmapDetails.uid, popmapDetails.languageId))
        }
        starpoints.forEach {
          staticPoiCards.add(it.toMapCardV2(context, AppColorUtils.getSecondaryColor(branding), popmapDetails.uid, popmapDetails.languageId))
        }
        userPois.forEach {
          staticPoiCards.add(it.toMapCardV2(popmapDetails.uid, AppColorUtils.getSecondaryColor(branding)))
        }

        val filteredStaticPoiCards = staticPoiCards.filter { it.title.contains(query.queryText, true) }.toMutableList()

        // Only point markers and cards are cleared here; link markers added below ignore the query
        // flags.
        if (!query.isPoints) {
          poiMarkers.clear()
          poiCards.clear()
        }

        if (!query.isSpecialPoints || query.isIndoor) {
          filteredStars.clear()
          filteredStaticPoiCards.clear()
        }

        // Each link's target level is looked up by id among all levels; when none matches, the
        // marker gets a null title and description.
        val linkMarkers = level.links?.map {
          val levelOut = popmapDetails.levels.find { level -> level.id == it.levelOut }
          it.toMarker(context, AppColorUtils.getPrimaryColor(branding), levelOut?.title, levelOut?.description, drawablesCache)
        } ?: listOf()

        Pair(poiMarkers + filteredStars + linkMarkers, poiCards + filteredStaticPoiCards)
      }

      val levels1 = popmapDetails.levels.map { it.toMapLevel(context, drawablesCache, popmapDetails.mapSdk) }
      val pois = levels.map { it.first }.toMutableList()
      val cards = levels.map { it.second }.toMutableList()
      // Cluster items are built for every level once any level has clusters; otherwise an empty
      // list is passed.
      val hasClusters = popmapDetails.levels.any { level -> !level.clusters.isNullOrEmpty() }
      val clusterItems = if (hasClusters) popmapDetails.levels.map { it.toMapClusters(context, popmapDetails.uid, AppColorUtils.getPrimaryColor(branding), drawablesCache) } else emptyList()

      return@fromCallable MapModeContent(popmapDetails.uid, levels1, pois, clusterItems, cards)
    }
  }

  fun getWalksLayer(): Single<MapModeContent> {
    if (popMapDetails == null)
      return Single.error(IllegalStateException("Popmap details can't be NULL "))
    // Fetches product details once per distinct upsell value. flatMapSingle may emit results in
    // completion order, and any failed fetch fails the whole Single.
    return Observable.fromCallable {
      popMapDetails!!.walks.filter { it.upsell != null }.distinctBy { it.upsell }
    }.flatMapIterable { it }.flatMapSingle { marketPlaceInteractor.getProductDetails(it.upsell!!) }
    .toList()
    .flatMap { list ->
      Single.fromCallable {

        // The walks are read again here, so walks without an upsell still get a level, markers and
        // cards.
        val popmapDetails = popMapDetails!!
        val walks: List<Walk> = popmapDetails.walks

        val level = walks.toWalkMapLevel()
        val pois = walks.toWalkMapMaprkers(context, drawablesCache = drawablesCache)
        val cards = walks.toWalkMapCards(context)

        // Returns a single level, marker list and card list for all walks, with no clusters; the
        // cards are updated with the fetched product details.
        MapModeContent(
          popmapDetails.uid,
          listOf(level),
          listOf(pois),
          listOf(), listOf(cards.updateWith(list.map { it.toProductDetails() })),
          walks.toMapWalkItems(context)
        )
      }
    }
  }

  /**
   * The default arguments ask LocationHelper for the last location twice, once per coordinate,
   * when the call is made; with no location both are null.
   */
  fun getProducts(lat: Double? = LocationHelper.lastLocation(context)?.latitude, lng: Double? = LocationHelper.lastLocation(context)?.longitude): Single<Pair<List<MapMarker>, List<MapCard>>> {
    return marketPlaceInteractor.getAllProductList(lat, lng)
      .map {
        // This local value shadows the branding field, so product markers and cards always use the
        // default colours, whatever getBranding loaded.
        val branding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")
        return@map Pair(it.map { el -> el.toProductMarker(context, AppColorUtils.getPrimaryColor(branding)) }, it.map { el -> el.toProductMapCard(context, AppColorUtils.getPrimaryColor(branding)) })
      }
  }

  fun getPopmapProducts(): Single<Pair<List<MapMarker>, List<MapCard>>> {
    if (popMapDetails == null)
      return Single.error(IllegalStateException("Popmap details can't be NULL "))
    // The details id is read at subscription time, and the mapping step reads the field again for
    // point lookups.
    return Single.fromCallable {
      popmapMarketPlaceRepository.getPopMapMarketPlaces(popMapDetails!!.id)
    }.map {
      val branding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")
      return@map Pair(
        it.map { el -> el.toProductMarker(AppColorUtils.getPrimaryColor(branding)) },
        it.map { el ->
          val points = popMapDetails!!.levels.flatMap { it.points }
          val point = points.lastOrNull { el.point_id == it.id }
          val card = point?.let { point -> point.toMapCard(context, AppColorUtils.getPrimaryColor(branding), false) }
          // An empty path is passed when no matching point or card image exists.
          val img = card?.imgPath ?: ""
          return@map el.toProductMapCard(AppColorUtils.getPrimaryColor(branding), img)
        }
      )
    }
  }

  fun getGuides(): Flowable<Pair<List<MapMarker>, List<MapCard>>> {
    // The request uses this captured copy, while the final map step reads the field again on every
    // emission.
    val popMapDetails = popMapDetails ?: return Flowable.error(IllegalStateException("Popmap details can't be NULL "))
    // A new AppResourceRepository supplies the installation id here, rather than the injected
    // resources instance.
    return apiClient.guidesInfoSingle(
      BodyRequestFactory.guidesInfo(
        popMapDetails.id,
        popMapDetails.languageId,
        AppResourceRepository(context).installationId,
        "syvefen"
      ))
      .map { (guides) -> guides.toGuideDbModels() }
      .flatMap { guides ->
        resourcesRepository.getParallelSingle(guides.map { Guide.GuideHelper.createDownloadable(context, it) }.toTypedArray())
          .map { guides }
      }
      .repeatWhen { completed -> completed.delay(10, TimeUnit.SECONDS) }
      .retryWhen { error -> error.delay(10, TimeUnit.SECONDS) }
      .map { guides -> Pair(guides.toGuideMarkers(context, this.popMapDetails!!), guides.toGuideMapCards(context, this.popMapDetails!!)) }
  }

  /**
   * Runs synchronously on the caller's thread; a null coordinate leaves lat and lng at the UserPoi
   * defaults.
   */
  fun createUserPoi(coordinate: GeoCoordinate?, name: String, description: String) {
    val poi = UserPoi().apply {
      this.name = name
      this.description = description
      coordinate?.let {
        this.lat = it.latitude
        this.lng = it.longitude
      }
    }
    usersRepository.saveUserPoi(poi)
  }

  fun checkIfLocationInBbox(): Single<Boolean> {
    return Single.fromCallable {
      // No known location yields false instead of an error.
      val location = LocationHelper.lastLocation(context, 0L) ?: return@fromCallable false
      val coords = Coords(location.latitude, location.longitude)

      // The bounding boxes of all levels are merged into one list and widened by 0.045f before the
      // point test; missing details also give false.
      val bboxes = this.popMapDetails?.toLevelsBoundingBoxes()?.flatten()?.coordToBoundingBox(0.045f)
      return@fromCallable bboxes?.boundingBoxcontains(coords) ?: false
    }
  }

  fun getWalkStopTimetable(id: Int) : Single<List<DetailsStopTimeItem>> {
    // Reads the field eagerly with !!, so a null value throws at call time, before any Single
    // exists.
    val popMapDetails = popMapDetails!!
    return apiClient.tourStopSeatsSingle(BodyRequestFactory.tourStopSeats(
      id,
      popMapDetails.languageId,
      resources.installationId,
      "syvefen"
    )).map { it.stop_times.toDetailsStopTimeItem(it.current_tour != null) }
  }

  fun joinTour(id: Int, startId: Int) : Single<String> {
    return apiClient.tourStopJoinSingle(BodyRequestFactory.tourStopJoin(id, startId, resources.installationId, "syvefen"))
      .map {
        // A response without success turns into the failure message rather than an error; only
        // transport failures reach onError.
        return@map if (it.success) {
          return@map resources.getString(R.string.AlertMessage_Confirmation_Tour)
        } else
          resources.getString(R.string.AlertMessage_Confirmation_FailedTour)
      }
  }

  fun findAdvertSpotByCoords(coords: Coords): Single<AdvertSpotItem> {
    // A missing details object becomes an IOException Single, unlike the IllegalStateException
    // used elsewhere.
    val popMapDetails = popMapDetails ?: return Single.error(IOException("Can't get advert, popmapdetails null"))
    return Single.fromCallable {
      // Nearest advert spot, kept only when the coords lie within its activation radius
      val advertSpot =  starpointsRepository.getAdvertSpots(accountRepository.getCurrentAccountId(), popMapDetails.id)
        .minBy { MapUtils.distanceFromCrdToCrd(coords, Coords(it.lat, it.lng)) }
        ?.let {  spot -> if (MapUtils.distanceFromCrdToCrd(coords, Coords(spot.lat, spot.lng)) < spot.radius.toFloat()) spot else null }

      if (advertSpot != null) {
        // Uses the last advert's starpoint id, falling back to -1 when the spot has no adverts.
        val starPointId = advertSpot.starPointAdverts?.lastOrNull()?.starPointId
        val starpoint = starpointsRepository.getStarpoint(starPointId ?: -1)
          ?: throw IOException("Can't find starpoint by advertspot starPointId")
        val card = starpoint.toMapCardV2(context, AppColorUtils.getSecondaryColor(branding), popMapDetails.uid, popMapDetails.languageId)
        return@fromCallable AdvertSpotItem(advertSpot.id, Coords(advertSpot.lat, advertSpot.lng), advertSpot.getSoundDownloadableDestinationPath(context), card)

      } else
        throw IOException("Can't find min advertspot")
    }
  }

  fun getPointByNum(num: Int): Single<Point?> {
    if (popMapDetails == null)
      return Single.error(IllegalStateException("Popmap details can't be NULL"))
    return Single.fromCallable {
      // Searches levels in order and returns the first point with that number; with no match the
      // callable yields null.
      return@fromCallable popMapDetails!!.levels.flatMap { it.points }.firstOrNull { it.num == num }
    }
  }

  // Log events to Firebase
  fun logPopmActionEvent(action: String) {
    // Nothing is logged until getMap has stored details; the location may be null, and then both
    // coordinates are sent as null.
    popMapDetails?.let {
      val mostRecentLocation: Location? = LocationHelper.getMostRecentLocation(context)
      logEventTracker.logPopmActionEvent(
              accountRepository.getCurrentAccountId(),
              it.id,
              action,
              resources.getAppLang(),
              resources.installationId,
              mostRecentLocation?.latitude,
              mostRecentLocation?.longitude
      )
    }
  }

  /**
   * Same guard as above; the POI coordinates are forwarded as given, nulls included.
   */
  fun logCalculateRoutePoiEvent(poiId: Int, poiType: String, poiLat: Double?, poiLon: Double?) {
    popMapDetails?.let {
      logEventTracker.logCalculateRoutePoiEvent(
              accountRepository.getCurrentAccountId(),
              it.id,
              poiId,
              poiType,
              poiLat,
              poiLon,
              resources.getAppLang(),
              resources.installationId,
      )
    }
  }

  /**
   * Same pattern as the route event, sent through the tracker's navigation method.
   */
  fun logPopmNavEvent(poiId: Int, poiType: String, poiLat: Double?, poiLon: Double?) {
    popMapDetails?.let {
      logEventTracker.logPopmNavEvent(
              accountRepository.getCurrentAccountId(),
              it.id,
              poiId,
              poiType,
              poiLat,
              poiLon,
              resources.getAppLang(),
              resources.installationId,
      )
    }
  }
}
