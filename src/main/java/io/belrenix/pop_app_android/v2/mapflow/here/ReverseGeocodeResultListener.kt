package io.belrenix.pop_app_android.v2.mapflow.here

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.Location
import com.here.android.mpa.search.ResultListener
import io.belrenix.pop_app_android.R

// Obtain the address
internal class ReverseGeocodeResultListener(
    private val fragment: HereOutdoorMapFragment,
    private val coordinate: GeoCoordinate
) : ResultListener<Location>
{
    /**
     * Any error code leaves the popup untouched; a null location or address still shows it with
     * empty fields.
     */
    override fun onCompleted(location: Location?, errorCode: ErrorCode) {
        if (errorCode == ErrorCode.NONE) {
            // Street and full address of the pressed location, empty if unknown
            var locationName = ""
            var locationAddress = ""

            if (location != null) {
                location.address?.also { address ->
                    locationName = address.street
                    locationAddress = address.toString()
                }
            }

            // Use the fragment to get a reference to the popup we use for custom points
            fragment.popupUserPoi?.also { poi ->
                // Update popup UI elements with values obtained from the HereMap API
                poi.apply {
                    setTitle(resources.getString(R.string.AlertTitle_AddCustomPoint))
                    setName(locationName)
                    setDescription(locationAddress)

                    // Notify the viewmodel
                    setConfirmListener {
                        // Reads name and description when confirmed, so the user's edits are saved
                        // rather than the looked-up values.
                        fragment.mapViewModel.createUserPoi(coordinate, poi.getName(), poi.getDescription())
                    }
                    show()
                }
            }
        }
    }
}
