/*
 * Downloads offline routing data for a set of bounding boxes, computes a route from the last known
 * location to a chosen destination, and follows the user along that route, speaking turn
 * instructions and publishing them with arrow images. Results reach observers through LiveData:
 * calculateNavigation fills navigationInfo and navigationState, startNavigation sets inProgress,
 * and onLocationChanged then reads the route and maneuver progress kept in glNavigationState. A
 * route can be calculated only after onLocationChanged has stored a fix, because the request
 * starts from lastKnownLocation. stopNavigation and clear reset the route state, and clear also
 * forgets the last fix and shuts down speech.
 */
package io.belrenix.pop_app_android.map.managers

import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.speech.tts.TextToSpeech
import androidx.lifecycle.MutableLiveData
import globus.glmap.GLMapBBox
import globus.glmap.GLMapError
import globus.glmap.GLMapManager
import globus.glmap.MapGeoPoint
import globus.glmap.MapPoint
import globus.glroute.CostingOptions
import globus.glroute.GLRoute
import globus.glroute.GLRoutePoint
import globus.glroute.GLRouteRequest
import globus.glroute.GLRouteTracker
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.map.distanceFromCrdToCrd
import io.belrenix.pop_app_android.map.managers.GlNavigationState.ManeuverStatus
import io.belrenix.pop_app_android.map.toCoords
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import kt.belrenix.common.helpers.FileUtils
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapMarker
import timber.log.Timber

class GlobusNavigationManager @Inject constructor(private val context: Context) {
  // 0 = auto, 2 = pedestrian
  var navMode: Int = 2
    set(value) {
      field = value
      // Recalculates the route to the stored destination with state CALCULATE, so an ongoing
      // navigation's posted state drops back to CALCULATE; nothing happens while navigationInfo is
      // null.
      reCalculateNavigation(NavigationState.CALCULATE)
    }

  /**
   * Holds the current route and maneuver progress; null before a route result arrives and after
   * stopNavigation or clear, and onLocationChanged does nothing while it is null.
   */
  private var glNavigationState: GlNavigationState? = null

  val navigationInfo = MutableLiveData<NavigationInfo?>()
  val navigationState = MutableLiveData(NavigationState.NONE)
  val navigationStateError = MutableLiveData<String?>()

  /**
   * First is a drawable resource id from maneuverImage, second is the instruction text that was
   * spoken.
   */
  val navigationImageTextInstruction = MutableLiveData<Pair<Int, String>?>()

  /**
   * Built on first use and null if constructing the engine throws, which is why every use goes
   * through a safe call.
   */
  private val tts by lazy {
    try {
      val speech = TextToSpeech(context) {
        Timber.tag("tts")
          .i("is ready")
      }
      // A rate of 0.8 is slower than the normal rate of 1.0.
      speech.setSpeechRate(0.8f)
      speech
    } catch(e: Exception) {
      null
    }
  }

  suspend fun download(
    bbox: List<List<Coords>>,
    force: Boolean = false
  ): Pair<String, Boolean> {
    // Any exception from prepare becomes a false result that still carries the file name derived
    // from the boxes.
    return try {
      prepare(bbox, force)
    } catch(e: Exception) {
      Pair(getNavigationFile(bbox).name, false)
    }
  }

  private suspend fun prepare(
    boundingBoxes: List<List<Coords>>,
    forceDownload: Boolean = false
  ): Pair<String, Boolean> = suspendCancellableCoroutine { cont ->
    val navigationFile = getNavigationFile(boundingBoxes)
    // The file name is derived from the box list's hash, so passing an equal list again points to
    // the same file.
    val glmapBoundingBox = getGLMapBBox(boundingBoxes)

    // Downloads only when forced or when the file is missing or empty; otherwise the existing file
    // is registered straight away.
    if(forceDownload || !FileUtils.fileExistsAndNonEmpty(navigationFile)) {
      GLMapManager.DownloadDataSet(
        1,
        navigationFile.absolutePath,
        glmapBoundingBox,
        object: GLMapManager.DownloadCallback {
          override fun onProgress(total: Long, downloaded: Long, speed: Double) {
            // Percentage of bytes received, e.g. 250 of 1000 gives 25.0; a total of 0 yields 0.0
            // instead of a division by zero.
            val progress = if(total > 0) downloaded * 100.0 / total else 0.0
            Timber.i("globus download: $progress")
          }

          override fun onFinished(error: GLMapError?) {
            // The file is registered whether or not the download reported an error; success is
            // carried only in the Boolean of the result pair.
            addNavigationDataSet(navigationFile, glmapBoundingBox)
            // Guards against resuming a continuation that has already been cancelled or resumed.
            if(cont.isActive) {
              cont.resume(Pair(navigationFile.name, error == null))
              Timber.i("globus downloaded")
            }
          }
        }
      )
    } else {
      addNavigationDataSet(navigationFile, glmapBoundingBox)
      if(cont.isActive) {
        cont.resume(Pair(navigationFile.name, true))
        Timber.i("globus already downloaded")
      }
    }
  }

  /**
   * Same download-or-reuse logic as prepare, but reported as a stream: 0 first, then percentages
   * while downloading, then 100 and completion; a download error still ends with 100 and
   * completion.
   */
  private fun prepareObservable(
    boundingBoxes: List<List<Coords>>,
    forceDownload: Boolean
  ): Observable<Float> {
    return Observable.create { emitter ->
      val navigationFile = getNavigationFile(boundingBoxes)
      val glmapBoundingBox = getGLMapBBox(boundingBoxes)
      emitter.onNext(0f)
      if(forceDownload || !FileUtils.fileExistsAndNonEmpty(navigationFile)) {
        GLMapManager.DownloadDataSet(
          1,
          navigationFile.absolutePath,
          glmapBoundingBox,
          object: GLMapManager.DownloadCallback {
            override fun onProgress(total: Long, downloaded: Long, speed: Double) {
              emitter.onNext((if(total > 0) downloaded * 100.0 / total else 0.0).toFloat())
            }

            override fun onFinished(error: GLMapError?) {
              addNavigationDataSet(navigationFile, glmapBoundingBox)
              emitter.onNext(100f)
              emitter.onComplete()
            }
          }
        )
      } else {
        addNavigationDataSet(navigationFile, glmapBoundingBox)
        emitter.onNext(100f)
        emitter.onComplete()
      }
    }
  }

  fun calculateNavigation(it: MapCard) {
    calculateNavigation(it.id, it.coords, it.title)
  }

  fun calculateNavigation(it: DetailsItem) {
    calculateNavigation(it.id, it.coords, it.title)
  }

  /**
   * Setting inProgress is what makes onLocationChanged start tracking the route and announcing
   * maneuvers.
   */
  fun startNavigation() {
    navigationState.postValue(NavigationState.ONGOING)
    glNavigationState?.let {
      it.inProgress = true
    }
  }

  /**
   * Follows a destination marker that moves: the marker must match both the stored id and point
   * name, the last match wins, and the route is recalculated keeping the current state.
   */
  fun updateDynamicNavigationState(markers: List<MapMarker>) {
    if(navigationState.value == NavigationState.NONE) return
    val id = navigationInfo.value?.id
    val pointName = navigationInfo.value?.pointName
    val marker = markers.findLast { it.id == id && it.name == pointName }
    if(marker != null && navigationInfo.value != null) {
      // setValue is used here, so this method must run on the main thread.
      navigationInfo.value =
        navigationInfo.value?.copy(destinationCoords = marker.coords)
      reCalculateNavigation(navigationState.value ?: NavigationState.CALCULATE)
    }
  }

  /**
   * Unlike clear, this keeps lastKnownLocation and navigationInfo and only stops the speech engine
   * without shutting it down.
   */
  fun stopNavigation() {
    navigationState.postValue(NavigationState.NONE)
    glNavigationState?.let {
      it.inProgress = false
      it.clearManeuvers()
    }
    glNavigationState = null
    tts?.stop()
  }

  /**
   * Last accepted fix; it is also the start point for every route calculation.
   */
  private var lastKnownLocation: Location? = null

  fun onLocationChanged(location: Location) {
    // Throttles fixes by their own timestamps: a fix taken 3000 ms after the last accepted one is
    // ignored, one taken 6000 ms after is processed.
    if(lastKnownLocation != null && (location.time - lastKnownLocation!!.time) < 5000) {
      return
    }
    lastKnownLocation = location
    val navigationState = glNavigationState
    val route = navigationState?.route
    if(navigationState != null && route != null) {
      if(navigationState.inProgress) {
        // Converts m/s to km/h, e.g. 10 m/s gives 36 km/h.
        val speedKm = location.speed * 3.6
        // A fresh tracker is built for each accepted fix, so progress between fixes is kept only
        // in the fields of navigationState.
        val routeTracker = GLRouteTracker(route)
        val currentManeuver =
          routeTracker.updateLocation(location.latitude, location.longitude, location.bearing)
        val distanceToManeuver = routeTracker.distanceToNextManeuver
        //find neighbouring maneuvers
        navigationState.nextManeuver = currentManeuver?.let { route.getNextManeuver(it) }

        // When off the route and all thresholds are met with enough time since the last attempt,
        // it records the time, clears maneuvers and returns without announcing anything; the route
        // itself is not recomputed here.
        if(!routeTracker.isOnRoute) {
          val currentTime = System.currentTimeMillis()
          if((currentTime - navigationState.lastRequestTime) > navigationState.reRoute_MinTimeBetween &&
               routeTracker.distanceToLastPoint > navigationState.reRoute_DistanceToLastPoint &&
               routeTracker.distanceFromRoute > navigationState.reRoute_DistanceFromRoute &&
               location.accuracy < navigationState.reRoute_MaxAccuracy
          ) {
            navigationState.lastRequestTime = currentTime
            navigationState.clearManeuvers()
            return
          }
        }

        // The gate depends on the speed band, e.g. 20 km/h gives 300 here and 100 for the
        // transition gate; speeds outside the listed bands use the else values 300 and 150.
        val preTransitionGate = {
          if(speedKm >= 0F && speedKm <= 5F) 100.0
          else if(speedKm > 5F && speedKm <= 30F) 300.0
          else if(speedKm > 30F && speedKm <= 290F) 700.0
          else 300.0
        }
        val transitionGate = {
          if(speedKm >= 0F && speedKm <= 5F) 50.0
          else if(speedKm > 5F && speedKm <= 30F) 100.0
          else if(speedKm > 30F && speedKm <= 290F) 200.0
          else 150.0
        }

        // Once FINAL is reached, the next accepted fix takes the else branch and stops navigation.
        if(navigationState.maneuverStatus != ManeuverStatus.FINAL) {
          var instruction = currentManeuver?.let {
            var statusInstruction: String? = null
            // A maneuver counts as new only when all four of its instruction strings differ from
            // those of the previous maneuver.
            if((it.transitionInstruction != navigationState.prevManeuver?.transitionInstruction) &&
                 (it.verbalPreTransitionInstruction != navigationState.prevManeuver?.verbalPreTransitionInstruction) &&
                 (it.verbalTransitionInstruction != navigationState.prevManeuver?.verbalTransitionInstruction) &&
                 (it.verbalPostTransitionInstruction != navigationState.prevManeuver?.verbalPostTransitionInstruction)) {
              //for potential transitions
              if(navigationState.maneuverStatus != ManeuverStatus.POSTTRANSITION) {
                // For the first new maneuver (INITIAL) it announces the pre-transition text of the
                // maneuver before it; afterwards it announces the post-transition text of the
                // maneuver just left, and switching to POSTTRANSITION makes this happen once.
                statusInstruction =
                  if(navigationState.maneuverStatus == ManeuverStatus.INITIAL) {
                    route.getPreviousManeuver(it)?.verbalPreTransitionInstruction
                  } else {
                    navigationState.prevManeuver?.verbalPostTransitionInstruction
                  }
                navigationState.maneuverStatus = ManeuverStatus.POSTTRANSITION
              }
              navigationState.prevManeuver = it
            }
            // The pre-transition gate is wider than the transition gate in every band, so an
            // approach normally yields PRETRANSITION then TRANSITION, each spoken once; later
            // fixes inside a gate set the text to null, which also discards any post-transition
            // text chosen above.
            if(distanceToManeuver <= preTransitionGate()) {
              if((navigationState.maneuverStatus != ManeuverStatus.PRETRANSITION) &&
                   (navigationState.maneuverStatus != ManeuverStatus.TRANSITION)
              ) {
                navigationState.maneuverStatus = ManeuverStatus.PRETRANSITION
                statusInstruction = it.verbalPreTransitionInstruction
              } else {
                statusInstruction = null
              }
            }
            // At 20 km/h and 80 from the maneuver both gates pass in the same fix, so the
            // pre-transition text is replaced by the transition text and the status ends as
            // TRANSITION.
            if(distanceToManeuver <= transitionGate()) {
              if(navigationState.maneuverStatus != ManeuverStatus.TRANSITION) {
                navigationState.maneuverStatus = ManeuverStatus.TRANSITION
                statusInstruction = it.verbalTransitionInstruction
              } else {
                statusInstruction = null
              }
            }
            statusInstruction
          }

          // Arrival is declared within 50 of the last point when moving faster than 5 km/h, or
          // within 10 at walking speed; the last maneuver's pre-transition text is used, or null
          // if it is empty.
          if(routeTracker.distanceToLastPoint < 50 &&
               ((routeTracker.distanceToLastPoint < 10f && speedKm <= 5.0) || speedKm > 5.0)
          ) {
            navigationState.maneuverStatus = ManeuverStatus.FINAL
            instruction = route.maneuvers
              .last()
              .verbalPreTransitionInstruction
              .takeIf { it.isNotEmpty() }
          }
          // While in POSTTRANSITION the arrow for type 1 is shown instead of the current
          // maneuver's image.
          val image =
            when(navigationState.maneuverStatus) {
              ManeuverStatus.POSTTRANSITION ->
                1.maneuverImage() // straight arrow
              else ->
                currentManeuver?.type?.maneuverImage()
            }

          // Nothing is spoken or posted unless both an image and text exist; QUEUE_ADD puts the
          // text after any speech already playing.
          if(image != null && !instruction.isNullOrEmpty()) {
            tts?.speak(instruction, TextToSpeech.QUEUE_ADD, null, null)
            navigationImageTextInstruction.postValue(Pair(image, instruction))
          }
          val start = route.maneuvers
            .first()
            .startPoint
            .let { MapGeoPoint(it) }
            .let { Coords(it.lat, it.lon) }
          // Recalculates from the current fix once the user is more than 50 from the start of the
          // route's first maneuver.
          if(distanceFromCrdToCrd(start, location.toCoords()) > 50f) {
            reCalculateNavigation(NavigationState.ONGOING)
          }
        } else {
          stopNavigation()
        }
      }
    }
  }

  /**
   * Reuses the stored destination id, coordinates and name; does nothing when there is no
   * navigationInfo.
   */
  private fun reCalculateNavigation(state: NavigationState) {
    navigationInfo.value?.let {
      calculateNavigation(it.id, it.destinationCoords, it.pointName, state)
    }
  }

  private fun calculateNavigation(
    id: Int, coords: Coords?, title: String?, state: NavigationState = NavigationState.CALCULATE
  ) {
    // Needs both a destination and a stored fix; otherwise an error made of two joined strings is
    // set.
    if(coords != null && lastKnownLocation != null) {
      val mapPoints = ArrayList<Coords>()
      val request = GLRouteRequest()
      request.addPoint(
        GLRoutePoint(
          lastKnownLocation!!.latitude, lastKnownLocation!!.longitude,
          Double.NaN, true, true
        )
      )
      request.addPoint(GLRoutePoint(coords.lat, coords.lng, Double.NaN, true, true))
      request.setLocale("en")
      request.setUnitSystem(0)
      // A navMode other than 0 or 2 sets no costing on the request.
      when(navMode) {
        0 ->
          request.setAutoWithOptions(CostingOptions.Auto())
        2 ->
          request.setPedestrianWithOptions(CostingOptions.Pedestrian())
      }
      // The router config is read from the raw resource again for every request.
      request.setOfflineWithConfig(GetValhallaConfig(context.resources))

      request.start(object: GLRouteRequest.ResultsCallback {
        override fun onError(error: GLMapError) {
          navigationStateError.value = context.getString(R.string.AlertDesc_PlaceholderAlert)
        }

        override fun onResult(route: GLRoute) {
          // A result replaces any previous route and resets maneuver progress, since a new
          // GlNavigationState is created.
          navigationState.postValue(state)
          glNavigationState =
            GlNavigationState(route)
          // route shape from the track coordinates, or from the maneuver points if there are none
          route.trackCoordinates
            ?.let {
              // An empty track array makes this chain yield null, so the maneuver fallback below
              // runs for both a missing and an empty track.
              it.toList().takeIf { it.isNotEmpty() }?.let {
                // The track is a flat array of x, y values, e.g. [x0, y0, x1, y1] gives two points
                // that are converted from map to geographic coordinates.
                it.chunked(2)
                  .forEach {
                    MapGeoPoint(MapPoint(it[0].toDouble(), it[1].toDouble())).also { point ->
                      mapPoints.add(Coords(point.lat, point.lon))
                    }
                  }
              }
            } ?: route.maneuvers.forEach { maneuver ->
              maneuver.startPoint
                .let { MapGeoPoint(it) }
                .let { mapPoints.add(Coords(it.lat, it.lon)) }
              // Each maneuver adds both its start and end, so a point shared by two consecutive
              // maneuvers appears twice.
              maneuver.endPoint
                .let { MapGeoPoint(it) }
                .let { mapPoints.add(Coords(it.lat, it.lon)) }
            }
          val duration = route.duration
          val distance = route.length
          // Published after the state, and the path uses whatever mapPoints were collected above.
          navigationInfo.value =
            NavigationInfo(id, coords, title.orEmpty(), distance, duration, mapPoints)
        }
      })
    } else {
      navigationStateError.value =
        "${context.getString(R.string.Alert_OutdoorMap_RouteCalculationFailed)} ${
          context.getString(R.string.Alert_OutdoorMap_CurrentPositionUnavailable)
        }"
    }
  }

  /**
   * Besides resetting the route like stopNavigation, this forgets the last fix, so no route can be
   * calculated until a new location arrives, and shuts down the speech engine.
   */
  fun clear() {
    navigationState.postValue(NavigationState.NONE)
    glNavigationState?.let {
      it.inProgress = false
      it.clearManeuvers()
    }
    glNavigationState = null
    lastKnownLocation = null
    tts?.let {
      it.stop()
      it.shutdown()
    }
  }

  /**
   * Registers the file under the same data set id 1 that the download uses, covering the given
   * box.
   */
  internal fun addNavigationDataSet(file: File, boundingBox: GLMapBBox) {
    GLMapManager.AddDataSet(
      1, boundingBox, file.absolutePath, null, null
    )
  }

  private fun getNavigationFile(boundingBoxes: List<List<Coords>>): File {
    // Files are kept in a globus directory inside the app's files directory; mkdir creates only
    // that last directory level.
    val parent = File(context.filesDir.absolutePath + File.separator + "globus")
    if(!parent.exists()) parent.mkdir()
    // Equal box lists give the same name; abs keeps a negative hash from producing a leading minus
    // sign.
    return File(parent, abs(boundingBoxes.hashCode()).toString())
  }

  /**
   * The box grows to contain every point of every inner list, each converted to map coordinates.
   */
  private fun getGLMapBBox(boundingBoxes: List<List<Coords>>): GLMapBBox {
    return GLMapBBox().apply {
      boundingBoxes.flatten().forEach { coords ->
        addPoint(MapPoint.CreateFromGeoCoordinates(coords.lat, coords.lng))
      }
    }
  }

  companion object {
    // maps a route maneuver type to its arrow drawable
    fun Int.maneuverImage(): Int? = when(this) {
      1, 7, 8, 17, 22 ->
        R.drawable.arrow_straight
      2 ->
        R.drawable.arrow_right
      3 ->
        R.drawable.arrow_left
      4 ->
        R.drawable.finish
      5 ->
        R.drawable.finish_right
      6 ->
        R.drawable.finish_left
      9 ->
        R.drawable.arrow_right_45
      10 ->
        R.drawable.arrow_right_90
      11 ->
        R.drawable.arrow_right_135
      12, 13 ->
        R.drawable.arrow_left_180
      14 ->
        R.drawable.arrow_left_135
      15 ->
        R.drawable.arrow_left_90
      16 ->
        R.drawable.arrow_left_45
      18, 20, 23 ->
        R.drawable.arrow_right_45_plus
      19, 21, 24 ->
        R.drawable.arrow_left_45_plus
      25 ->
        R.drawable.arrow_join
      26 ->
        R.drawable.roundabout_enter
      27 ->
        R.drawable.roundabout_exit
      28 ->
        R.drawable.ferry_enter
      29 ->
        R.drawable.ferry_exit
      else -> null
    }

    fun initGlobusNavigation(context: Context, apiKey: String) {
      GLMapManager.Initialize(
        context, apiKey,
        null
      )
    }

    /**
     * Reads the whole raw resource into a byte array sized by available() and decodes it with the
     * platform default charset.
     */
    fun GetValhallaConfig(resources: Resources): String {
      var routerConfig: ByteArray? = null
      try {
        var istr = resources.openRawResource(R.raw.valhalla3)
        routerConfig = ByteArray(istr.available())
        istr.read(routerConfig)
        istr.close()
      } catch(ioe: IOException) {
        ioe.printStackTrace()
      }

      return String(routerConfig!!, Charset.defaultCharset())
    }
  }
}
