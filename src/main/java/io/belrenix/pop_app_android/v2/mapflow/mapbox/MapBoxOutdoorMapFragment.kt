/*
 * Hosts a Mapbox map that draws level markers or clusters, products, guides, level routes and a
 * selection circle from a shared MapViewModel, and reports camera zoom, camera center, device
 * location and taps back to it. onViewCreated loads the map and style, then mapInit stores the
 * map, registers the camera and click listeners and subscribes to the view model's LiveData, so
 * all drawing starts only after the style is loaded. The mapInit flag and mMap together gate most
 * map calls. Delayed camera moves go through two Handler runnables that cancel each other, and
 * zoom reports pass through a debounced RxJava subject. Location comes from a LocationEngine whose
 * callback reaches the fragment through a WeakReference, after permission and GPS checks. A
 * navigation request fetches a directions route, draws it as a gradient line layer and fills the
 * info panel.
 */
package io.belrenix.pop_app_android.v2.mapflow.mapbox

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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

import com.mapbox.mapboxsdk.location.engine.LocationEngine
import com.mapbox.mapboxsdk.location.engine.LocationEngineCallback
import com.mapbox.mapboxsdk.location.engine.LocationEngineDefault
import com.mapbox.mapboxsdk.location.engine.LocationEngineRequest
import com.mapbox.mapboxsdk.location.engine.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants.PRECISION_6
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.WellKnownTileServer
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.MapboxMap.OnCameraIdleListener
import com.mapbox.mapboxsdk.maps.MapboxMap.OnCameraMoveListener
import com.mapbox.mapboxsdk.maps.MapboxMap.OnMapClickListener
import com.mapbox.mapboxsdk.maps.MapboxMap.OnMapLongClickListener
import com.mapbox.mapboxsdk.maps.MapboxMap.OnMarkerClickListener
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.combineWith
import kt.belrenix.common.helpers.secToTime
import io.belrenix.pop_app_android.apputils.toCoords
import io.belrenix.pop_app_android.apputils.toLatLng
import io.belrenix.pop_app_android.apputils.toLatLngBoundingBoxBounds
import io.belrenix.pop_app_android.apputils.toMarkerOptions
import io.belrenix.pop_app_android.apputils.toPoint
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker
import io.belrenix.pop_app_android.v2.mapflow.model.MapRoute

import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import kt.belrenix.common.utils.Utility

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapBoxOutdoorMapFragment : BaseFragment(),
    OnCameraMoveListener,
    OnMapClickListener,
    OnMapLongClickListener,
    OnMarkerClickListener,
    OnCameraIdleListener {

    /**
     * Holds the fragment only through a WeakReference, so the location engine's reference to this
     * callback does not by itself keep the fragment reachable.
     */
    private val callback: LocationChange = LocationChange(this)
    private val mapViewModel by activityViewModels<MapViewModel>()
    /**
     * Set to true in mapInit once the style has loaded. onDestroyView nulls mMap but leaves this
     * flag set, which is why drawing code checks both.
     */
    private var mapInit = false
    private var mMap: MapboxMap? = null
    private var locationEngine: LocationEngine? = null
    private val subScriptions = CompositeDisposable()
    /**
     * Products and guides are kept as the Marker objects returned by addMarkers, so the next batch
     * can remove exactly the previous one.
     */
    private var cachedProducts: MutableList<Marker> = mutableListOf()
    private var cachedGuides: MutableList<Marker> = mutableListOf()
    private val cachedRoutes: ArrayList<MarkerOptions> = arrayListOf()
    /**
     * Highlight polygons in the order they were added. resetAnnotationSelection takes only the
     * last one off the map, and removeAllMapObjects empties the list because removeAnnotations has
     * already removed the polygons.
     */
    private val selectionCircles:ArrayList<PolygonOptions> = arrayListOf()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Converts between camera zoom and the zoom the view model works with: reported zoom is
     * multiplied and cluster zoom is divided. For example, camera zoom 14 is sent as 14.98, and a
     * cluster zoom of 15 becomes a camera zoom of about 14.02.
     */
    private val zoomRatio = 1.07f
    private val zoomPublisher: PublishSubject<Float> = PublishSubject.create()
    /**
     * onCameraMove emits on every frame. distinctUntilChanged drops repeated values, and debounce
     * passes a value only after 300 ms without a new one, so handleZoomChanges sees the settled
     * zoom. With no scheduler given, debounce delivers on RxJava's computation scheduler, not the
     * main thread.
     */
    private val zoomListener: Disposable = zoomPublisher
        .distinctUntilChanged()
        .debounce(300, TimeUnit.MILLISECONDS)
        .subscribe {
        this.mapViewModel.handleZoomChanges(it * zoomRatio)
    }
    /**
     * centerCoord is read when the runnable runs, not when it is posted, so the last coordinate
     * set before the delay wins. The camera zooms in to at least 15 and never zooms out: from zoom
     * 12 it goes to 15, and from zoom 17 it stays at 17.
     */
    private val zoomToRunnable = Runnable {
        val map = mMap
        val center = centerCoord
        val mapUnit = mapInit
        if (map != null && center != null && mapUnit) {
            val targetZoom = if (map.cameraPosition.zoom < 15) 15.0 else map.cameraPosition.zoom
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(center, targetZoom),
                400
            )
        }
    }

    private var centerCoord: LatLng? = null

    /**
     * The bounds are read when the runnable runs, like centerCoord above. The 100 is the padding
     * around the bounds and 400 is the animation length in milliseconds.
     */
    private val zoomToBoundsRunnable = Runnable {
        val map = mMap
        val bounds = latLngBounds
        val mapUnit = mapInit
        if (map != null && bounds != null && mapUnit) {
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 100),
                400
            )
        }
    }
    private var latLngBounds: LatLngBounds? = null

    /**
     * Returns the activity-scoped model, the same instance other fragments of this activity get
     * through activityViewModels.
     */
    override fun getViewModel(): BaseViewModel {
        return mapViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView inflates the layout holding the MapView, which
        // needs the Mapbox instance to exist already.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_secret_token), WellKnownTileServer.Mapbox)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_outdoor_map_box, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapViewModel.brandingLiveData.observe(viewLifecycleOwner, {
            // mutate() gives each drawable its own state, so tinting does not change the shared
            // constant state that other users of the same resource see.
            requireView().findViewById<ImageView>(R.id.carModeButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.walkModeButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.navigationStartButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.navigationStopButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.navigationMarkerView).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.positionMeButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.threeDButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
            requireView().findViewById<ImageView>(R.id.compassButton).drawable.mutate().setTint(AppColorUtils.getPrimaryColor(it));
        })
        // The MapView must receive the fragment's lifecycle calls itself. onCreate here is paired
        // with the forwarding in onStart, onResume, onPause, onStop, onSaveInstanceState,
        // onLowMemory and the destroy methods.
        requireView().findViewById<MapView>(R.id.mapView)?.onCreate(savedInstanceState)
        // mapInit, the location setup and the localization all run inside the style callback.
        // setupPositionProvider dereferences map.style, and the localization plugin needs a loaded
        // style.
        requireView().findViewById<MapView>(R.id.mapView)?.getMapAsync { mapboxMap ->
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
                mapInit(mapboxMap)
                setupLocationSettings()
                setupLocalisation(
                    requireView().findViewById<MapView>(R.id.mapView),
                    mapboxMap,
                    style
                )
            }
        }
    }

    /**
     * Switches the map label language to the device's default locale. It needs the map, the view
     * and a loaded style.
     */
    private fun setupLocalisation(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        val localizationPlugin = LocalizationPlugin(mapView, mapboxMap, style)
        localizationPlugin.matchMapLanguageWithDeviceDefault()
    }

    /**
     * The flag and mMap are set before any observer is registered. LiveData hands its current
     * value to a new active observer, so the drawing that follows may run at once and relies on
     * both being set. The built-in compass is disabled because compassButton is rotated by hand in
     * rotateMap.
     */
    private fun mapInit(mapboxMap: MapboxMap) {
        mapInit = true
        mMap = mapboxMap
        val uiSettings = mapboxMap.getUiSettings()
        uiSettings.setCompassEnabled(false)
        mapboxMap.addOnCameraMoveListener(this)
        mapboxMap.addOnCameraIdleListener(this)
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMapLongClickListener(this)
        mapboxMap.setOnMarkerClickListener(this)


        // A change in either source triggers a full redraw. removeAllMapObjects removes every
        // annotation, including product and guide markers, routes and the selection circle, not
        // only the markers drawn here. Products, guides, the selection circle and routes are then
        // added again.
        mapViewModel.levelsState.combineWith(mapViewModel.markersState) {
            levelProducts, mapState -> Pair(levelProducts, mapState)
        }.observe(viewLifecycleOwner, {
            // A null mapState removes nothing and redraws no markers, but level routes below are
            // still added when levelsState is present.
            val mapState = it.second
            mapState?.let {
                removeAllMapObjects()
                mapViewModel.productsMapState.value?.let { putProductsOnMap(it.productMarkers ?: emptyList()) }
                mapViewModel.guideState.value?.let { putGuidesOnMap(it.guideMaprkers) }
                mapViewModel.markerSelectionState.value?.coords?.let { highLightSelection(LatLng(it.lat, it.lng)) }
                if (mapState.showClusters) {
                    // Clusters are indexed first by level, then by zoom position. A null entry
                    // leaves the level without markers.
                    mapState.clusters[mapState.levelPosition][mapState.clustersZoomPosition]?.let {
                        putMarkersOnMap(it)
                    }
                } else {
                    val mapMarkers = mapState.list[mapState.levelPosition]
                    putMarkersOnMap(mapMarkers)
                }
            }

            val levelsState = it.first
            levelsState?.let {
                // Routes are added as untracked polylines, so only removeAnnotations inside
                // removeAllMapObjects takes them off again.
                val levelRoutes: List<MapRoute> = levelsState.list[levelsState.levelPosition].levelRoutes
                putRoutesOnMap(levelRoutes)
            }
        })

        // Redraws only products. putProductsOnMap removes the previous product batch, so other
        // annotations stay.
        viewLifecycleOwner.let { lifecycleOwner ->
            mapViewModel.productsMapState.observe(lifecycleOwner, {
                    putProductsOnMap(it?.productMarkers ?: emptyList())
                })
        }

        viewLifecycleOwner.let { lifecycleOwner ->
            mapViewModel.markerSelectionState.observe(lifecycleOwner) {
                val coord = it.coords
                if(null != coord)
                    highLightSelectionWithZoom(LatLng(coord.lat, coord.lng))
                else
                    resetAnnotationSelection()
            }
        }

        mapViewModel.guideState.observe(viewLifecycleOwner, {
            putGuidesOnMap(it.guideMaprkers)
        })
        // Each emission first clears any drawn route. With non-null coords it starts a new
        // directions request. It also shows or hides the three functional buttons.
        mapViewModel.navigationState.observe(viewLifecycleOwner, {
            launchRouteCalculationTo(it.coords, it.pointName)
            requireView().findViewById<ImageView>(R.id.positionMeButton).visibility =
                if (it.showFunctionalButtons) View.VISIBLE else View.GONE
            requireView().findViewById<ImageView>(R.id.threeDButton).visibility =
                if (it.showFunctionalButtons) View.VISIBLE else View.GONE
            requireView().findViewById<ImageView>(R.id.compassButton).visibility =
                if (!it.showFunctionalButtons) View.GONE else View.VISIBLE
        })

        // The camera fit is delayed by 300 ms through smoothZoomToBounds and replaces any pending
        // delayed zoom.
        mapViewModel.zoomToMarkers.observe(viewLifecycleOwner, Observer {
            fitBoundingBox(it)
        })

        mapViewModel.zoomSelectedCluster.observe(viewLifecycleOwner, Observer {
            // The cluster's zoom is divided by zoomRatio to turn it back into camera zoom. The
            // camera animates at once, not through the delayed runnables.
            smoothZoomTo(LatLng(it.first.lat, it.first.lng), it.second.toDouble() / zoomRatio)
        })

        requireView().findViewById<ImageView>(R.id.navigationStartButton).visibility = View.GONE
        // The start button is hidden here and gets no click handler. The stop button ends
        // navigation.
        requireView().findViewById<ImageView>(R.id.navigationStopButton).setOnClickListener {
            stopNavigation()
        }

        requireView().findViewById<ConstraintLayout>(R.id.navigationModeView).setOnClickListener {
            // Each tap toggles between walking and driving with traffic, and moves the white
            // background to the active mode's icon. navMode is read when the next directions
            // request is built, which relaunchNavigation asks the view model to trigger.
            navMode = if(navMode == DirectionsCriteria.PROFILE_DRIVING_TRAFFIC){
                requireView().findViewById<ImageView>(R.id.carModeButton).setBackgroundColor(Color.TRANSPARENT)
                requireView().findViewById<ImageView>(R.id.walkModeButton).setBackgroundResource(R.drawable.shape_white_right_round_corner)
                DirectionsCriteria.PROFILE_WALKING
            }else{
                requireView().findViewById<ImageView>(R.id.carModeButton).setBackgroundResource(R.drawable.shape_white_left_round_corner)
                requireView().findViewById<ImageView>(R.id.walkModeButton).setBackgroundColor(Color.TRANSPARENT)
                DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
            }
            mapViewModel.relaunchNavigation()
        }

        requireView().findViewById<ImageView>(R.id.positionMeButton).setOnClickListener {
            // setupLocationSettings returns false after it asks for the permission, shows the GPS
            // alert, or finds the map not ready. In those cases the camera stays put, and a null
            // last location also leaves it unmoved.
            if (setupLocationSettings()) {
                val locationComponent = mapboxMap.locationComponent
                val location = locationComponent.lastKnownLocation
                location?.let {
                    smoothZoomTo(LatLng(location.latitude, location.longitude))
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.threeDButton).setOnClickListener {
            // Tilt is rounded before the comparison, so 59.6 counts as 60 and flattens to 0, while
            // 59.4 tilts to 60. The button state is set from the target tilt at once, and
            // onCameraMove keeps updating it during the animation.
            val appliedTilt = if (mapboxMap.cameraPosition.tilt.roundToInt() >= 60) 0.0 else 60.0
            mapboxMap.animateCamera(CameraUpdateFactory.tiltTo(appliedTilt), 400)
            update3dButton(appliedTilt.toFloat())
        }

        requireView().findViewById<ImageView>(R.id.compassButton).setOnClickListener {
            // Turns the map back to a bearing of 0, north up.
            mMap?.animateCamera(CameraUpdateFactory.bearingTo(0.0))
        }
    }

    override fun onCameraMove() {
        mMap?.let {
            // The compass image turns against the map bearing so it keeps pointing north: a
            // bearing of 30 sets rotation -30.
            rotateMap(it.cameraPosition.bearing.toFloat())
            update3dButton(it.cameraPosition.tilt.toFloat())
            zoomPublisher.onNext(it.cameraPosition.zoom.toFloat())
        }
    }

    override fun onCameraIdle() {
        // Runs once the camera stops. The view model receives the final center and nothing during
        // the move.
        mMap?.cameraPosition?.target?.toCoords()?.let {
            mapViewModel.updateProducts(
                it
            )
        }
    }

    override fun onMapClick(point: LatLng): Boolean{
        // A tap on empty map ends navigation and clears the selection. selectMarker(null) sends a
        // null title and -1. Returning true marks the click as handled.
        stopNavigation()
        selectMarker(null)
        return true
    }

    override fun onMapLongClick(point: LatLng): Boolean{
        longPress(point)
        return true
    }

    override fun onMarkerClick(marker: Marker): Boolean{
        // Returning true marks the click as handled, so the map's default marker click behaviour
        // does not run.
        selectMarker(marker)
        return true
    }

    private fun putRoutesOnMap(walkRoutes: List<MapRoute>) {
        walkRoutes.forEach {
            // Each route becomes one polyline in its own color. Routes with no coordinates are
            // logged and skipped by drawGpx.
            drawGpx(it.coords.toLatLng(), it.color)
        }
    }

    private fun fitBoundingBox(levelBoundingBox: List<Coords>) {
        // The helper turns the coordinate list into bounds. The camera moves after the 300 ms
        // delay of smoothZoomToBounds.
        val bounds: LatLngBounds = levelBoundingBox.toLatLngBoundingBoxBounds()
        smoothZoomToBounds(bounds)
    }

    private fun selectMarker(marker: Marker?) {
        // The snippet must hold a decimal integer, because toInt throws on any other text. A
        // missing snippet or marker gives -1.
        mapViewModel.selectMarker(
            marker?.title,
            if(null != marker?.snippet) marker.snippet.toInt() else -1)
    }

    fun highLightSelectionWithZoom(coord:LatLng) {
        // The circle appears at once, and the zoom follows after the 300 ms delay of smoothZoomTo.
        highLightSelection(coord)

        // Zoom
        smoothZoomTo(coord)
    }

    private fun smoothZoomTo(coordinate: LatLng) {
        // Both runnables are cancelled, so only the newest delayed camera request runs. Two calls
        // 100 ms apart animate only to the second coordinate, 300 ms after that call.
        mainHandler.removeCallbacks(zoomToBoundsRunnable)
        mainHandler.removeCallbacks(zoomToRunnable)
        centerCoord = coordinate
        mainHandler.postDelayed(zoomToRunnable, 300)
    }

    private fun smoothZoomToBounds(bounds: LatLngBounds) {
        // Mirrors smoothZoomTo: a pending point zoom is dropped in favour of the bounds fit.
        mainHandler.removeCallbacks(zoomToRunnable)
        mainHandler.removeCallbacks(zoomToBoundsRunnable)
        latLngBounds = bounds
        mainHandler.postDelayed(zoomToBoundsRunnable, 300)
    }


    private fun smoothZoomTo(coordinate: LatLng, zoomLevel: Double) {
        // Animates immediately, without touching the handler. centerCoord is updated as well, and
        // it is also what zoomToRunnable reads.
        val map = mMap
        val mapUnit = mapInit
        if (map != null && mapUnit) {
            centerCoord = coordinate
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, zoomLevel), 400)
        }
    }

    private fun putMarkersOnMap(mapMaprkers: List<MapMarker>) {
        // Level markers are not cached. Only removeAnnotations in removeAllMapObjects removes
        // them.
        val markerOptions = mapMaprkers.toMarkerOptions(requireContext())
        mMap?.takeIf { mapInit }?.addMarkers(markerOptions)
    }

    fun putGuidesOnMap(mapMaprkers: List<MapMarker>) {
        val markerOptions = mapMaprkers.toMarkerOptions(requireContext())
        mMap?.takeIf { mapInit }?.let {
            // The previous guide markers, as drawn, are removed before the cache is replaced.
            cachedGuides.forEach { marker -> it.removeMarker(marker) }
            cachedGuides = it.addMarkers(markerOptions).toMutableList()
        }
    }

    fun putProductsOnMap(mapMaprkers: List<MapMarker>) {
        val markerOptions = mapMaprkers.toMarkerOptions(requireContext())
        mMap?.takeIf { mapInit }?.let {
            cachedProducts.forEach { marker -> it.removeMarker(marker) }
            // Same replacement as guides: the old product markers leave the map before the new
            // batch is added and cached.
            cachedProducts = it.addMarkers(markerOptions).toMutableList()
        }
    }

    private fun removeAllMapObjects() {
        // removeAnnotations also takes off products, guides, routes and circles. cachedProducts
        // and cachedGuides still hold their old markers afterwards.
        mMap?.takeIf { mapInit }?.removeAnnotations()
        selectionCircles.clear()
    }

    private fun rotateMap(rotation: Float) {
        val compassView = requireView().findViewById<ImageView>(R.id.compassButton)
        compassView.rotation = -rotation
    }

    private fun update3dButton(angle: Float) {
        val threeDButton = requireView().findViewById<ImageView>(R.id.threeDButton)
        // Dim at 60 degrees and above, when the 3D toggle will flatten the map: 60 gives 0.5, 59.9
        // gives 1.
        threeDButton.alpha = if (angle < 60) 1f else 0.5f
    }

    //logic for creation of highlighted circles when annotation is selected
    private fun highLightSelection(coord: LatLng) {
        // The previous circle is removed first, so each call leaves one circle drawn by this
        // method. The radius is 0.04 km, about 40 m, drawn with 64 sides.
        resetAnnotationSelection()
        mMap?.takeIf { mapInit }?.let {
            val highlightAnnotationCircle = circle(
                centerCoordinates = coord,
                radiusInKilometers = 0.04,
                numberOfSides = 64
            )
                .fillColor(AppColorUtils.adjustAlpha(Color.RED, 0.5f))
            it.addPolygon(highlightAnnotationCircle)
            selectionCircles.add(highlightAnnotationCircle)
        }
    }

    private fun resetAnnotationSelection() {
        if (selectionCircles.isNotEmpty()) {
            mMap?.takeIf { mapInit }?.let {
                // Removes the polygon held by the most recently stored options and drops those
                // options from the list. With an empty list or no ready map, nothing happens.
                it.removePolygon(selectionCircles.removeLast().polygon)
            }
        }
    }

    //function to generate a smooth circle around annotation
    private fun circle(
        centerCoordinates: LatLng,
        radiusInKilometers: Double,
        numberOfSides: Int
    ): PolygonOptions {
        // The polygon points are computed in degrees around the center. The longitude offset uses
        // the equatorial length of a degree of longitude, about 111.319 km, shrunk by
        // cos(latitude). The latitude offset uses about 110.574 km per degree. At latitude 48, cos
        // is about 0.669, so 0.04 km becomes about 0.000537 degrees of longitude and 0.000362 of
        // latitude. Near latitude ±90, cos tends to 0 and the longitude offset grows without
        // bound.
        val positions: MutableList<LatLng> = ArrayList<LatLng>()
        val distanceX = radiusInKilometers / (111.319 * cos(centerCoordinates.latitude * Math.PI / 180))
        val distanceY = radiusInKilometers / 110.574

        var theta: Double
        var x: Double
        var y: Double
        for (i in 0 until numberOfSides) {
            // Vertices are spaced 2π/numberOfSides apart, which is 5.625 degrees for 64 sides.
            // Using x from cosine and y from sine traces an ellipse in degrees that is round on
            // the ground.
            theta = i * (2 * Math.PI / numberOfSides)
            x = distanceX * cos(theta)
            y = distanceY * sin(theta)
            positions.add(LatLng(centerCoordinates.latitude + y, centerCoordinates.longitude + x))
        }
        return PolygonOptions().addAll(positions)
    }

    override fun onDestroyView() {
        // Listeners are removed and mMap is nulled so later camera callbacks and drawing calls do
        // not reach a destroyed view. The handler callbacks are removed so no delayed camera move
        // fires after this.
        mMap?.removeOnCameraMoveListener(this)
        mMap?.removeOnMapLongClickListener(this)
        mMap?.removeOnMapClickListener(this)
        mMap?.removeOnCameraIdleListener(this)
        mMap?.removeAnnotations()
        selectionCircles.clear()
        cachedGuides.clear()
        cachedRoutes.clear()
        mainHandler.removeCallbacks(zoomToBoundsRunnable)
        mainHandler.removeCallbacks(zoomToRunnable)
        mMap = null
        subScriptions.dispose()
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    private fun drawGpx(coordinateList: List<LatLng>, gpxColor: Int) {
        // Polylines are added whenever mMap is set, without the mapInit check the other drawing
        // methods use.
        if (coordinateList.isNotEmpty()) {
            mMap?.addPolyline(
                PolylineOptions().addAll(coordinateList).color(gpxColor).width(5.0f)
            )
        } else {
            Log.e("drawGpx", "can't drawGpx")
        }
    }

    override fun onStart() {
        // MapView lifecycle calls are forwarded before super here, and in onResume too.
        requireView().findViewById<MapView>(R.id.mapView)?.onStart()
        super.onStart()
    }

    override fun onResume() {
        requireView().findViewById<MapView>(R.id.mapView)?.onResume()
        super.onResume()
        // Location updates restart on every resume, without the permission and GPS checks of
        // setupLocationSettings. Failures, such as a missing permission, are caught and logged
        // inside setupPositionProvider.
        setupPositionProvider()
    }

    override fun onStop() {
        requireView().findViewById<MapView>(R.id.mapView)?.onStop()
        super.onStop()
    }

    override fun onPause() {
        requireView().findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
        // Updates stop while paused and resume in onResume.
        stopPositionProvider()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        view?.findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        view?.findViewById<MapView>(R.id.mapView)?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroy()
    }

    private fun setupLocationSettings(): Boolean {
        // Checks run in order: map ready, fine location permission, GPS enabled, provider started.
        // Returns true only if all pass. A false result may have started a permission request or
        // shown the GPS alert.
        val mapUnit = mapInit
        if (!mapUnit) {
            return false
        }
        val hasGPSAccessFine = Utility.isGpsApproved(requireContext())
        if (!hasGPSAccessFine) {
            requestBackgroundPermission()
            return false
        }
        val disabled = !Utility.isGPSEnabled(requireContext())
        if (disabled) {
            showGpsServiceAlert()
            return false
        }
        return setupPositionProvider()
    }

    @SuppressLint("MissingPermission")
    private fun setupPositionProvider(): Boolean {
        return try {
            // Stopping first removes any earlier registration of the callback, so repeated calls
            // do not stack updates. Updates come every 1000 ms at high accuracy, batched up to
            // 5000 ms. getLastLocation delivers the cached fix through the same callback right
            // away. The location component is told not to create its own engine and to use this
            // one, rendered in compass mode. Returns true even when mMap is null.
            stopPositionProvider()

            locationEngine = LocationEngineDefault.getDefaultLocationEngine(requireContext())
            locationEngine?.requestLocationUpdates(
                LocationEngineRequest.Builder(1000L)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .setMaxWaitTime(5000L).build(), callback, Looper.getMainLooper()
            )
            locationEngine?.getLastLocation(callback)

            mMap?.let { map ->
                map.locationComponent?.let {
                    it.activateLocationComponent(
                        LocationComponentActivationOptions.builder(requireContext(), map.style!!)
                            .useDefaultLocationEngine(false).build()
                    )
                    it.isLocationComponentEnabled = true
                    it.renderMode = RenderMode.COMPASS
                    it.locationEngine = locationEngine
                }
            }
            true
        } catch (e: Exception) {
            Log.e("position provider setup", "" + e.message)
            false
        }
    }

    private fun stopPositionProvider() {
        val mapUnit = mapInit
        // Before the map is ready and with no engine created, nothing is removed. Errors during
        // removal are logged and swallowed. The engine reference is kept, and
        // setupPositionProvider replaces it.
        if (!mapUnit && locationEngine == null) {
            // Before the map is ready and with no engine created, nothing is removed.
            return
        }
        try {
            locationEngine?.removeLocationUpdates(callback)
        } catch (e: Exception) {
            Log.e("position provider stop", e.message ?: e.toString())
        }
    }

    private class LocationChange(fragment: MapBoxOutdoorMapFragment) :
        LocationEngineCallback<LocationEngineResult> {
        private val wR: WeakReference<MapBoxOutdoorMapFragment> = WeakReference(fragment)

        /**
         * A result without a location is ignored. Once the fragment has been collected, results
         * and failures are dropped.
         */
        override fun onSuccess(result: LocationEngineResult) {
            result.lastLocation?.let {
                wR.get()?.onLocationChanged(
                    it
                )
            }
        }

        override fun onFailure(exception: Exception) {
            wR.get()?.onLocationFailure()
        }
    }

    private fun onLocationChanged(location: Location) {
        Log.e("Location", location.toString())
        // Every fix is forwarded as coordinates and marks GPS as available. A failure marks it as
        // not available.
        mapViewModel.updateAdvertSpotByCoord(location.toCoords())
        mapViewModel.updateGpsStatus(MapViewModel.LocationStatus.AVAILABLE)
    }

    private fun onLocationFailure() {
        Log.e("Location", "Location can't be captured")
        mapViewModel.updateGpsStatus(MapViewModel.LocationStatus.NOT_AVAILABLE)
    }

    private fun showGpsServiceAlert() {
        // No dialog is shown while the activity is finishing. The OK button calls
        // setupPositionProvider again, without checking whether GPS has since been enabled.
        if(requireActivity().isFinishing) return
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.AlertTitle_GpsNotEnabled))
            .setMessage(resources.getString(R.string.AlertDesc_GpsNotEnabled))
            .setNegativeButton(
                getString(R.string.BtnTitle_OK)
            ) { dialog, which -> setupPositionProvider() }
        builder.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        @Suppress("DEPRECATION")
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@MapBoxOutdoorMapFragment)

        // If fine location is granted, the full settings chain runs again. If it is permanently
        // denied, a dialog offers the app's system settings page. Any other result does nothing.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            setupLocationSettings()
        } else if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.AlertDesc_LocationServiceSettings_Back_Descr))
                .setPositiveButton(
                    getString(R.string.BtnTitle_Settings)
                ) { dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI naming this app.
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            builder.show()
        }
    }

    //region Permission Manager
    private fun requestBackgroundPermission() {
        // Requests ACCESS_FINE_LOCATION with request code 0 and a rationale dialog, but only while
        // the activity is not finishing and the permission is missing. The result arrives in
        // onRequestPermissionsResult.
        if(requireActivity().isFinishing) return
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION))
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 0, Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationale(R.string.AlertDesc_LocationServiceError_Back_Descr)
                .setPositiveButtonText(R.string.BtnTitle_Allow)
                .setNegativeButtonText(R.string.BtnTitle_Cancel)
                .build())
    }
    //endregion

    //region Navigation
    private var navigationInfoState: NavigationInfoState? = null
    /**
     * Starts as walking and is read when each directions request is built.
     */
    private var navMode = DirectionsCriteria.PROFILE_WALKING

    /**
     * Stores the last route shown, with isInProgress set to false. stopNavigation resets it to
     * null.
     */
    private data class NavigationInfoState(

        var route: DirectionsRoute? = null,

        var isInProgress: Boolean = false
    )

    @SuppressLint("SetTextI18n")
    private fun showRouteInfo(navigatioRoute: DirectionsRoute, name: String?){
        /**
         * Returns early when the fragment is not visible, so a late response leaves the panel and
         * route untouched. The distance is divided by 1600 for miles and by 1000 for km: 4800 m
         * gives "3.0" miles or "4.8" km. The arrival time is now plus the duration in seconds
         * times 1000 ms, so 900 s shows a time 15 minutes ahead. A duration of 0 or less leaves
         * the duration text empty.
         */
        if (!isVisible) {
            return
        }
        navigationInfoState = NavigationInfoState(navigatioRoute, false)
        /**
         * Miles are used whenever the stored distance choice differs from the km label, which is
         * also the default when nothing is stored.
         */
        val isMiles = Prefs(requireContext()).getDistanceChoice(R.string.Label_Unit_Km) != getString(R.string.Label_Unit_Km)
        val distance: Double = navigatioRoute.distance()
        val duration: Double = navigatioRoute.duration()
        val distanceUnits: String = if (isMiles) getString(R.string.Label_Unit_Miles) else getString(R.string.Label_Unit_Km)
        val distanceInUserUnits: Double = distance.div(if (isMiles) 1600 else 1000)
        val durationTime = "%.1f %s".format(Locale.getDefault(), distanceInUserUnits, distanceUnits)
        val finalDuration = if (duration > 0) duration.secToTime() else ""
        val dateNow = Date().time + duration * 1000L
        val finalDate = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(dateNow)

        mMap?.takeIf { mapInit }?.getStyle(
            Style.OnStyleLoaded { style -> // Retrieve the information from the selected directionsRoute object
            val source = style.getSourceAs<GeoJsonSource>("ROUTE_LINE_SOURCE_ID")
            // The geometry is decoded as a polyline with 6-digit precision and written to the
            // source that launchRouteCalculationTo added. If that source is absent, nothing is
            // drawn.
            val lineString: LineString = LineString.fromPolyline(
                navigatioRoute.geometry()!!,
                PRECISION_6
            )
            source?.setGeoJson(lineString)
            }
        )

        requireView().findViewById<ConstraintLayout>(R.id.navigationInfoView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.navigationModeView).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.navigationPointsView).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.navigationArrivalTimeView).text = finalDate
        requireView().findViewById<TextView>(R.id.navigationDistanceView).text = durationTime
        requireView().findViewById<TextView>(R.id.navigationDurationView).text = finalDuration

        requireView().findViewById<TextView>(R.id.navigationDestPointView).text = name
    }

    private fun launchRouteCalculationTo(coords:Coords?, name: String?) {
        // The old route layer and source are cleared first, because adding a source or layer whose
        // id is still in the style fails. With null coordinates, the route is only cleared.
        clearRoute()
        if (null == coords){
            Log.e("coords", "coords can't be null")
            return
        }
        val progress = requireView().findViewById<ProgressBar>(R.id.route_retrieval_progress_spinner)
        progress.visibility = View.VISIBLE
        mMap?.getStyle(
            Style.OnStyleLoaded { style -> val source = style.getSourceAs<GeoJsonSource>("CLICK_SOURCE")
            // A source with this id, if the style has one, gets the destination point.
            source?.setGeoJson(
                Point.fromLngLat(coords.lng, coords.lat)
            )
                // lineGradient with lineProgress needs line metrics on its source, hence
                // withLineMetrics(true). Both gradient stops use the same color.
                style.addSource(
                    GeoJsonSource(
                        "ROUTE_LINE_SOURCE_ID",
                        GeoJsonOptions().withLineMetrics(true)
                    )
                )
                val layer: Layer = LineLayer("ROUTE_LAYER_ID", "ROUTE_LINE_SOURCE_ID").withProperties(
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    PropertyFactory.lineWidth(6f),
                    PropertyFactory.lineGradient( Expression.interpolate(
                        Expression.linear(), Expression.lineProgress(),
                        Expression.stop(0f, Expression.color(-0xffff01)),
                        Expression.stop(1f, Expression.color(-0xffff01))
                    )))
                // Placed below the location shadow layer so the user's position draws above the
                // route.
                style.addLayerBelow(layer, "mapbox-location-shadow-layer")
            }
        )

        mMap?.locationComponent?.let {
            // The origin is the location component's last known fix. Without one, the spinner is
            // hidden and no request is sent. The token is the one given to Mapbox.getInstance, or
            // empty if none.
            val location = it.lastKnownLocation
            if (location == null) progress.visibility = View.GONE
            location?.let {
                MapboxDirections.builder()
                    .origin(location.toPoint())
                    .destination(
                        coords.toLatLng().toPoint())
                    .overview(DirectionsCriteria.OVERVIEW_FULL)
                    .profile(navMode)
                    .accessToken(Mapbox.getApiKey() ?: "").build()?.enqueueCall(object :
                        Callback<DirectionsResponse> {
                        override fun onResponse(
                            call: Call<DirectionsResponse>,
                            response: Response<DirectionsResponse>
                        ) {
                            // The response can arrive after the view is gone, so it returns early
                            // in that case. Only the first returned route is shown.
                            if (view == null) return
                            requireView().findViewById<ProgressBar>(R.id.route_retrieval_progress_spinner).visibility = View.GONE
                            val routes = response.body()?.routes() ?: listOf()
                            if (routes.isNotEmpty()) {
                                showRouteInfo(routes[0], name)
                            }else{
                                showMessage("No Routes")
                                requireView().findViewById<ProgressBar>(R.id.route_retrieval_progress_spinner).visibility = View.GONE
                            }
                        }

                        override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                            // With the view still present, the spinner is hidden and a failure
                            // message is shown.
                            if (view == null) return
                            requireView().findViewById<ProgressBar>(R.id.route_retrieval_progress_spinner).visibility = View.GONE
                            showMessage("Routes failure")
                        }
                    })
            }
        }
    }

    private fun clearRoute() {
        // The layer is removed before its source, because a source still used by a layer cannot be
        // removed.
        mMap?.takeIf { mapInit }?.getStyle()?.removeLayer("ROUTE_LAYER_ID")
        mMap?.takeIf { mapInit }?.getStyle()?.removeSource("ROUTE_LINE_SOURCE_ID")
    }


    private fun stopNavigation() {
        // Runs on every tap on empty map as well as from the stop button. It notifies the view
        // model, hides the info and mode panels, and removes the route line.
        mapViewModel.stopNavigation()
        requireView().findViewById<ConstraintLayout>(R.id.navigationInfoView)?.isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.navigationModeView)?.isVisible = false
        clearRoute()
        navigationInfoState = null
   }

    private fun longPress(latLng: LatLng){
    }
    //endregion

}
