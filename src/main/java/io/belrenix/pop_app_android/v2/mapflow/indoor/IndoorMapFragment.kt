/*
 * Shows one indoor map level as a floor-plan image with pin views laid over it, driven by the
 * MapViewModel shared with the activity. Once the zoom layout has a size, three LiveData observers
 * start. The level state loads the background image and sets the scale factors, the marker state
 * rebuilds the pin views using those factors, and the selection state toggles the highlight on the
 * matching pin. Touches on the image become map coordinates that the view model resolves into a
 * selection, and tapping a link pin's card can switch level or open the list. The scale factors
 * and the allAnnotations list are the state that the drawing, touch and selection paths share.
 */
package io.belrenix.pop_app_android.v2.mapflow.indoor

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.otaliastudios.zoom.ZoomLayout

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.toIndoorAnnotations
import io.belrenix.pop_app_android.apputils.toMapMarker
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel

import kotlin.math.roundToInt

import kt.belrenix.common.utils.IndoorAnnotation

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class IndoorMapFragment : BaseFragment() {

    override fun getViewModel(): BaseViewModel = mapViewModel

    /**
     * Pin size in dp, multiplied by screenDensity wherever it is used, both to size pin views and
     * to offset touches so that they line up with a pin's anchor point.
     */
    private val sizeOfPoiW = 180
    private val sizeOfPoiH = 70

    /**
     * Multipliers from map units to on-screen pixels, set by onUpdateIndoorMap. They stay at 1
     * until an image with a non-zero size loads, and after that both hold the height-based value.
     */
    private var scaleFactorW = 1f
    private var scaleFactorH = 1f

    private val mapViewModel: MapViewModel by activityViewModels()

    /**
     * Every pin currently added to the annotation container, in drawing order; selection lookups
     * search this list by marker id. It is set to null in onDestroy.
     */
    private var allAnnotations: MutableList<IndoorAnnotation>? = mutableListOf()

    /**
     * The pin and the link pin last passed to the highlight methods, remembered so that the
     * previous highlight can be turned off when another marker is selected.
     */
    private var highLightedAnnotation: IndoorAnnotation? = null
    private var highLightedLinkAnnotation: IndoorAnnotation? = null

    /**
     * Size of the zoom layout in pixels, captured once it has been laid out; the scale factors and
     * the image height are derived from it.
     */
    private var screenWidth = 0f
    private var screenHeight = 0f
    private var screenDensity = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_indoor_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are started only after the zoom layout has a real size. Otherwise the
        // scale factors would be computed from a width and height of 0.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            screenWidth = requireView().findViewById<ZoomLayout>(R.id.zoom).width.toFloat()
            screenHeight = requireView().findViewById<ZoomLayout>(R.id.zoom).height.toFloat()
            startObserver()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(v: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int) {
                    // Removing the listener first means the size is captured and the observers are
                    // registered only once, even if the view is laid out again.
                    v.removeOnLayoutChangeListener(this)
                    screenWidth = requireView().findViewById<ZoomLayout>(R.id.zoom).width.toFloat()
                    screenHeight = requireView().findViewById<ZoomLayout>(R.id.zoom).height.toFloat()
                    startObserver()
                }
            })
        }

        // Read here so that the touch handler and pointParams turn the dp pin size into pixels
        // using the same density.
        screenDensity = resources.displayMetrics.density
        requireView().findViewById<AppCompatImageView>(R.id.imageContainer).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view1: View, motionEvent: MotionEvent): Boolean {

                // Shifts the touch by half a pin width and a full pin height, then divides by the
                // scale factors to get map coordinates. Example: density 2, scale 0.5, x = 100
                // gives (100 + 180) / 0.5 = 560.
                val adjWidth = (sizeOfPoiW * screenDensity)
                val adjHeight = (sizeOfPoiH * screenDensity)

                val w = (motionEvent.x + (adjWidth / 2)) / scaleFactorW
                val h = (motionEvent.y + adjHeight) / scaleFactorH

                selectAnnotation(w.toDouble(), h.toDouble())
                return view1.performClick()
            }
        })
    }

    private fun startObserver() {
        mapViewModel.levelsState.observe(viewLifecycleOwner, { state ->
            val level = state.list[state.levelPosition]
            // Location permission is requested only for levels that have beacons; levels without
            // them load their image without any prompt.
            if (level.hasBeacon) {
                requestBackgroundPermission()
            }
            // A level without a background image passes an empty path to onUpdateIndoorMap.
            onUpdateIndoorMap(level.levelBackgroundImage ?: "")
        })

        mapViewModel.markersState.observe(viewLifecycleOwner, { markerState ->
            // Reloads annotations when live markers are changed

            // Old views are removed and the new ones added together on a later pass of the
            // main thread. An out-of-range level index draws nothing.
            requireView().post {
                removeAllAnnotations()
                context?.let { context ->

                    markerState.list.getOrNull(markerState.levelPosition)?.toIndoorAnnotations(context)?.let { indoorAnnotations ->
                        drawAnnotations(indoorAnnotations)
                    }
                }
            }
        })

        mapViewModel.markerSelectionState.observe(viewLifecycleOwner, { selectionState ->
            val indoorAnnotation: IndoorAnnotation? = allAnnotations?.firstOrNull { it.toMapMarker().id == selectionState.markerId }
            // Each pin type has its own highlight slot. Selecting a point leaves any highlighted
            // link as it is, and the other way round.
            when (indoorAnnotation?.type) {
                IndoorAnnotation.Type.POINT -> {
                    highLightAnnotation(highLightedAnnotation, false)
                    highLightAnnotation(indoorAnnotation, true)
                }
                IndoorAnnotation.Type.LINK -> {
                    highLightLinkAnnotation(highLightedLinkAnnotation, false)
                    highLightLinkAnnotation(indoorAnnotation, true)
                }
                else -> {
                    highLightAnnotation(highLightedAnnotation, false)
                    highLightLinkAnnotation(highLightedLinkAnnotation, false)
                    // The slots are cleared here because the highlight methods record the
                    // annotation they were given even when they turn it off.
                    highLightedAnnotation = null
                    highLightedLinkAnnotation = null
                    selectAnnotation(null)
                }
            }
        })
    }

    private fun requestBackgroundPermission() {
        // No request is made once the activity is finishing.
        if (requireActivity().isFinishing) return

        // Check if we have access permission
        if (!EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        ) {
            // The request is built with code 0 for fine location only, and a rationale is shown
            // before the system prompt.
            val permissionRequest =
                PermissionRequest.Builder(this, 0, Manifest.permission.ACCESS_FINE_LOCATION)
                    .setRationale(R.string.AlertDesc_LocationServiceError_Back_Descr)
                    .setPositiveButtonText(R.string.BtnTitle_Allow)
                    .setNegativeButtonText(R.string.BtnTitle_Cancel)
                    .build()
            EasyPermissions.requestPermissions(permissionRequest)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        // "If the user has denied at least one of the permissions, you should
        // direct the user to manually enable the permissions in the app settings.
        // **
        // We should show the settings dialog when:
        // A permission used by app was denied AND it was requested with the option “Don’t ask again.””
        val showSetAccessDialog = !EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) && EasyPermissions.somePermissionPermanentlyDenied(
            this,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        // The settings dialog appears only when fine location is still missing and the user has
        // denied it permanently, so a plain first refusal shows nothing.
        if (showSetAccessDialog) {
            // Show message about location permission
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(
                getString(
                    R.string.AlertDesc_LocationServiceSettings_Back_Descr,
                )
            )
            builder.setPositiveButton(
                getString(R.string.BtnTitle_Settings)
            ) { _, _ ->
                // Show settings for given app
                val appSettingsLauncher =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI is used so that the settings screen opens on this app's
                        // own details page.
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        data = uri
                    }
                startActivity(appSettingsLauncher)
            }
            builder.show()
        }
    }

    fun onUpdateIndoorMap(path: String) {
        val options = BitmapFactory.Options()

        // The first decode reads only the image's width and height without loading any pixels.
        // Those sizes drive the scale factors and the choice of sample size.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val outWidth = options.outWidth
        val outHeight = options.outHeight

        if (outHeight != 0 && outWidth != 0) {
            // Map units are a quarter of a source image pixel, so a factor of screen size over a
            // quarter of the image size maps them to screen pixels. Example: a 4000x2000 image on
            // a 1080x1920 view gives 1920 / 500 = 3.84.
            val ratioHeight = outHeight / 4
            val ratioWidth = outWidth / 4
            scaleFactorW = 1f
            scaleFactorH = 1f
            scaleFactorW = screenWidth / ratioWidth
            scaleFactorH = screenHeight / ratioHeight
            // The width factor is overwritten with the height factor. Both axes then scale the
            // same way, which matches the image being sized to the screen height below.
            scaleFactorW = scaleFactorH
            options.inJustDecodeBounds = false

            // outWidth divided by a quarter of itself is at least 4 whenever the width is 4 or
            // more, so such images are decoded at half resolution.
            options.inSampleSize = if (options.outWidth / ratioWidth > 2) 2 else 1

            requireView().findViewById<AppCompatImageView>(R.id.imageContainer).setImageBitmap(
                BitmapFactory.decodeFile(
                    path, options
                )
            )
            // The image is sized to the full view height, with its width scaled to keep the aspect
            // ratio. Example: 4000x2000 at height 1920 gives 3840x1920. When the bounds pass
            // reports a zero width or height, the image and the factors stay unchanged.
            requireView().findViewById<AppCompatImageView>(R.id.imageContainer).layoutParams = ConstraintLayout.LayoutParams(
                (outWidth * screenHeight / outHeight).roundToInt(), screenHeight.roundToInt()
            )
        }
    }

    fun drawAnnotations(annotations: List<IndoorAnnotation>) {
        for (annotation in annotations) {
            drawAnnotation(annotation)
        }
    }

    fun drawAnnotation(annotation: IndoorAnnotation) {
        val annotationContainer = requireView().findViewById<RelativeLayout>(R.id.annotationContainer)
            ?: return
        val view = annotation.view
        // The annotation is recorded before its view is added, so removeAllAnnotations and the
        // selection lookup can find it later. Nothing is recorded if the container is missing.
        allAnnotations!!.add(annotation)
        val params = pointParams(
            annotation.lng, annotation.lat
        )
        annotationContainer.addView(view, params)
    }

    fun removeAllAnnotations() {
        // remove all poi
        for (annotation in allAnnotations!!) {
            // Each view is detached from whatever parent currently holds it, and the list is then
            // emptied, so the next drawAnnotations call starts from an empty container.
            val view = annotation.view
            val parent = view?.parent
            (parent as ViewGroup).removeView(view)
        }
        allAnnotations!!.clear()
    }

    private fun pointParams(lng: Double, lat: Double): ViewGroup.LayoutParams {
        val adjWidth = (sizeOfPoiW * screenDensity).roundToInt()
        val adjHeight = (sizeOfPoiH * screenDensity).roundToInt()
        val params = RelativeLayout.LayoutParams(
            adjWidth, adjHeight
        )
        // The pin's bottom-centre sits on the point, clamped so it never starts left of or above
        // the container. lat runs across and lng down, as the touch code reads them. Example:
        // density 2 gives a 360x140 pin; lat 100 at scale 2 gives left 20, lng 50 at scale 2 gives
        // top -40, clamped to 0.
        params.leftMargin = Math.max(((lat * scaleFactorW) - adjWidth / 2).roundToInt(), 0)
        params.topMargin = Math.max((lng * scaleFactorH - adjHeight).roundToInt(), 0)
        return params
    }

    fun highLightAnnotation(annotation: IndoorAnnotation?, highLighted: Boolean) {
        if (annotation == null) return

        val annotationView = annotation.view
        val poiBG = annotationView?.findViewById<RelativeLayout>(R.id.poi_background_view)
        if (poiBG != null) {
            poiBG.isVisible = highLighted
        }
        // This is recorded even when highLighted is false, so after turning off the old pin and
        // turning on the new one, the slot holds the new pin.
        highLightedAnnotation = annotation
    }

    fun highLightLinkAnnotation(annotation: IndoorAnnotation?, highLighted: Boolean) {
        if (annotation == null) return

        // The extra-info card of a link pin is shown only while that pin is highlighted.
        annotation.view?.findViewById<CardView>(R.id.additional_info)?.apply {
            isVisible = highLighted
        }

        // A click listener is attached each time the pin is highlighted or unhighlighted. Each new
        // call replaces the earlier listener on the same card.
        annotation.view?.findViewById<CardView>(R.id.additional_info)?.setOnClickListener {
            val marker = annotation.toMapMarker()
            // Every branch needs a target level id and logs the tap. "map" switches to that level,
            // "list" switches level and opens the list expanded at it, and "list_no_level_switch"
            // opens the list at that level without switching. Any other value does nothing.
            if (marker.linkLevelOutId != null && marker.linkViewToOpen == "map") {
                mapViewModel.poiLevelSwitchMarkerFirebaseEvent(itemId = annotation.toMapMarker().id,
                    itemName = annotation.toMapMarker().title ?: "")
                mapViewModel.selectLevel(levelId = marker.linkLevelOutId)
            } else if (marker.linkLevelOutId != null && marker.linkViewToOpen == "list") {
                mapViewModel.poiLevelSwitchMarkerFirebaseEvent(itemId = annotation.toMapMarker().id,
                    itemName = annotation.toMapMarker().title ?: "")
                mapViewModel.selectLevel(levelId = marker.linkLevelOutId)
                mapViewModel.changeMapListState(show = true,
                    expandLevelId = marker.linkLevelOutId)
            } else if (marker.linkLevelOutId != null && marker.linkViewToOpen == "list_no_level_switch") {
                mapViewModel.poiLevelSwitchMarkerFirebaseEvent(itemId = annotation.toMapMarker().id,
                    itemName = annotation.toMapMarker().title ?: "")
                mapViewModel.changeMapListState(true, marker.linkLevelOutId)
            }
        }
        highLightedLinkAnnotation = annotation
    }

    fun selectAnnotation(annotation: IndoorAnnotation?) {
        val marker = annotation?.toMapMarker()
        // A null annotation sends -1 as the marker id, which is the value this code uses when
        // nothing is selected.
        val markerId = if (marker != null) marker.id else -1
        mapViewModel.selectMarker(mapMarkerId = markerId)
    }

    // Selects marker at the given map position
    fun selectAnnotation(x: Double, y: Double) {
        // The view model resolves which marker, if any, lies at these map coordinates and updates
        // the selection state that this fragment observes.
        mapViewModel.selectMarker(x, y)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is emptied and dropped when the fragment is destroyed, so the annotations and
        // their views are no longer referenced from here.
        allAnnotations!!.clear()
        allAnnotations = null
    }
}
