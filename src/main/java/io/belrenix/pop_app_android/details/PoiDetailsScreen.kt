/*
 * Renders the POI details screen by observing details, player state and branding color, then
 * handing them with view-model callbacks to PoiDetailsContent. Nothing is drawn until details hold
 * a value. Player callbacks go to the details view model, and navigation goes to the map view
 * model.
 */
package io.belrenix.pop_app_android.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.details.compose.PoiDetailsContent
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

@Composable
fun PoiDetailsScreen(
    poiViewModel: DetailsViewModel,
    mapViewModel: MapViewModel,
) {
    // Holds null until the LiveData emits, and the content below is skipped while it is null.
    val details      = poiViewModel.detailsLiveData.observeAsState()
    val playerState  = poiViewModel.playerState.observeAsState()
    // Starts from primary100, so the content has a color before the map view model emits one.
    val brandingColor = mapViewModel.brandingColor.observeAsState(primary100)

    //Todo: Separate concerns between loading(found) and received poi -> add error screen as well
    details.value?.let { detailSections ->
        PoiDetailsContent(
            detailsItem            = detailSections,
            state                  = playerState.value,
            setSliding             = poiViewModel::setSliding,
            onSliderProgress       = poiViewModel::updatePlayerStateProgress,
            onSeekBarChange        = poiViewModel::seekTo,
            play                   = poiViewModel::playPause,
            bringMeThere           = mapViewModel::calculateNavigation,
            back                   = poiViewModel::backPress,
            color                  = brandingColor.value,
        )
    }
}
