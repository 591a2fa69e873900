/*
 * Draws the active indoor level's background bitmap with its markers, lets the user pinch-zoom and
 * pan it, and turns taps into marker selections. IndoorMapContent observes map state and marker
 * selection from MapViewModel and picks the level at levelPosition. On every composition of the
 * inner box, populateMarkersWithCoords refills the remembered markersWithCoords set, and the
 * marker loop, the selection overlay and the tap handler all read that set. A one-time effect
 * calls checkAndAskBlueToothPermission when the level has beacons, and a denial on Android 12 or
 * later can lead back to that same call through the launcher callback.
 */
package io.belrenix.pop_app_android.map.indoor

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import io.belrenix.pop_app_android.common.compose.components.utils.extensions.getActivity
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.map.indoor.compose.IndoorPOI
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import io.belrenix.pop_app_android.map.viewstates.MapState
import kotlin.math.roundToInt
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MarkerEnum
import timber.log.Timber

/**
 * Used only by the debug log for unsupported selected-marker types.
 */
private const val TAG = "indoor"

@Composable
fun IndoorMapContent(viewModel: MapViewModel) {

    // observeAsState gives null until the LiveData first emits, and any later emission recomposes
    // this function.
    val mapStateObserver = viewModel.mapState.observeAsState()
    val markerSelectionStateObserver = viewModel.markerSelectionState.observeAsState()
    val activeMapState: MapState? = mapStateObserver.value
    // getOrNull yields null for a missing list or an out-of-range levelPosition, so no image is
    // built and nothing is drawn.
    val activeLevel =
        activeMapState?.levelList?.getOrNull(activeMapState.levelPosition)
    val activeLevelImage = activeLevel?.let { getBitmapImage(it.levelBackgroundImage ?: "") }

    // Recomputed from the current state on each composition, so markers follow level changes.
    val indoorMarkers = getIndoorMarkers(activeMapState)
    val inputBitmap = activeLevelImage

    // The same set instance is kept across compositions and is cleared and refilled in place, so
    // the tap handler's captured reference always sees the latest positions.
    var markersWithCoords by remember { mutableStateOf(mutableSetOf<IndoorMarker>()) }
    // One radius serves two roles: the tap hit radius, converted to pixels, and the selection
    // circle radius, divided by scale.
    val redCircleRadiusInDp = 35.dp
    var tapOffset by remember { mutableStateOf<IntOffset?>(null) }

    // Kept between 1 and 5 by the transform handler, so the map never shrinks below its fitted
    // size.
    var scale by remember { mutableStateOf(1f) }
    // Offset in pixels, applied as the layer translation.
    var offset by remember { mutableStateOf<Offset>(Offset.Zero) } // Pan offset

    val density = LocalDensity.current
    val context = LocalContext.current
    // Declaring the launcher lateinit lets its own result callback refer to it, so a denial can
    // start the request again.
    lateinit var permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // If no activity can be found from the context, a denial is dropped silently.
                context.getActivity()?.let {
                    Utility.handlePermissionNotGranted(
                        context,
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ),
                        "Bluetooth is off", {
                            checkAndAskBlueToothPermission(context, permissionLauncher)
                        }, null
                    )
                }
            }
        }

    // The Unit key runs this once per entry into composition, and it reads the state at that
    // moment, so a state that has not emitted yet triggers no request.
    LaunchedEffect(key1 = Unit) {
        val mapState = mapStateObserver.value
        if (mapState?.levelList?.getOrNull(mapState.levelPosition)?.hasBeacon == true)
            checkAndAskBlueToothPermission(context, permissionLauncher)
    }

    SyveFenTheme {
        // Returns from the theme lambda only, leaving an empty screen until a level with a
        // background image exists.
        inputBitmap ?: return@SyveFenTheme

        // The aspect ratio matches the bitmap, so these constraints give the drawn image size used
        // to place markers.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(ratio = inputBitmap.width.toFloat() / inputBitmap.height)
        )
        {
            // The pan limit is half the extra size at the current zoom. For example, with scale 2
            // and maxWidth 1000, maxX = 500 and offset.x stays within ±500. At scale 1 both limits
            // are 0, so panning is locked. Rotation is ignored.
            val state = rememberTransformableState { zoomChange, panChange, rotationChange ->
                scale = (scale * zoomChange).coerceIn(1f, 5f)
                // Calculate boundaries for panning
                val maxX = (constraints.maxWidth * (scale - 1)) / 2f
                val maxY = (constraints.maxHeight * (scale - 1)) / 2f

                // Apply pan with limits
                offset = Offset(
                    x = (offset.x + scale * panChange.x).coerceIn(-maxX, maxX),
                    y = (offset.y + scale * panChange.y).coerceIn(-maxY, maxY)
                )
            }

            // Transformable and pointerInput come after graphicsLayer, so gestures and taps arrive
            // in the box's unscaled local space, the same space as the stored marker pixel
            // coordinates.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    }
                    .transformable(state = state)
                    .pointerInput(Unit) {
                        // On a tap, the marker found within the radius is sent to the view model.
                        // When none is found, the call gets id -1 and a null type.
                        detectTapGestures(onTap = { tap ->
                            tapOffset = IntOffset(tap.x.roundToInt(), tap.y.roundToInt())
                            val redCircleRadiusInPx =
                                with(density) { redCircleRadiusInDp.toPx() }.roundToInt()
                            val tappedMarker: MapMarker? = getMarkerFromUserTap(
                                markersWithCoords,
                                Pair(tap.x.roundToInt(), tap.y.roundToInt()),
                                redCircleRadiusInPx
                            )
                            viewModel.selectMarkerWithType(
                                tappedMarker?.id
                                    ?: -1, tappedMarker?.type
                            )
                        })
                    }
            ) {
                // This runs on every composition of this box, before the marker loop and the
                // selection lookup below read the set, so the markers show on the first one.
                populateMarkersWithCoords(
                    indoorMarkers,
                    inputBitmap,
                    this@BoxWithConstraints.constraints,
                    redCircleRadiusInDp,
                    markersWithCoords,
                    density
                )

                // Drawn before the markers so they render on top of the background.
                Image(bitmap = inputBitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())

                for (marker in markersWithCoords) {
                    // Markers without a bitmap still count for tap hits but are not drawn.
                    val markerBitmapImage = marker.marker.bitMap ?: continue

                    // Stored marker coordinates are pixels, so they are converted to dp for the
                    // offset modifier.
                    val position = with(density) { Pair(marker.x.toDp(), marker.y.toDp()) }

                    val modifier = Modifier
                        .offset(position.first, position.second)
                        .graphicsLayer {
                            // Counter-scaling keeps each marker at the same on-screen size while
                            // the map zooms. At scale 2 the marker layer is scaled to 0.5.
                            scaleX = 1 / scale
                            scaleY = 1 / scale
                        }

                    val imageModifier = modifier
                    Image(
                        markerBitmapImage.asImageBitmap(),
                        "marker",
                        modifier = imageModifier
                    )

                }

                // The selected id is matched only among markers positioned on this level, so a
                // selection from elsewhere draws nothing.
                markerSelectionStateObserver.value?.let { state ->
                    val marker = markersWithCoords.firstOrNull { it.marker.id == state.markerId }

                    if (marker != null) {
                        val position = with(density) { Pair(marker.x.toDp(), marker.y.toDp()) }

                        // Dividing by scale cancels the parent zoom. At scale 5 the radius inside
                        // the layer is 7dp, which appears as 35dp on screen.
                        val scaledRadius = redCircleRadiusInDp / scale

                        when (marker.marker.type) {
                            MarkerEnum.POINT -> {
                                // Only the circle is shown here, without counter-scaling, because
                                // the radius is already adjusted.
                                IndoorPOI(
                                    Modifier
                                        .offset(position.first, position.second),
                                    isRedCircleVisible = true,
                                    redCircleRadius = scaledRadius
                                )
                            }
                            MarkerEnum.LINK_POINT -> {
                                val hyperlinkMarker = marker.marker

                                val levelId = hyperlinkMarker.linkLevelOutId
                                val link = hyperlinkMarker.linkViewToOpen

                                // Does nothing when linkLevelOutId is null or the link is
                                // unrecognized. "map" selects the level alone, while both list
                                // variants also request showPois.
                                fun action() {
                                    levelId?.let {
                                        when (link) {
                                            "map" -> {
                                                if (hyperlinkMarker.linkLevelOutId != null)
                                                    viewModel.selectLevel(levelId = levelId!!)
                                            }
                                            "list" -> {
                                                if (hyperlinkMarker.linkLevelOutId != null)
                                                    viewModel.selectLevel(levelId = levelId!!, showPois = true)
                                            }
                                            "list_no_level_switch" -> {
                                                viewModel.selectLevel(levelId = levelId!!, showPois = true)
                                            }
                                            else -> {}
                                        }
                                    }
                                }

                                // Clickable follows the counter-scaled layer, so the hit area
                                // matches the card's on-screen size.
                                val modifier = Modifier
                                    .offset(position.first, position.second)
                                    .graphicsLayer {
                                        scaleX = 1 / scale
                                        scaleY = 1 / scale
                                    }
                                    .clickable {
                                        action()
                                    }
                                // The two false arguments are positional, so their meaning comes
                                // from IndoorPOI's parameter order; a missing description is shown
                                // as empty text.
                                IndoorPOI(
                                    modifier,
                                    false,
                                    false,
                                    hyperlinkMarker.name,
                                    hyperlinkMarker.description ?: "",
                                    cardColor = hyperlinkMarker.linkPopupColor
                                )
                            }
                            else -> {
                                // Other selected types are logged and get no overlay.
                                Timber.tag(TAG).d("WE DON'T SUPPORT OTHER TYPES! previously here we had deselection of POI")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Rebuilds the set from scratch, so markers removed from the state disappear on the next
 * composition.
 */
private fun populateMarkersWithCoords(
    markers: List<MapMarker>?,
    image: Bitmap,
    constraints: Constraints,
    redCircleRadiusInDp: Dp,
    markersWithCoords: MutableSet<IndoorMarker>,
    density: Density
) {
    // A null marker list leaves the set empty.
    markersWithCoords.clear()
    markers?.forEach {
        // The radius is passed as a raw dp float together with density, and the drawn image size
        // comes from constraints.
        val coords = calculatePositionForPOI(
            image, it, constraints,
            redCircleRadiusInDp.value, density
        )
        // The first coordinate is stored as x and the second as y, and the drawing and tap code
        // read them in that order.
        markersWithCoords.add(
            IndoorMarker(
                it,
                coords.first,
                coords.second
            )
        )
    }
}
