/*
 * Handles the map engine's initialization result, given as a Boolean success flag. On success it
 * calls the fragment's initMap and then setupLocationSettings, in that order; on failure it shows
 * an error dialog instead.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class HereMapEngineInitCallback(
    private val fragment: HereOutdoorMapFragment)
    : Function1<Boolean, Unit> {

    override fun invoke(isSuccessful: Boolean) {
        if (isSuccessful) {
            // Map engine is ready: set up the map and the location settings
            fragment.apply {
                initMap()
                setupLocationSettings()
            }
        } else {
            // Its only button, Cancel, finishes the host activity rather than just leaving the
            // map.
            AlertDialog.Builder(fragment.requireContext())
                .setMessage("We are sorry, but some error occured")
                .setTitle("HereMap error")
                .setNegativeButton(
                    android.R.string.cancel,
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                        fragment.requireActivity().finish()
                    })
                .create()
                .show()
        }

    }
}
