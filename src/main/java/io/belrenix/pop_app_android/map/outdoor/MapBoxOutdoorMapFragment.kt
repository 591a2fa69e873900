/*
 * Hosts a Mapbox map screen that draws level markers, clusters, routes, a selection circle, live
 * markers and a navigation route line, and reports camera, click and location events to its owner
 * through nullable callback properties. The owner pushes state objects into the update methods,
 * and each one compares the new state with the last value it applied and returns early when
 * nothing changed. Nothing is drawn until setMapStyle has loaded a style and mapInit has stored
 * the map and set the mapInit flag, so most drawing paths check both mMap and that flag. Camera
 * moves requested by code go through a shared pending target and a delayed runnable on the main
 * handler. Location fixes flow from a fused engine through a weakly held callback into
 * onLocationChange.
 */
package io.belrenix.pop_app_android.map.outdoor

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.engine.LocationEngine
import com.mapbox.mapboxsdk.location.engine.LocationEngineCallback
import com.mapbox.mapboxsdk.location.engine.LocationEngineProxy
import com.mapbox.mapboxsdk.location.engine.LocationEngineRequest
import com.mapbox.mapboxsdk.location.engine.LocationEngineResult
import com.mapbox.mapboxsdk.location.engine.MapboxFusedLocationEngineImpl
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.lineProgress
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import dagger.hilt.android.AndroidEntryPoint
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.databinding.FragmentOutdoorMapBoxBinding
import io.belrenix.pop_app_android.map.managers.NavigationInfo
import io.belrenix.pop_app_android.map.managers.NavigationState
import io.belrenix.pop_app_android.map.toCoords
import io.belrenix.pop_app_android.map.toLatLng
import io.belrenix.pop_app_android.map.toLatLngBoundingBoxBounds
import io.belrenix.pop_app_android.map.toMarkerOptions
import io.belrenix.pop_app_android.map.viewstates.DynamicMapState
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.MapState
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import io.belrenix.pop_app_android.storage.prefs.Prefs
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sin
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.helpers.isNotDestroyed
import kt.belrenix.common.helpers.secToTime
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MapRoute
import kt.belrenix.common.models.MarkerEnum
import timber.log.Timber

/**
 * Implements the map listener interfaces itself, so the same instance is registered in mapInit and
 * unregistered in onDestroyView. The camera-move listener alone is also removed and re-added
 * around programmatic camera animations.
 */
@AndroidEntryPoint(Fragment::class)
class MapBoxOutdoorMapFragment : Hilt_MapBoxOutdoorMapFragment(),
    MapboxMap.OnCameraMoveListener,
    MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener,
    MapboxMap.OnMarkerClickListener,
    MapboxMap.OnCameraIdleListener {

    // Mapbox
    internal var mMap: MapboxMap? = null
    /**
     * Rebuilt on every setupPositionProvider call and null until the first one, which lets
     * stopPositionProvider skip when there is nothing to stop.
     */
    private var locationEngine: LocationEngine? = null
    /**
     * Created once and reused across engine rebuilds, so removeLocationUpdates receives the same
     * object that was registered; cleared in onDestroyView.
     */
    private var locationCallback: LocationChange? = null

    /**
     * Main-looper handler that runs the debounced zoom report and the delayed camera animations;
     * both are cancelled in onDestroyView.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    // pending camera target, applied by zoomToRunnable
    internal var latLngBounds: LatLngBounds? = null
    /**
     * smoothZoomToCoords sets this and zoomLevel, while smoothZoomToBounds clears both and sets
     * latLngBounds, so zoomToRunnable animates to one kind of target only. A null zoomLevel keeps
     * the current zoom, but never below 15.
     */
    internal var centerCoord: LatLng? = null
    internal var zoomLevel: Double? = null

    /**
     * Callbacks wired by the owner; any that is left null is skipped at its invoke call.
     */
    var onCameraCenterCoords: ((Coords) -> Unit)? = null
    var handleZoomChanges: ((Float) -> Unit)? = null
    var onLocationChange: ((Location) -> Unit)? = null
    var onNavigationStart: (() -> Unit)? = null
    var onNavigationStop: (() -> Unit)? = null
    var onLongPress: ((Coords) -> Unit)? = null
    var onMapReady: (() -> Unit)? = null
    var selectMarkerClick: ((String?, Int) -> Unit)? = null
    var onNavTypeChange: ((Int) -> Unit)? = null

    // set once the map style has been loaded
    internal var mapInit = false

    /**
     * Last style given to setMapStyle, so passing the same style string again does not reload the
     * map.
     */
    private var lastMapStyle: String? = null

    /**
     * The last* fields hold the state last applied, so an identical update returns early.
     */
    private var lastSelection: MapMarkerSelectionState? = null
    /**
     * Options of the circle polygon currently drawn around the selection. Null when none is drawn,
     * which lets an equal selection be drawn again.
     */
    private var selectionCircles: PolygonOptions? = null

    private var lastZoom: ZoomState? = null

    private var lastClusters: List<MapMarker> = emptyList()
    private var lastMapLevelMarkers: List<MapMarker> = emptyList()
    /**
     * Handles of the markers added by putDynamicMarkersOnMap, removed before the next batch is
     * added.
     */
    private var lastUpdatableMarkers: List<Marker>? = null

    private var lastInstructions: NavigationInfo? = null
    private var lastNavigationState: NavigationState? = null

    private var navMode: Int = 2 // 0 - car, 2 - walk

    companion object {
        val TAG: String = MapBoxOutdoorMapFragment::class.java.name
    }

    private var _binding: FragmentOutdoorMapBoxBinding? = null
    /**
     * Throws if it is read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOutdoorMapBoxBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forwards the fragment lifecycle to the MapView; the lifecycle overrides further down
        // forward the remaining events.
        binding.mapView.onCreate(savedInstanceState)

        // Toggles the mode: from car (0) it highlights the walk button and yields 2, and from any
        // other value it highlights the car button and yields 0, then reports the new mode.
        binding.navigationModeView.setOnClickListener {
            navMode =
                if (navMode == 0) {
                    binding.carModeButton.setBackgroundColor(Color.TRANSPARENT)
                    binding.walkModeButton.setBackgroundResource(R.drawable.shape_white_right_round_corner)
                    2
                } else {
                    binding.carModeButton.setBackgroundResource(R.drawable.shape_white_left_round_corner)
                    binding.walkModeButton.setBackgroundColor(Color.TRANSPARENT)
                    0
                }
            onNavTypeChange?.invoke(navMode)
        }
    }

    fun setMapStyle(mapStyle: String) {
        if (mapStyle == lastMapStyle) return
        lastMapStyle = mapStyle
        // Once getMapAsync delivers the map and the style has loaded, mapInit stores the map and
        // registers listeners. Only then does setupLocationSettings run, since it returns false
        // until the flag is set.
        binding.mapView.getMapAsync { mapBox ->
            mapBox.setStyle(mapStyle) {
                mapInit(mapBox)
                setupLocationSettings()
            }
        }
    }

    private fun mapInit(mapBox: MapboxMap) {
        mapInit = true
        mMap = mapBox

        mapBox.uiSettings.isCompassEnabled = false
        mapBox.uiSettings.isLogoEnabled = false
        mapBox.uiSettings.isAttributionEnabled = false

        // The zoom range is 4..22; the minimum of 15 that zoomToRunnable uses lies inside it.
        mapBox.setMaxZoomPreference(22.0)
        mapBox.setMinZoomPreference(4.0)

        mapBox.addOnCameraIdleListener(this)
        mapBox.addOnMapClickListener(this)
        mapBox.addOnMapLongClickListener(this)
        mapBox.setOnMarkerClickListener(this)

        // Runs after every style load, so the owner is notified again each time setMapStyle
        // switches style.
        onMapReady?.invoke()
    }

    /**
     * Shows either the clusters for the current level and cluster zoom position or the plain
     * markers of that level, and redraws only when that list differs from the one last drawn. A
     * redraw clears every annotation, so the other list's cache is reset and a later switch back
     * redraws. Example: with showClusters true and levelPosition 1,
     * clusters[1][clustersZoomPosition] is compared with lastClusters; a missing level changes
     * nothing, and a missing zoom key yields an empty list.
     */
    fun updateMarkerState(state: MapState) {
        if (state.showClusters) {
            state.clusters.getOrNull(state.levelPosition)
                ?.getOrDefault(state.clustersZoomPosition, emptyList())?.let { clusters ->
                    if (clusters != lastClusters) {
                        removeAllMapObjects()
                        lastClusters = clusters
                        lastMapLevelMarkers = emptyList()
                        putMarkersOnMap(clusters)
                    }
                }
        } else {
            val levelMarkers = state.markerList.getOrNull(state.levelPosition) ?: emptyList()
            if (levelMarkers != lastMapLevelMarkers) {
                removeAllMapObjects()
                lastClusters = emptyList()
                lastMapLevelMarkers = levelMarkers
                putMarkersOnMap(levelMarkers)
            }
        }
        // Routes of the current level are added on every call, whether or not the markers changed.
        state.levelList.getOrNull(state.levelPosition)?.levelRoutes?.let {
            putRoutesOnMap(it)
        }
    }

    fun updateDynamicState(state: DynamicMapState) {
        putDynamicMarkersOnMap(state.markers)
    }

    fun updateMarkerSelection(selectionState: MapMarkerSelectionState) {
        // Returns early for an equal state when a circle is already drawn, and for every GUIDE
        // marker. Null coords clear the circle.
        if (selectionCircles != null && lastSelection == selectionState || selectionState.type == MarkerEnum.GUIDE) return
        lastSelection = selectionState
        selectionState.coords?.let { coord ->
            highLightSelection(LatLng(coord.lat, coord.lng))
        } ?: run {
            resetAnnotationSelection()
        }
    }

    fun updateZoom(state: ZoomState) {
        if (lastZoom == state) return
        lastZoom = state
        // A non-empty bounding box takes precedence over coords, and if the box cannot be
        // converted the camera stays put. Without a box, a null state.zoom reaches zoomToRunnable
        // as null, which keeps the current zoom but at least 15.
        if (state.bBox.isNotEmpty()) {
            state.bBox.toLatLngBoundingBoxBounds()?.let {
                smoothZoomToBounds(it)
            }
        } else {
            state.coords?.let { coords ->
                smoothZoomToCoords(coords.toLatLng(), zoom = state.zoom?.toDouble())
            }
        }
    }

    fun positionMe() {
        // Centers on the location component's last fix only when location setup succeeds.
        // Otherwise setupLocationSettings has already started the permission request or shown the
        // GPS alert.
        if (setupLocationSettings()) {
            mMap?.locationComponent?.lastKnownLocation?.let { location ->
                smoothZoomToCoords(location.toCoords().toLatLng())
            }
        }
    }

    // #region Map Listeners
    // reports the current zoom level shortly after the camera has moved
    private val cameraMoveRunnable = Runnable {
        isNotDestroyed {
            mMap?.let { mapBox ->
                handleZoomChanges?.invoke(mapBox.cameraPosition.zoom.toFloat())
            }
        }
    }

    // invoked on camera movement
    override fun onCameraMove() {
        // Debounce: each move cancels the pending report and schedules a new one, so
        // handleZoomChanges fires once, 500 ms after the last move of a burst.
        mainHandler.removeCallbacks(cameraMoveRunnable)
        mainHandler.postDelayed(cameraMoveRunnable, 500)
    }

    override fun onCameraIdle() {
        // Reports the camera centre each time the camera comes to rest.
        mMap?.cameraPosition?.let { pos ->
            pos.let { it.target }?.let { latLng ->
                latLng.toCoords()?.let {
                    onCameraCenterCoords?.invoke(it)
                }
            }
        }
    }

    // click any on map area
    override fun onMapClick(point: LatLng): Boolean {
        // Clicks the stop button in code, so the stop listener set by updateNavigationState, if
        // any, runs onNavigationStop and clears the selection. The selection is then cleared again
        // here, and returning true consumes the click.
        binding.navigationStopButton.performClick()
        selectMarker(null)
        return true
    }

    override fun onMapLongClick(point: LatLng): Boolean {
        longPress(point)
        return true
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        selectMarker(marker)
        return true
    }

    private fun putRoutesOnMap(routes: List<MapRoute>) {
        routes.forEach { route ->
            val coordinates = route.coords.toLatLng()
            drawGpx(coordinates, route.color)
        }
    }

    private fun selectMarker(marker: Marker?) {
        // Sends the marker's title and its snippet parsed as an Int. With no marker, or a marker
        // without a snippet, the index is -1.
        selectMarkerClick?.invoke(marker?.title, marker?.snippet?.toInt() ?: -1)
    }

    /**
     * Applies the pending camera target. The camera-move listener is detached first, so the
     * animation itself sends no zoom reports. It is reattached 600 ms later, after the 400 ms
     * animation, and one onCameraMove call then still reports the final zoom 500 ms after that.
     */
    private val zoomToRunnable = Runnable {
        isNotDestroyed {
            if (mMap != null && mapInit) {
                mMap?.cancelTransitions()
                mMap?.removeOnCameraMoveListener(this)
                centerCoord?.let {
                    // Example: with zoomLevel null, a camera at zoom 12 animates to 15, and one at
                    // zoom 17 stays at 17.
                    val z: Double = zoomLevel ?: run {
                        if (mMap!!.cameraPosition.zoom < 15) 15.0 else mMap!!.cameraPosition.zoom
                    }
                    mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(it, z),
                        400
                    )
                }
                // The bounds are fitted with 100 px of padding on each side.
                latLngBounds?.let {
                    mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            it,
                            100
                        ), 400
                    )
                }
                mainHandler.postDelayed({
                    isNotDestroyed {
                        mMap!!.addOnCameraMoveListener(this)
                        onCameraMove()
                    }
                }, 600)
            }
        }
    }

    private fun smoothZoomToCoords(
        coordinate: LatLng,
        zoom: Double? = 15.0,
    ) {
        // Cancels any pending zoom report and earlier camera request, stores a point target,
        // clears the bounds target and schedules zoomToRunnable 400 ms later, so only the last of
        // several quick calls animates.
        mainHandler.removeCallbacks(cameraMoveRunnable)
        mainHandler.removeCallbacks(zoomToRunnable)
        centerCoord = coordinate
        zoomLevel = zoom
        latLngBounds = null
        mainHandler.postDelayed(zoomToRunnable, 400)
    }

    private fun smoothZoomToBounds(latLngBounds: LatLngBounds) {
        // Uses the same scheduling as smoothZoomToCoords, but with a bounds target and no point or
        // zoom.
        mainHandler.removeCallbacks(cameraMoveRunnable)
        mainHandler.removeCallbacks(zoomToRunnable)
        this.latLngBounds = latLngBounds
        centerCoord = null
        zoomLevel = null
        mainHandler.postDelayed(zoomToRunnable, 400)
    }

    private fun putMarkersOnMap(mapMaprkers: List<MapMarker>) {
        // Markers are converted even when the map isn't ready, but then dropped rather than
        // queued. updateMarkerState has already cached the list by then, so an equal list is not
        // retried.
        val markers = mapMaprkers.toMarkerOptions(requireContext())
        if (mMap != null && mapInit) {
            mMap?.addMarkers(markers)
        }
    }

    private fun putDynamicMarkersOnMap(mapMaprkers: List<MapMarker>) {
        val markers = mapMaprkers.toMarkerOptions(requireContext())
        if (mMap != null && mapInit) {
            // Only the previous dynamic batch is removed; level markers, routes and the selection
            // circle stay.
            lastUpdatableMarkers?.forEach { marker ->
                mMap?.removeMarker(marker)
            }
            lastUpdatableMarkers = mMap?.addMarkers(markers)
        }
    }

    private fun removeAllMapObjects() {
        if (mMap != null && mapInit) {
            // removeAnnotations clears markers, polylines and polygons alike, so routes and the
            // selection circle go too. Resetting selectionCircles lets the next selection draw
            // again.
            mMap?.removeAnnotations()
        }
        selectionCircles = null
    }

    private fun longPress(coordinate: LatLng) {
        onLongPress?.invoke(coordinate.toCoords())
    }
    // #endregion

    private fun highLightSelection(coord: LatLng) {
        // Removes any earlier circle first, so this path leaves at most one circle on the map.
        resetAnnotationSelection()
        if (mMap != null && mapInit) {
            // A 24-sided polygon of radius 0.04 km (40 m) around the point, filled red at half
            // alpha.
            val options = circle(coord, 0.04, 24).fillColor(
                AppColorUtils.adjustAlpha(
                    Color.RED,
                    0.5f
                )
            )
            mMap?.addPolygon(options)
            selectionCircles = options
            Timber.tag("highLightSelection").i(coord.toString())
        }
    }

    private fun resetAnnotationSelection() {
        Timber.tag("highLightSelection").i("resetAnnotationSelection")
        selectionCircles?.let {
            if (mMap != null && mapInit) {
                // Removes the Polygon held by the stored options; selectionCircles itself keeps
                // pointing at those options.
                mMap?.removePolygon(it.polygon)
            }
        }
    }

    /**
     * Approximates a circle by stepping theta by 2π/numberOfSides and offsetting the centre by the
     * radius converted to degrees. The longitude offset is divided by cos(latitude) so the ring
     * stays round as meridians converge. Example: with 24 sides, i = 6 gives theta = π/2, so x is
     * 0 and the point lies due north by distanceY. The first point is not repeated at the end.
     */
    private fun circle(
        centerCoordinates: LatLng,
        radiusInKilometers: Double,
        numberOfSides: Int,
    ): PolygonOptions {
        val positions: MutableList<LatLng> = java.util.ArrayList()
        val distanceX = radiusInKilometers /
                (kotlin.math.cos(centerCoordinates.latitude * Math.PI / 180) * 111.319)
        val distanceY = radiusInKilometers / 110.574
        var theta: Double
        var y: Double
        var x: Double
        for (i in 0 until numberOfSides) {
            theta = 2.0 * Math.PI / numberOfSides * i
            x = distanceX * kotlin.math.cos(theta)
            y = distanceY * sin(theta)
            positions.add(
                LatLng(
                    centerCoordinates.latitude + y,
                    centerCoordinates.longitude + x
                )
            )
        }
        return PolygonOptions()
            .addAll(positions)
    }


    // #region life cycle
    override fun onDestroyView() {
        // Unregisters this instance from the map and drops annotations and pending handler work,
        // so no runnable touches the map after the view is gone. Then it destroys the MapView and
        // forgets the map.
        mMap?.removeOnCameraMoveListener(this)

        mMap?.removeOnMapLongClickListener(this)
        mMap?.removeOnMapClickListener(this)
        mMap?.removeOnCameraIdleListener(this)

        mMap?.removeAnnotations()
        selectionCircles = null

        mainHandler.removeCallbacks(zoomToRunnable)
        mainHandler.removeCallbacks(cameraMoveRunnable)

        locationCallback = null
        binding.mapView.onDestroy()
        mMap = null

        super.onDestroyView()
    }

    private fun drawGpx(
        coordinateList: List<LatLng>?,
        gpxColor: Int,
    ) {
        // Adds one polyline of width 5 in the route's colour. A null or empty list is only logged,
        // and nothing is drawn before a map has been stored.
        if (!coordinateList.isNullOrEmpty()) {
            mMap?.let { mapBox ->
                val lineString = PolylineOptions()
                    .addAll(coordinateList)
                    .color(gpxColor)
                    .width(5f)
                mapBox.addPolyline(lineString)
            }
        } else {
            Timber.tag("drawGpx").e("can't drawGpx")
        }
    }

    //region MapView lifecycle
    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
        // Location updates restart on every resume and stop on every pause, so they run only while
        // the fragment is resumed.
        setupPositionProvider()

    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
        stopPositionProvider()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
    //endregion
    // #endregion

    fun updateNavigationInfo(instructions: NavigationInfo) {
        // Ignored while the fragment is hidden, and when the instructions equal the last ones
        // applied.
        if (!isVisible) return
        if (instructions == lastInstructions) return
        lastInstructions = instructions
        val prefs = Prefs(requireContext())
        // Miles are chosen when the stored distance choice, which defaults to the km label,
        // differs from the km label.
        val isMiles =
            prefs.getDistanceChoice(R.string.Label_Unit_Km) != getString(R.string.Label_Unit_Km)
        val measureString =
            if (isMiles) {
                getString(R.string.Label_Unit_Miles)
            } else {
                getString(R.string.Label_Unit_Km)
            }
        // The distance is divided by 1600 for miles or 1000 for km and shown with one decimal,
        // followed by the unit label.
        val distanceString =
            String.format(
                Locale.getDefault(),
                "%.1f %s",
                instructions.distanceInMeters / if (isMiles) 1600 else 1000,
                measureString,
            )
        // A zero or negative estimate shows an empty duration.
        val durationString = if (instructions.estimatedTimeInSec > 0) {
            instructions.estimatedTimeInSec.secToTime()
        } else {
            ""
        }
        // Arrival is now plus the estimate in milliseconds, formatted as a short local time; a
        // zero estimate therefore shows the current time.
        val arrival = Date().time + (instructions.estimatedTimeInSec * 1000)
        val timeDisplay = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(arrival)
        binding.navigationArrivalTimeView.text = timeDisplay
        binding.navigationDistanceView.text = distanceString
        binding.navigationDurationView.text = durationString
        binding.navigationDestPointView.text = instructions.pointName
        if (mapInit && instructions.routeCoords.isNotEmpty()) {
            // The old route layer and source are removed first, so the same fixed ids can be added
            // again for each new route.
            mMap?.getStyle { style ->
                style.removeLayer("ROUTE_LAYER_ID")
                style.removeSource("ROUTE_LINE_SOURCE_ID")
                // Line metrics must be enabled on the source for lineProgress, which the layer's
                // gradient reads.
                style.addSource(GeoJsonSource("ROUTE_LINE_SOURCE_ID", GeoJsonOptions().withLineMetrics(true)))

                // Both gradient stops are blue, so the route draws in one uniform colour.
                val lineLayer = LineLayer("ROUTE_LAYER_ID", "ROUTE_LINE_SOURCE_ID")
                    .withProperties(
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                        PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                        PropertyFactory.lineWidth(6f),
                        PropertyFactory.lineGradient(
                            interpolate(
                                linear(),
                                lineProgress(),
                                stop(0f, color(Color.BLUE)),
                                stop(1f, color(Color.BLUE)),
                            ),
                        ),
                    )
                // Placed below the location puck's shadow layer, so the route lies under the user
                // position. The line data is set afterwards from points in longitude, latitude
                // order, as GeoJSON requires.
                style.addLayerBelow(lineLayer, "mapbox-location-shadow-layer")

                // Updating data using the Style object.
                style.getSourceAs<GeoJsonSource>("ROUTE_LINE_SOURCE_ID")?.let { source ->
                    source.setGeoJson(
                        LineString.fromLngLats(instructions.routeCoords.map { Point.fromLngLat(it.lng, it.lat) }),
                    )
                }
            }
        }
    }

    /**
     * Sets the manoeuvre icon and text. The text goes into the start-point view, which
     * updateNavigationState resets to the my-position label.
     */
    fun updateNavigationInstructions(image: Int, instructions: String) {
        binding.navigationImage.setImageResource(image)
        binding.navigationStartPointView.text = instructions
    }

    fun updateNavigationState(state: NavigationState) {
        if (lastNavigationState == state) return
        lastNavigationState = state
        // Leaving navigation removes the route line from the style.
        if (state == NavigationState.NONE) {
            // reset
            if (mMap != null && mapInit) {
                mMap?.style?.removeLayer("ROUTE_LAYER_ID")
                mMap?.style?.removeSource("ROUTE_LINE_SOURCE_ID")
            }
        }

        // Camera changes apply only while the location component is active. ONGOING follows the
        // user with compass bearing over 1200 ms at zoom 18 and tilt 60; any other state animates
        // the tilt back to 0.
        mMap?.let { mapBox ->
            if (mapBox.locationComponent.isLocationComponentActivated) {
                if (state == NavigationState.ONGOING) {
                    mapBox.locationComponent.setCameraMode(
                        CameraMode.TRACKING_COMPASS,
                        1200L,
                        18.0,
                        null,
                        60.0,
                        null,
                    )
                } else {
                    mapBox.animateCamera(
                        CameraUpdateFactory.tiltTo(0.0),
                        1200,
                    )
                }
            }
        }
        // Visibility per state: the start button and image holder show for NONE and CALCULATE, the
        // stop button and manoeuvre image for ONGOING, the mode switch only for CALCULATE, and the
        // info panel for ONGOING and CALCULATE.
        binding.navigationStartPointView.text = getString(R.string.Label_OutdoorMap_MyPosition)
        binding.navigationStartButton.visibility =
            if (state == NavigationState.NONE || state == NavigationState.CALCULATE) VISIBLE else GONE
        binding.navigationStopButton.visibility = if (state == NavigationState.ONGOING) VISIBLE else GONE
        binding.navigationImage.visibility = if (state == NavigationState.ONGOING) VISIBLE else GONE
        binding.holderNavigationImage.visibility =
            if (state == NavigationState.NONE || state == NavigationState.CALCULATE) VISIBLE else GONE
        binding.navigationModeView.visibility =
            if (state == NavigationState.CALCULATE) VISIBLE else GONE
        binding.navigationInfoView.visibility =
            if (state == NavigationState.ONGOING || state == NavigationState.CALCULATE) {
                VISIBLE
            } else {
                GONE
            }
        // Listeners are reassigned on every state change, and onMapClick triggers the stop
        // listener through performClick.
        binding.navigationStartButton.setOnClickListener {
            onNavigationStart?.invoke()
        }
        binding.navigationStopButton.setOnClickListener {
            onNavigationStop?.invoke()
            selectMarker(null)
        }
    }

    // #region Location services
    @SuppressLint("MissingPermission")
    internal fun setupLocationSettings(): Boolean {
        // Returns true only when the style is loaded, fine location is granted, GPS is on and the
        // provider starts. Otherwise it starts the permission flow or shows the GPS alert and
        // returns false; a granted permission re-enters this method from the launcher.
        if (!mapInit) return false
        if (Utility.needsPermissionFor(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission()
        } else if (!Utility.isGPSEnabled(requireContext())) {
            showGpsServiceAlert()
        } else {
            return setupPositionProvider()
        }
        return false
    }

    @SuppressLint("MissingPermission")
    private fun setupPositionProvider(): Boolean {
        try {
            // The callback is reused, so the same instance can later be passed to
            // removeLocationUpdates.
            if (locationCallback == null) {
                locationCallback = LocationChange(this)
            }
            // Stops updates on the previous engine before a new one replaces it, so repeated calls
            // don't leave the old engine delivering to the same callback.
            stopPositionProvider()
            // create the fused location engine
            val locationEngineImpl = MapboxFusedLocationEngineImpl(requireContext())
            // Updates are requested every 1000 ms at high accuracy, may be batched for up to 5000
            // ms and arrive on the main looper. A last-known fix is then requested through the
            // same callback.
            locationEngine = LocationEngineProxy(locationEngineImpl)
            // request location updates
            locationEngine?.requestLocationUpdates(
                LocationEngineRequest.Builder(1000L)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .setMaxWaitTime(5000L).build(),
                locationCallback!!,
                Looper.getMainLooper(),
            )
            locationEngine?.getLastLocation(locationCallback!!)

            var locationComponent: LocationComponent? = null
            // The component is activated with the map's current style and told not to use its
            // default engine, then handed this engine so the puck follows the same updates. With
            // no map yet, only the onLocationChange updates run; a missing style throws, lands in
            // the catch and returns false.
            mMap?.let { mapBox ->
                locationComponent = mMap?.locationComponent
                locationComponent?.let {
                    // Activate the LocationComponent with the location engine
                    it.activateLocationComponent(
                        LocationComponentActivationOptions.builder(requireContext(), mapBox.style!!)
                            .useDefaultLocationEngine(false)
                            .build(),
                    )
                    // Enable the LocationComponent
                    it.isLocationComponentEnabled = true
                    // Compass rendering with camera mode NONE shows the puck without moving the
                    // camera; updateNavigationState switches to tracking during navigation.
                    it.renderMode = RenderMode.COMPASS
                    it.cameraMode = CameraMode.NONE
                }
            }
            locationComponent?.setLocationEngine(locationEngine)

            return true
        } catch (exc: Exception) {
            Timber.tag("position provider setup").e(exc.message.toString())
        }
        return false
    }

    private fun stopPositionProvider() {
        // Before any engine has been set up there is nothing to stop.
        if (locationEngine == null) return
        try {
            if (locationCallback != null) {
                locationEngine?.removeLocationUpdates(locationCallback!!)
            }
        } catch (exc: Exception) {
            exc.message?.let {
                Timber.tag("position provider stop").e(it)
            }
        }
    }

    private fun onLocationChanged(location: Location) {
        onLocationChange?.invoke(location)
    }

    private fun onLocationFailure() {

    }

    /**
     * Holds the fragment weakly, so the engine's reference to this callback does not keep the
     * fragment alive; results that arrive after the fragment is collected are dropped. Fixes
     * without a lastLocation are ignored.
     */
    private class LocationChange(activity: MapBoxOutdoorMapFragment) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityRef = WeakReference(activity)
        override fun onSuccess(result: LocationEngineResult) {
            result.lastLocation?.let { newLocation ->
                with(activityRef.get()) {
                    this?.onLocationChanged(newLocation)
                }
            }
        }

        override fun onFailure(exception: Exception) {
            with(activityRef.get()) {
                this?.onLocationFailure()
            }
        }
    }

    /**
     * The OK button calls setupPositionProvider directly, without checking GPS again.
     */
    private fun showGpsServiceAlert() {
        isNotDestroyed {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())

            alertDialog.setMessage(resources.getString(R.string.AlertDesc_GpsNotEnabled))
            alertDialog.setTitle(resources.getString(R.string.AlertTitle_GpsNotEnabled))
            alertDialog.setNegativeButton(getString(R.string.BtnTitle_OK)) { _, _ ->
                setupPositionProvider()
            }

            alertDialog.show()
        }
    }

    /**
     * Registered at construction, because result launchers must be registered before the fragment
     * is created. A grant re-runs setupLocationSettings; a denial goes to Utility with the
     * rationale flag and a retry that requests the permission again.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            isNotDestroyed {
                if (isGranted) {
                    setupLocationSettings()
                } else {
                    Utility.handlePermissionNotGranted(
                        requireContext(),
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION),
                        requireContext().getString(R.string.AlertDesc_LocationServiceError_Back_Descr),
                        { requestPermission() },
                        requireContext().getString(R.string.AlertDesc_LocationServiceSettings_Back_Descr),
                    )
                }
            }
        }

    internal fun requestPermission() {
        isNotDestroyed {
            // The result is delivered to locationPermissionLauncher's callback.
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    //#endregion
}
