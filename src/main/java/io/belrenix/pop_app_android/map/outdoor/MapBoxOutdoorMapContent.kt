/*
 * Hosts a fragment-based outdoor map inside Compose and keeps it in step with MapViewModel. Each
 * view model LiveData is observed as Compose state, so a change to any of them re-runs the
 * AndroidViewBinding update block, which pushes current values into the fragment found in the
 * inflated container. Map data is forwarded only when the map state targets MapSdk.OUTDOOR and
 * after the fragment has fired onMapReady. The same block also wires the fragment's callbacks back
 * to view model calls for navigation, zoom, location, camera, marker taps, navigation mode and
 * long presses.
 */
package io.belrenix.pop_app_android.map.outdoor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.distinctUntilChanged
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.databinding.OutdoorMapContainerBinding
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.MarkerEnum

@Composable
fun MapBoxOutdoorMapContent(viewModel: MapViewModel) {
    // All observed values are read inside the update lambda, so any emission re-runs it and
    // re-sends every non-null value to the fragment, not only the one that changed.
    val mapState by viewModel.mapState.observeAsState()
    val dynamicMapState by viewModel.dynamicMapState.observeAsState()
    val markerSelectionState by viewModel.markerSelectionState.observeAsState()
    val zoomState by viewModel.zoomState.observeAsState()
    // distinctUntilChanged drops emissions equal to the previous one, so identical navigation
    // values do not re-trigger the update block.
    val navigationImageTextInstruction by viewModel.navigationImageTextInstruction.distinctUntilChanged().observeAsState()
    val navigationState by viewModel.navigationState.distinctUntilChanged().observeAsState()
    val navigationInfo by viewModel.navigationInfo.distinctUntilChanged().observeAsState()
    // Defaults to false, so no positionMe call happens before the first emission; while it stays
    // true, each re-run of the update block calls positionMe again.
    val positionMeAction by viewModel.positionMeAction.observeAsState(false)

    // Survives recomposition and is set only by the fragment's onMapReady callback; because the
    // update block reads it, flipping it to true re-runs the block and sends the full state at
    // once.
    val isMapReady = remember { mutableStateOf(false) }

    AndroidViewBinding(OutdoorMapContainerBinding::inflate, modifier = Modifier
        .fillMaxSize()
        .pgPadding(true, false, 0.dp)) {
        // If no fragment is attached to the container yet, the whole block does nothing, including
        // the callback wiring.
        val fragment = this.outdoorMapContainer.getFragment<MapBoxOutdoorMapFragment?>() as MapBoxOutdoorMapFragment?
        fragment?.let { fragment ->
            mapState?.let { currentMapState ->
                if (MapSdk.OUTDOOR == currentMapState.mapSdk) {
                    // Until the map reports ready only the style is applied
                    if (!isMapReady.value) {
                        fragment.setMapStyle(currentMapState.mapStyle)
                    } else {
                        fragment.updateMarkerState(currentMapState)

                        dynamicMapState?.let {
                            fragment.updateDynamicState(it)
                        }

                        // marker selection
                        markerSelectionState?.let {
                            fragment.updateMarkerSelection(it)
                        }

                        zoomState?.let {
                            fragment.updateZoom(it)
                        }

                        // Map Navigation Instructions
                        navigationImageTextInstruction?.let {
                            fragment.updateNavigationInstructions(
                                it.first,
                                it.second
                            )
                        }

                        navigationState?.let {
                            fragment.updateNavigationState(it)
                        }

                        navigationInfo?.let {
                            fragment.updateNavigationInfo(it)
                        }

                        if (positionMeAction) {
                            fragment.positionMe()
                        }
                    }
                }
                // Callbacks are reassigned on every update pass, including when the map state is
                // not OUTDOOR, but only once mapState is non-null, so the fragment reports nothing
                // back before the first map state arrives.
                fragment.run {
                    onMapReady = {
                        isMapReady.value = true
                    }
                    onNavigationStop = {
                        viewModel.stopNavigation()
                    }
                    onNavigationStart = {
                        viewModel.startNavigation()
                    }
                    // The fragment decides whether to zoom out; the flag is passed through
                    // unchanged.
                    handleZoomChanges = { shouldZoomOut ->
                        viewModel.handleZoomChanges(shouldZoomOut)
                    }
                    onLocationChange = { loc ->
                        viewModel.onLocationChanged(loc)
                    }
                    onCameraCenterCoords = { coords ->
                        viewModel.onCameraScreenCenterCoords(coords)
                    }
                    // The type string is matched by enum name, for example "POINT" gives
                    // MarkerEnum.POINT, while an unknown name gives null and is still passed to
                    // selectMarkerWithType; any marker tap also stops navigation.
                    selectMarkerClick = { markerType, markerId ->
                        val markerType = when (markerType) {
                            MarkerEnum.POINT.name -> MarkerEnum.POINT
                            MarkerEnum.STAR_POINT.name -> MarkerEnum.STAR_POINT
                            MarkerEnum.HOME_POINT.name -> MarkerEnum.HOME_POINT
                            MarkerEnum.USER_POINT.name -> MarkerEnum.USER_POINT
                            MarkerEnum.PRODUCT.name -> MarkerEnum.PRODUCT
                            MarkerEnum.GUIDE.name -> MarkerEnum.GUIDE
                            MarkerEnum.CLUSTER.name -> MarkerEnum.CLUSTER
                            else -> null
                        }
                        viewModel.selectMarkerWithType(markerId, markerType)
                        viewModel.stopNavigation()
                    }
                    onNavTypeChange = { navMode ->
                        viewModel.navMode = navMode
                    }
                    onLongPress = { coords ->
                        viewModel.createUserPoi(coords)
                    }
                }
            }
        }
    }
}
