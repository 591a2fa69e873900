/*
 * Shows the outdoor HERE map, keeps its layers in step with MapViewModel, and drives location
 * following, compass heading, route calculation and turn-by-turn navigation. The map is attached
 * in initMap, which also wires the gesture and transform listeners and subscribes to the view
 * model's LiveData. Those observers put markers, products, guides, GPX routes and selection
 * circles on the map. Objects that must survive a full redraw sit in the cached lists and are
 * re-added whenever a markers update clears the map. Position fixes and accelerometer plus
 * magnetometer readings feed the follow-me and compass modes, which user gestures switch off. Map
 * calls are guarded by mMap being non-null and mapInit being true, so anything arriving before
 * initMap runs does nothing.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.common.GeoPolyline
import com.here.android.mpa.common.GeoPosition
import com.here.android.mpa.common.Image
import com.here.android.mpa.common.PositioningManager
import com.here.android.mpa.common.ViewObject
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapCircle
import com.here.android.mpa.mapping.MapGesture
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapObject
import com.here.android.mpa.mapping.MapOverlayType
import com.here.android.mpa.mapping.MapPolyline
import com.here.android.mpa.mapping.MapState
import com.here.android.mpa.mapping.MapView
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteTta
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError
import com.here.android.mpa.search.ReverseGeocodeRequest
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.combineWith
import kt.belrenix.common.helpers.secToTime
import io.belrenix.pop_app_android.apputils.toCoords
import io.belrenix.pop_app_android.apputils.toGeoBoundingBox
import io.belrenix.pop_app_android.apputils.toGeoCoord
import io.belrenix.pop_app_android.apputils.toGeoCoords
import io.belrenix.pop_app_android.apputils.toMapObjects
import io.belrenix.pop_app_android.managers.HereMapManager
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel
import io.belrenix.pop_app_android.v2.mapflow.model.MapRoute
import io.belrenix.pop_app_android.views.custom.CustomPopupUserPoi
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kt.belrenix.common.utils.Utility
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Registered as its own position and sensor listener, so fixes and orientation readings arrive
 * through the override methods below.
 */
class HereOutdoorMapFragment : BaseFragment(), PositioningManager.OnPositionChangedListener, SensorEventListener {

    override fun getViewModel(): BaseViewModel = mapViewModel as BaseViewModel

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Last heading, in whole degrees from 0 to 360, that was applied to the map in compass mode.
     * Each new reading is compared with it so that changes of 2 degrees or less are ignored.
     */
    var mAngle = 0
    /**
     * Wall-clock time in milliseconds of the last applied heading; a new rotation is allowed only
     * more than 200 ms later.
     */
    var mLastChangeOrientation = 0L

    private var mMap: Map? = null
    private var coreRouter: CoreRouter? = null
    /**
     * Holds the last calculated route. launchNavigation needs it non-null, and stopNavigation
     * resets it to null.
     */
    private var navigationInfoState: NavigationInfoState? = null
    /**
     * Set by initMap. Together with a non-null mMap it gates almost every map operation, so calls
     * made earlier return without effect.
     */
    private var mapInit = false
    /**
     * Follow mode: while true, each position update recenters the map. Every gesture handled in
     * initMap clears it.
     */
    private var mMapPointedOnUserLocation = false
    var popupUserPoi: CustomPopupUserPoi? = null
    /**
     * Compass mode: while true, sensor headings rotate the map. It is set only by a button click
     * while follow mode is already on, and every gesture except rotation clears it.
     */
    private var mMapPointedOnUserLocationWithCompass = false
    /**
     * Disposed in onDestroyView.
     */
    private val subScriptions = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_outdoor_map_here, container, false)
    }

    private data class NavigationInfoState(
        var route: Route? = null,
        var isInProgress: Boolean = false
    )

    private var mSensorManager: SensorManager? = null
    private var mSensorCompass: Sensor? = null
    private var mSensorAccellerometer: Sensor? = null

    /**
     * Latest accelerometer and magnetometer readings. Each is replaced by the event's own values
     * array, and both are needed to derive a rotation matrix.
     */
    private var mGravity = FloatArray(9)
    private var mGeomagnetic = FloatArray(9)

    /**
     * Each event updates one of the two arrays, and the heading is then recomputed from both. The
     * first event of either type therefore already triggers a computation using whatever the other
     * array holds.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER){
                mGravity = event.values
            }
            if (event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic = event.values
            }
        }
        mGravity?.let {
            mGeomagnetic?.let {
                val R = FloatArray(9)

                // getRotationMatrix returns false when the two vectors cannot give an orientation,
                // for example in free fall, and that reading is then skipped.
                val success = SensorManager.getRotationMatrix(
                    R,
                    null,
                    mGravity,
                    mGeomagnetic
                )

                if (success) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(R, orientation)
                    // getOrientation gives the azimuth in radians from -π to π. After conversion,
                    // adding 360 and taking the remainder maps it to 0..360; for example, -30°
                    // becomes 330° and 45° stays 45°.
                    var angle = Math.toDegrees(orientation[0].toDouble())
                    angle += 360.0
                    angle %= 360.0
                    val roundedAngle = (angle * 100 / 100).roundToInt()

                    // With mAngle at 10, a reading of 12 is ignored, while 13 rotates the map if
                    // 200 ms have passed. A wrap from 359 to 1 counts as a change of 358 and is
                    // applied.
                    if (mMapPointedOnUserLocationWithCompass && abs(
                            mAngle - roundedAngle
                        ) > 2
                        && System.currentTimeMillis() - mLastChangeOrientation > 200
                    ) {
                        mLastChangeOrientation = System.currentTimeMillis()
                        mAngle = roundedAngle
                        mMap?.setOrientation(roundedAngle.toFloat(), Map.Animation.BOW)
                    }
                }
            }
        }
    }

    /**
     * Lazily built position-indicator images: the radar image marks compass mode, and the default
     * image marks every other state.
     */
    private val mPositionRadar: Image by lazy {
        Image().also { it.setImageResource(R.drawable.v2_compass_icon) }
    }
    private val mPositionDefault: Image by lazy {
        Image().also { it.setImageResource(R.drawable.here_ico_gps_icon) }
    }

    /**
     * Objects that must be restored after a full clear. The markers observer calls
     * removeAllMapObjects and then re-adds these four lists before drawing the level markers.
     * Products and guides are replaced as a whole by their put methods, cachedRoutes holds the
     * calculated navigation route, and selectionCircles holds the highlight circle.
     */
    private var cachedProducts = mutableListOf<MapObject>()
    private var cachedGuides = mutableListOf<MapObject>()
    private var cachedRoutes = mutableListOf<MapObject>()
    private var selectionCircles = mutableListOf<MapObject>()

    val mapViewModel: MapViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sensors are only looked up here. They are registered in initMap and onResume and
        // unregistered in onPause.
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorCompass = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mSensorAccellerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        popupUserPoi = CustomPopupUserPoi(requireContext())

        // Tints each map control with the branding's primary color. mutate gives each drawable its
        // own state, so the tint does not spread to other uses of the same resource. The compass
        // button uses a color filter instead, because its image is swapped later by
        // updatePositionCompassButton.
        mapViewModel.brandingLiveData.observe(viewLifecycleOwner, Observer {
            view.findViewById<ImageView>(R.id.carModeButton)?.apply {
                drawable.mutate()
                    .setTint(AppColorUtils.getPrimaryColor(it))
            }

            view.findViewById<ImageView>(R.id.walkModeButton)?.apply {
                drawable.mutate()
                    .setTint(AppColorUtils.getPrimaryColor(it))
            }
            view.findViewById<ImageView>(R.id.navigationStartButton)?.apply {
                drawable.mutate()
                    .setTint(AppColorUtils.getPrimaryColor(it))
            }
            view.findViewById<ImageView>(R.id.navigationStopButton)?.apply {
                drawable.mutate()
                    .setTint(AppColorUtils.getPrimaryColor(it))
            }
            view.findViewById<ImageView>(R.id.navigationMarkerView)?.apply {
                drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it))
            }
            view.findViewById<ImageView>(R.id.threeDButton)?.apply {
                drawable.mutate()
                    .setTint(AppColorUtils.getPrimaryColor(it))
            }

            view.findViewById<ImageView>(R.id.positionCompassButton)?.apply {
                setColorFilter(AppColorUtils.getPrimaryColor(it))
            }
            popupUserPoi?.setPrimaryColor(AppColorUtils.getPrimaryColor(it))
        })


        // Map setup continues in initMap. Until it runs, mapInit is false and map operations
        // return early.
        HereMapManager.initMapEngine(
            requireContext(),
            HereMapEngineInitCallback(this)
        )
    }


    /**
     * Attaches a fresh Map at zoom 5 and reports that level to the view model, so both start from
     * the same zoom. It also shows the position indicator with its accuracy circle and smooth
     * movement. It returns early if the fragment is detached or has no view, since the map cannot
     * be attached then.
     */
    fun initMap() {
        if (!isAdded || view == null) return
        mapInit = true
        requireView().findViewById<MapView?>(
            R.id.mapView
        )?.setMap(Map())
        requireView().findViewById<MapView?>(
            R.id.mapView
        )?.map?.apply {
            setZoomLevel(5.0)
            mapViewModel.handleZoomChanges(5.0f)
            setFadingAnimations(true)

            positionIndicator.apply {
                setAccuracyIndicatorVisible(true)
                setSmoothPositionChange(true)
                setVisible(true)
                setMarker(mPositionDefault)
            }
        }

        // mMap is read back from the MapView. Every later guard checks both this reference and
        // mapInit.
        mMap = requireView().findViewById<MapView?>(
            R.id.mapView
        )?.map
        // Every handled gesture leaves follow mode (all but rotation also leave compass mode) and
        // refreshes the locate button. This keeps a manual move from being undone by the next
        // position fix or heading.
        requireView().findViewById<MapView?>(
            R.id.mapView
        )?.mapGesture?.addOnGestureListener(object : MapGesture.OnGestureListener.OnGestureListenerAdapter() {
            override fun onPinchZoomEvent(x: Float, pointf: PointF): Boolean {
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false
                updatePositionCompassButton(false)
                // Feeds zoomPublished; see zoomChangesObserver for how pinch updates reach the
                // view model.
                zoomPublished.onNext(mMap!!.zoomLevel.toFloat())
                return false
            }

            override fun onPanStart() {
                super.onPanStart()
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false
                updatePositionCompassButton(false)
            }

            // A plain tap also stops any shown route or navigation and clears the marker
            // selection, through selectMarker(null).
            override fun onTapEvent(point: PointF): Boolean = false.also {
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false

                updatePositionCompassButton(false)
                stopNavigation()
                selectMarker(null)
            }

            // Rotation leaves follow mode but keeps compass mode. updatePositionCompassButton
            // checks compass mode first, so it still shows the compass state.
            override fun onRotateEvent(angle: Float): Boolean = false.also {
                mMapPointedOnUserLocation = false
                updatePositionCompassButton(false)
            }

            override fun onTiltEvent(x: Float): Boolean = false.also {
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false

                updatePositionCompassButton(false)
            }

            // The long press is consumed and may start a reverse geocode of the pressed point.
            override fun onLongPressEvent(pointF: PointF): Boolean = true.also {
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false

                updatePositionCompassButton(false)
                longPress(pointF)
            }

            // Returns true so that the selection counts as handled.
            override fun onMapObjectsSelected(objects: MutableList<ViewObject>): Boolean = true.also {
                mMapPointedOnUserLocation = false
                mMapPointedOnUserLocationWithCompass = false
                updatePositionCompassButton(false)

                // only the first selected marker is taken
                for (viewObject in objects) {
                    // Only USER_OBJECT entries are checked; other view objects are skipped.
                    if (viewObject.baseType != ViewObject.Type.USER_OBJECT) continue
                    if ((viewObject as MapObject).type == MapObject.Type.MARKER) {
                        selectMarker(viewObject as MapMarker)
                        break
                    }
                }
            }
        }, 0, false)

        requireView().findViewById<MapView?>(R.id.mapView)?.map?.addTransformListener(object : Map.OnTransformListener{
            override fun onMapTransformStart() {}

            // Each time a pan, zoom or animation ends, products are reloaded for the new map
            // center. If the center cannot be converted, the method returns without an update.
            override fun onMapTransformEnd(mapState: MapState?) {
                mapState?.center?.let {
                    mapViewModel.updateProducts(it.toCoords() ?: return)
                }
            }
        })

        mSensorManager?.registerListener(this, mSensorCompass, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(this, mSensorAccellerometer, SensorManager.SENSOR_DELAY_UI)


        // Levels and markers arrive as one pair, and either may be null. A markers value triggers
        // a full redraw: the map is cleared, the cached objects are re-added, and the current
        // level's markers are drawn. GPX routes are not cached, so after such a redraw they come
        // back only when the same pair also carries a levels state.
        mapViewModel.levelsState.combineWith(mapViewModel.markersState, MapLevelsMarkersCombiner).observe(viewLifecycleOwner, Observer {
            val (levelsState, markers) = it

            markers?.also {
                removeAllMapObjects()
                mMap?.addMapObjects(cachedProducts)
                mMap?.addMapObjects(cachedGuides)
                mMap?.addMapObjects(cachedRoutes)
                mMap?.addMapObjects(selectionCircles)
                if (markers.showClusters){
                    // clusters is indexed first by level and then by zoom position. A null entry
                    // draws no markers for that level.
                    markers.clusters[markers.levelPosition][markers.clustersZoomPosition]?.also {
                        putMarkersOnMap(it.toMapObjects())
                    }
                } else {
                    // This local shadows the outer markers state and holds the plain marker list
                    // for the current level.
                    val markers =  markers.list[markers.levelPosition].toMapObjects()
                    putMarkersOnMap(
                        markers = markers
                    )
                }
            }

            levelsState?.also {
                val routes = levelsState.list[levelsState.levelPosition].levelRoutes
                putRoutesOnMap(routes)
            }
        })

        mapViewModel.productsMapState.observe(
            viewLifecycleOwner,
            Observer {
                // A null products state clears the products by putting an empty list.
                putProductsOnMap((it?.productMarkers ?: emptyList()).toMapObjects())
            }
        )

        mapViewModel.markerSelectionState.observe(
            viewLifecycleOwner,
            Observer {
                // apply returns coords itself, so the reset runs only when coords is null.
                it.coords?.apply {
                    highLightSelectionWithZoom(GeoCoordinate(lat, lng))
                } ?: resetAnnotationSelection()
            }
        )

        mapViewModel.zoomToMarkers.observe(
            viewLifecycleOwner,
            Observer {
                fitBoundingBox(it)
            }
        )

        mapViewModel.zoomSelectedCluster.observe(
            viewLifecycleOwner,
            Observer {
                // first is the cluster coordinate and second the target zoom level.
                smoothZoomTo(GeoCoordinate(it.first.lat,it.first.lng), it.second.toDouble())
            }
        )

        mapViewModel.guideState.observe(
            viewLifecycleOwner,
            Observer {
                putGuidesOnMap(it.guideMaprkers.toMapObjects())
            }
        )

        mapViewModel.navigationState.observe(
            viewLifecycleOwner,
            Observer {
                // Each emission first clears the old route, then calculates a new one to its
                // coords.
                launchRouteCalculationTo(it.coords, it.pointName)
                updateMapButtonsVisibility()
            }
        )

        mapViewModel.walksBarState.observe(
            viewLifecycleOwner,
            Observer {
                updateMapButtonsVisibility()
            }
        )

        requireView().findViewById<ImageView>(R.id.navigationStartButton).setOnClickListener {
            launchNavigation()
        }

        requireView().findViewById<ImageView>(R.id.navigationStopButton).setOnClickListener {
            stopNavigation()
        }

        requireView().findViewById<ConstraintLayout>(R.id.navigationModeView).setOnClickListener {
            // Toggles between car and pedestrian and moves the highlight to the matching half of
            // the switch. navMode is read by launchRouteCalculationTo, so the new mode applies to
            // the next calculation.
            navMode = if (navMode == RouteOptions.TransportMode.CAR ){
                requireView().findViewById<ImageView>(R.id.carModeButton).setBackgroundColor(Color.TRANSPARENT)
                requireView().findViewById<ImageView>(R.id.walkModeButton).setBackgroundResource(R.drawable.shape_white_right_round_corner)
                RouteOptions.TransportMode.PEDESTRIAN
            } else {
                requireView().findViewById<ImageView>(R.id.carModeButton).setBackgroundResource(R.drawable.shape_white_left_round_corner)
                requireView().findViewById<ImageView>(R.id.walkModeButton).setBackgroundColor(Color.TRANSPARENT)
                RouteOptions.TransportMode.CAR
            }
            mapViewModel.relaunchNavigation()
        }

        requireView().findViewById<ImageView>(R.id.positionCompassButton)
            .setOnClickListener {
                updatePositionCompassButton(true)
            }

        requireView().findViewById<ImageView>(R.id.threeDButton)
            .setOnClickListener {
                val threeDButton = requireView().findViewById<ImageView>(R.id.threeDButton)
                // The tag records the tilt state. Only an Int 1 counts as tilted, so a missing
                // tag, or a tag of any other value or type, counts as flat and the click tilts the
                // map to 60 degrees.
                if (threeDButton.tag == 1) {
                    threeDButton.tag = 0
                    setMapTiltMode(false)
                } else {
                    threeDButton.tag = 1
                    setMapTiltMode(true)
                }
            }

        requireView().findViewById<ImageView>(R.id.streamButton).setOnClickListener {
            activity?.let {
                // enterRoom receives the hosting activity, and only while the fragment is attached
                // to one.
                mapViewModel.enterRoom(
                    it
                )
            }
        }
    }

    override fun onDestroyView() {
        // Teardown stops the navigation manager and removes map objects while mMap is still set,
        // cancels pending routing, and then nulls mMap. Callbacks that arrive later then fail the
        // null guards.
        popupUserPoi?.dismiss()
        popupUserPoi = null

        NavigationManager.getInstance()?.apply { stop() }
        mMap?.removeAllMapObjects()

        selectionCircles.clear()
        cachedGuides.clear()
        cachedRoutes.clear()

        coreRouter?.cancel()
        coreRouter = null
        mMap = null
        subScriptions.dispose()
        super.onDestroyView()
    }

    /**
     * Draws one route as a polyline at half the alpha of its color. An empty list is logged and
     * draws nothing. The polyline is built before the map check, so nothing is added before
     * initMap. These polylines are kept in no cache.
     */
    private fun drawGpx(
        coordinateList: List<GeoCoordinate>,
        gpxColor: Int
    ) {
        if (coordinateList.isNotEmpty()) {
            val polyline = MapPolyline().apply {
                setLineColor(
                    AppColorUtils.adjustAlpha(
                        gpxColor,
                        0.5f
                    )
                )

                setOverlayType(MapOverlayType.POI_OVERLAY)
                setGeoPolyline(GeoPolyline(coordinateList))
                setLineWidth(12)
            }
            if (mMap == null || mapInit == false) return
            mMap?.addMapObject(polyline)
        } else {
            Log.e(
                this::drawGpx.name,
                "can't drawGpx"
            )
            return
        }
    }

    override fun onResume() {
        super.onResume()

        // The position provider starts again on every resume, and its listener is added through a
        // WeakReference.
        HereMapManager.onResume()
        requireView().findViewById<MapView?>(R.id.mapView)?.onResume()

        setupPositionProvider()
        mSensorManager?.registerListener(this, mSensorCompass, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(this, mSensorAccellerometer, SensorManager.SENSOR_DELAY_UI)
    }


    override fun onPause() {
        super.onPause()
        HereMapManager.onPause()
        // Mirrors onResume for the map view and positioning. stopPositionProvider does nothing
        // until mapInit is set.
        requireView().findViewById<MapView?>(R.id.mapView)?.onPause()

        stopPositionProvider()
        // Sensors are registered again in onResume.
        mSensorManager?.unregisterListener(this)
    }

    /**
     * Setup application location related settings.
     *
     * @return  True if the position provider was started, false otherwise.
     */
    fun setupLocationSettings(): Boolean {
        if (!mapInit) return false
        // The order is permission, then the GPS switch, then the provider. The first two branches
        // only show UI and return false.
        if (!Utility.isGpsApproved(requireContext())) {
            requestBackgroundPermission()
        } else if (!Utility.isGPSEnabled(requireContext())) {
            showGpsServiceAlert()
        } else {
            return setupPositionProvider()
        }
        return false
    }

    /**
     * Starts the position provider for gps and network.
     *
     * @return  True if the position provider was started without error, false otherwise.
     */
    private fun setupPositionProvider(): Boolean {
        try {
            // addListener and start run on every call. Any exception from the positioning manager
            // is logged and turned into false.
            PositioningManager.getInstance().apply {
                addListener(WeakReference(this@HereOutdoorMapFragment))
                start(PositioningManager.LocationMethod.GPS_NETWORK)
            }
            return true
        } catch (exception: Exception) {
            Log.e(
                "position provider setup", exception.message ?: exception.toString()
            )
            return false
        }
    }

    /**
     * Stop gps and network providers
     */
    private fun stopPositionProvider() {
        if (!mapInit) return
        try {
            PositioningManager.getInstance().stop()
        } catch (exception: Exception) {
            Log.e(
                "position provider stop", exception.message ?: exception.toString()
            )
        }
    }

    private fun putRoutesOnMap(mapRoutes: List<MapRoute>) {
        mapRoutes.forEach {
            // Each route is drawn in its own color.
            drawGpx(it.coords.toGeoCoords(), it.color)
        }
    }

    private fun fitBoundingBox(boundingBox: List<Coords>) {
        // A list that cannot form a bounding box is ignored.
        val box = boundingBox.toGeoBoundingBox() ?: return
        fitBoundingBox(box)
    }

    private fun updateMapButtonsVisibility() {
        val navigationState = mapViewModel.navigationState.value
        val walksBarState = mapViewModel.walksBarState.value

        // Buttons are hidden only when showFunctionalButtons is explicitly false, so a null
        // navigation state shows them.
        val shouldHide = navigationState?.showFunctionalButtons == false

        requireView().findViewById<ImageView>(R.id.positionCompassButton).visibility =
            if (shouldHide) View.GONE
            else View.VISIBLE

        requireView().findViewById<ImageView>(R.id.threeDButton).visibility =
            if (shouldHide) View.GONE
            else View.VISIBLE


        // The stream button needs both functional buttons that are not turned off and showWalks
        // equal to true. For example, a null navigation state with showWalks true shows it, and
        // showWalks null hides it.
        val shouldShow = (navigationState?.showFunctionalButtons != false)
            && (walksBarState?.showWalks == true)

        requireView().findViewById<ImageView>(R.id.streamButton).visibility =
            if (shouldShow) View.VISIBLE
            else View.GONE
    }

    private fun fitBoundingBox(boundingBox: GeoBoundingBox) {
        // Runs 1000 ms later on the view's handler, and the guard is checked when it fires, so a
        // map torn down in the meantime is skipped. If there is no view, nothing is posted.
        view?.postDelayed({
            if (mMap != null && mapInit) {
                mMap?.zoomTo(
                    boundingBox,
                    Map.Animation.LINEAR,
                    -1f
                )
            }
        }, 1000)
    }

    override fun onPositionUpdated(
        locationMethod: PositioningManager.LocationMethod?,
        geoPosition: GeoPosition?,
        isMapMatched: Boolean
    ) {
        geoPosition?.let {
            // Every fix updates the advert spot. In follow mode the map also recenters, at zoom 16
            // or higher.
            mapViewModel.updateAdvertSpotByCoord(it.coordinate.toCoords())
            if (mMapPointedOnUserLocation) {
                smoothZoomTo(
                    it.coordinate
                )
            }
        }
    }

    override fun onPositionFixChanged(
        locationMethod: PositioningManager.LocationMethod?,
        status: PositioningManager.LocationStatus
    ) {
        // Only OUT_OF_SERVICE reports NOT_AVAILABLE; every other status reports AVAILABLE.
        val locationStatus = when(status){
            PositioningManager.LocationStatus.OUT_OF_SERVICE -> MapViewModel.LocationStatus.NOT_AVAILABLE
            else-> MapViewModel.LocationStatus.AVAILABLE
        }
        mapViewModel.updateGpsStatus(locationStatus)
    }

    /**
     * Show an alert that gps is not enabled
     */
    private fun showGpsServiceAlert() {
        if (requireActivity().isFinishing) return
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(resources.getString(R.string.AlertTitle_GpsNotEnabled))
        alertDialog.setMessage(resources.getString(R.string.AlertDesc_GpsNotEnabled))
        // The OK button only retries starting the position provider; it does not open the system
        // location settings.
        alertDialog.setNegativeButton(
            getString(R.string.BtnTitle_OK)
        ) { dialog, _ -> setupPositionProvider() }
        alertDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults)
        // After forwarding to EasyPermissions, a granted fine location re-runs
        // setupLocationSettings. A permanent denial instead offers a dialog that opens this app's
        // details page in system settings.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            setupLocationSettings()
        } else if (EasyPermissions.somePermissionPermanentlyDenied(this, listOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            val alert =
                AlertDialog.Builder(requireContext())
            alert.setMessage(getString(R.string.AlertDesc_LocationServiceSettings_Back_Descr))
            alert.setPositiveButton(getString(R.string.BtnTitle_Settings)) { dialog, which ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data =
                            Uri.fromParts("package", requireActivity().packageName, null)
                    }
                startActivity(intent)
            }
            alert.show()
        }
    }

    /**
     * Request gps access permission in runtime
     */
    private fun requestBackgroundPermission() {
        if (requireActivity().isFinishing) return
        // Only fine location is requested, with request code 0. The answer comes back through
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    0,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                    .setRationale(R.string.AlertDesc_LocationServiceError_Back_Descr)
                    .setPositiveButtonText(R.string.BtnTitle_Allow)
                    .setNegativeButtonText(R.string.BtnTitle_Cancel)
                    .build()
            )
        }
    }

    private fun clearRoute() {
        if (mMap == null || mapInit == false) return
        // Removes only the objects in cachedRoutes, meaning the MapRoute added by showRouteInfo;
        // GPX polylines stay.
        mMap?.removeMapObjects(cachedRoutes)
        cachedRoutes.clear()
    }

    private fun selectMarker(mapMarker: MapMarker?){
        val title = mapMarker?.title
        // The description must be an integer string giving the cluster size, since toInt throws on
        // anything else. A null marker passes a null title and -1.
        val clusterSize = mapMarker?.description?.toInt() ?: -1
        mapViewModel.selectMarker(title, clusterSize)
    }

    private fun highLightSelectionWithZoom(geoCoordinate: GeoCoordinate) {
        highLightSelection(geoCoordinate)
        smoothZoomTo(geoCoordinate)
    }

    private fun smoothZoomTo(coordinate: GeoCoordinate) {
        // The map never zooms out here: at zoom 12 it moves to 16, at 18 it stays at 18, and with
        // no map it uses 16.
        val zoomLevel = max(mMap?.zoomLevel ?: 0.0, 16.0)
        smoothZoomTo(coordinate, zoomLevel)
    }

    private fun smoothZoomTo(coordinate: GeoCoordinate, zoomLevel: Double){
        // launchWhenResumed suspends until the fragment is resumed, so a call made while paused
        // runs on return. The guards are checked at that point, and the zoom is set before the
        // center.
        lifecycleScope.launchWhenResumed {
            if (isAdded && !requireActivity().isFinishing && mMap != null && mapInit) {
                mMap?.apply {
                    setZoomLevel(zoomLevel, Map.Animation.LINEAR)
                    setCenter(coordinate, Map.Animation.LINEAR)
                }
            }
        }
    }

    /**
     * Stores the route for launchNavigation, draws it, and fills the info panel. It does nothing
     * while the fragment is not visible.
     */
    private fun showRouteInfo(navigatioRoute: Route, name: String) {
        if (!isVisible) return
        navigationInfoState = NavigationInfoState(
            navigatioRoute,
            false
        )
        val useImperial =
            Prefs(requireContext()).getDistanceChoice(R.string.Label_Unit_Km) !=
            getString(R.string.Label_Unit_Km)

        val traffic: RouteTta? = navigatioRoute.getTtaIncludingTraffic(268435455)
        // The duration is in seconds and falls back to 0 when there is no traffic-aware estimate.
        val tta: Int = traffic?.duration ?: 0

        val unitText = getString(if (useImperial) R.string.Label_Unit_Miles else R.string.Label_Unit_Km)

        // The route length is in meters. For example, 2500 m shows "2.5 km", and 3200 m in
        // imperial shows "2.0" miles.
        val dis = navigatioRoute.length.toDouble() / (if (useImperial) 1600 else 1000)

        val labelDistance = String.format(Locale.getDefault(),"%.1f %s", dis,  unitText)
        // With a duration of 0 the duration label is blank, and the arrival time shows the current
        // time.
        val labelDuration = if (tta > 0) tta.secToTime()
        else ""

        val arrivalTime =
            DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())?.let { format->
                format.format(Date().time + (tta * 1000))
            }

        if (mMap != null && mapInit) {
            // The route is cached so that clearRoute removes it and markers redraws restore it.
            // The map then zooms to the route's bounding box.
            com.here.android.mpa.mapping.MapRoute(navigatioRoute).also {
                mMap?.addMapObject(it)
                cachedRoutes.add(it)
            }

            navigatioRoute.boundingBox?.run {
                mMap?.zoomTo(
                    this,
                    Map.Animation.LINEAR,
                    -1f
                )
            }
        }

        requireView().findViewById<ConstraintLayout?>(
            R.id.navigationInfoView
        )?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout?>(
            R.id.navigationModeView
        )?.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout?>(
            R.id.navigationPointsView
        )?.visibility = View.VISIBLE

        requireView().findViewById<TextView?>(
            R.id.navigationArrivalTimeView
        )?.text = arrivalTime
        requireView().findViewById<TextView?>(
            R.id.navigationDistanceView
        )?.text = labelDistance
        requireView().findViewById<TextView?>(
            R.id.navigationDurationView
        )?.text = labelDuration
        requireView().findViewById<TextView?>(
            R.id.navigationDestPointView
        )?.text = name
    }

    /**
     * Fed only by onPinchZoomEvent with the zoom level at the moment of the pinch.
     */
    private val zoomPublished: PublishSubject<Float> = PublishSubject.create()
    /**
     * Pinch events are deduplicated and debounced by 300 ms, so the view model gets one zoom
     * update after a pinch settles. The current map zoom is read instead of the emitted value.
     * debounce emits on RxJava's computation scheduler, so accept posts the update to the view.
     */
    val zoomChangesObserver: Disposable = zoomPublished
        .distinctUntilChanged()
        .debounce(300, TimeUnit.MILLISECONDS)
        .subscribe(object : Consumer<Float>{
            override fun accept(zoom: Float) {
                view?.post {
                    mMap?.let {
                        mapViewModel.handleZoomChanges(
                            it.zoomLevel.toFloat()
                        )
                    }
                }
            }
        })

    /**
     * These markers are not cached and stay until the next full clear in the markers observer.
     */
    fun putMarkersOnMap(markers: List<MapObject>) {
        if (mMap == null || mapInit == false) return
        mMap?.addMapObjects(markers)
    }

    /**
     * Replaces the previous guide set. If the map is not ready, the markers are dropped and the
     * cache is left unchanged.
     */
    fun putGuidesOnMap(markers: List<MapObject>) {
        if (mMap == null || mapInit == false) return
        if (cachedGuides.isNotEmpty()) {
            mMap?.removeMapObjects(cachedGuides)
        }
        mMap?.addMapObjects(markers)
        cachedGuides = markers.toMutableList()
    }

    /**
     * Same replace-and-cache pattern as putGuidesOnMap, applied to products.
     */
    fun putProductsOnMap(markers: List<MapObject>) {
        if (mMap == null || mapInit == false) return
        if (cachedProducts.isNotEmpty()) {
            mMap?.removeMapObjects(cachedProducts)
        }
        mMap?.addMapObjects(markers)
        cachedProducts = markers.toMutableList()
    }

    fun removeAllMapObjects() {
        if (mMap == null || mapInit == false) return
        mMap?.removeAllMapObjects()
    }

    /**
     * A click steps through the modes. From free it enters follow mode, turns the map to north and
     * zooms to the current position. From follow mode it adds compass mode, and from compass mode
     * it drops back to follow mode. Free mode is reached only through gestures. Calls with false
     * just refresh the indicator marker and the button icon for the current state.
     */
    private fun updatePositionCompassButton(isClicked: Boolean) {
        if (mMap == null || mapInit == false) return
        if (isClicked) {
            if (mMapPointedOnUserLocationWithCompass) {
                mMapPointedOnUserLocationWithCompass = false
            } else if (mMapPointedOnUserLocation) {
                mMapPointedOnUserLocationWithCompass = true
            } else if (!mMapPointedOnUserLocation) {
                mMapPointedOnUserLocation = true
                mMap?.setOrientation(0F, Map.Animation.LINEAR)
                smoothZoomTo(
                    PositioningManager.getInstance().position.coordinate
                )
            }
        }
        if (mMapPointedOnUserLocationWithCompass) {
            mMap?.positionIndicator?.setMarker(mPositionRadar)
            requireView().findViewById<ImageView>(
                R.id.positionCompassButton
            )?.rotation = 0f
            requireView().findViewById<ImageView?>(
                R.id.positionCompassButton
            )?.setImageResource(R.drawable.ic_compass)
        } else if (mMapPointedOnUserLocation) {
            mMap?.positionIndicator?.setMarker(mPositionDefault)
            requireView().findViewById<ImageView>(
                R.id.positionCompassButton
            )?.rotation = 0f
            requireView().findViewById<ImageView?>(
                R.id.positionCompassButton
            )?.setImageResource(R.drawable.v2_ic_locate_me)
        } else if (!mMapPointedOnUserLocation) {
            mMap?.positionIndicator?.setMarker(mPositionDefault)
            requireView().findViewById<ImageView>(
                R.id.positionCompassButton
            )?.rotation = 0f
            requireView().findViewById<ImageView?>(
                R.id.positionCompassButton
            )?.setImageResource(R.drawable.v2_ic_locate_me_empty)
        }
    }


    private fun longPress(pointF: PointF) {
        val walksBarState = mapViewModel.walksBarState.value

        // Long presses are ignored while the walks bar reports walks, and when the pressed pixel
        // has no geo position.
        if (mMap == null
            || mapInit == false
            || walksBarState?.walks == true) return

        val position = mMap?.pixelToGeo(pointF) ?: return
        // The result is handled by ReverseGeocodeResultListener, which receives this fragment and
        // the pressed position.
        ReverseGeocodeRequest(
            position
        ).execute(
            ReverseGeocodeResultListener(
                this,
                position
            )
        )
    }

    private fun highLightSelection(geoCoordinate: GeoCoordinate) {
        // The previous circle is removed first, so the list normally holds at most one highlight.
        // The new circle is half-transparent red with a radius of 40.0, drawn on the POI overlay.
        resetAnnotationSelection()

        MapCircle().also {
            it.setOverlayType(MapOverlayType.POI_OVERLAY)
            it.setCenter(geoCoordinate)
            it.setFillColor(AppColorUtils.adjustAlpha(Color.RED, 0.5f))
            it.setRadius(40.0)



            if (mMap == null || mapInit == false) return@also
            mMap?.addMapObject(it)
            selectionCircles.add(it)
        }
    }

    private fun resetAnnotationSelection() {
        if (selectionCircles.isNotEmpty()) {
            if (mMap == null || mapInit == false) return
            // Removes only the last circle; the list is kept so that markers redraws can re-add a
            // current highlight.
            mMap?.removeMapObject(selectionCircles.removeLast())
        }
    }

    private fun launchRouteCalculationTo(coords: Coords?, pointName: String) {
        // The old route is cleared first, so it disappears even when coords is null.
        clearRoute()

        if (coords == null) {
            Log.e("coords", "coords can't be null")
            return
        }

        val routePlan = RoutePlan()
        val routeOptions = RouteOptions()

        // Asks for one shortest route in the current navMode, with highways and ferries excluded.
        routeOptions.apply {
            setTransportMode(navMode)
            setHighwaysAllowed(false)
            setRouteType(RouteOptions.Type.SHORTEST)
            setRouteCount(1)
            setFerriesAllowed(false)
        }

        routePlan.setRouteOptions(routeOptions)

        val point = PositioningManager.getInstance().position

        // Without a valid current position, no waypoints are added to the plan.
        if (point.isValid) {
            routePlan.addWaypoint(RouteWaypoint(point.coordinate))
            routePlan.addWaypoint(RouteWaypoint(coords.toGeoCoord()))
        }

        // The earlier calculation is cancelled so that its result cannot arrive after the new one.
        coreRouter?.cancel()
        coreRouter = null


        coreRouter = CoreRouter().apply {
            calculateRoute(
                routePlan,
                object : Router.Listener<List<RouteResult>, RoutingError> {
                    override fun onProgress(progress: Int) {
                        // Router callbacks can come after the fragment has left the screen, so
                        // view work is skipped then.
                        if (context == null
                            || isAdded == false
                            || isVisible == false) return

                        requireView().findViewById<ProgressBar>(
                            R.id.route_retrieval_progress_spinner
                        )?.apply {
                            isVisible = true
                        }

                    }

                    override fun onCalculateRouteFinished(
                        routeResults: List<RouteResult>?,
                        routingError: RoutingError
                    ) {
                        if (context == null
                            || isAdded == false
                            || isVisible == false) return
                        requireView().findViewById<ProgressBar>(
                            R.id.route_retrieval_progress_spinner
                        )?.apply {
                            isVisible = false
                        }

                        if (routingError == RoutingError.NONE) {
                            // Only the first result is used, matching the route count of 1. An
                            // empty result list would throw at get(0).
                            val route = routeResults?.get(0)?.route ?: return
                            showRouteInfo(route, pointName)
                        } else {
                            val alertRouteCalculationFailed =
                                getString(R.string.Alert_OutdoorMap_RouteCalculationFailed)
                            showMessage(alertRouteCalculationFailed)
                        }
                    }

                }
            )
        }
    }

    /**
     * Starts as pedestrian and is toggled by the mode switch.
     */
    private var navMode =
        RouteOptions.TransportMode.PEDESTRIAN

    // Held by the fragment because the navigation manager keeps only a weak reference.
    private val navigationEventListener: NavigationManager.NavigationManagerEventListener =
        object : NavigationManager.NavigationManagerEventListener() {
            override fun onEnded(navigationMode: NavigationManager.NavigationMode) {
                super.onEnded(navigationMode)
                stopNavigation()
            }
        }

    private fun launchNavigation() {
        // Requires a calculated route and an attached map; otherwise the click does nothing.
        if (!mapInit || navigationInfoState == null || navigationInfoState?.route == null) return

        requireView().findViewById<RelativeLayout>(R.id.navigationPointsView).visibility = View.GONE

        val navManager = NavigationManager.getInstance()
        navManager.setMap(mMap)
        navManager.setMapUpdateMode(NavigationManager.MapUpdateMode.ROADVIEW)
        navManager.addNavigationManagerEventListener(
            WeakReference(navigationEventListener)
        )
        // The guard above ensures the route is non-null here.
        navManager.audioPlayer.setDelegate(NavigationAudioPlayerDelegate(this, navigationInfoState?.route!!))

        navManager.startNavigation(navigationInfoState?.route!!)
        // Navigation starts tilted and with follow modes off in the button state.
        setMapTiltMode(true)
        updatePositionCompassButton(false)
    }

    private fun isMapTiltModeEnabled(): Boolean {
        return mMap != null && mapInit && mMap?.tilt!! > 0
    }

    private fun setMapTiltMode(enable: Boolean) {
        if (mMap == null || mapInit == false) return
        // Tilt is 60 degrees when enabled and 0 otherwise.
        val tilt = when(enable){
            true->  60f
            else -> 0f
        }
        mMap?.setTilt(tilt, Map.Animation.LINEAR)
    }

    private fun stopNavigation() {
        // Called from the stop button, from any map tap and when navigation ends. It hides the
        // info and mode panels, stops the navigation manager, removes the drawn route and forgets
        // it.
        mapViewModel.stopNavigation()
        requireView().findViewById<ConstraintLayout>(R.id.navigationInfoView)?.isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.navigationModeView)?.isVisible = false

        NavigationManager.getInstance().stop()
        clearRoute()
        navigationInfoState = null
    }
}
