/*
 * Opens the point-number pad popup. The pad state is marked open first, even if popupNumPud is
 * null. Confirming selects the marker with the typed number, and cancelling selects nothing. Both
 * then mark the pad closed and clear the typed input.
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.belrenix.pop_app_android.R

class PadListener(private val activity: MapActivity) : () -> Unit {
    override fun invoke() {
        activity.mapViewModel.changeNumPadState(true)
        activity.popupNumPud?.apply {
            setTitle("Type point number")
            setPositiveButtonText(resources.getString(R.string.BtnTitle_Yes))
            setNegativeButtonText(resources.getString(R.string.BtnTitle_No))
            setConfirmListener {
                activity.mapViewModel.selectMarkerByNum(getNum())
                activity.mapViewModel.changeNumPadState(false)
                clear()
            }
            setNotConfirmListener {
                activity.mapViewModel.changeNumPadState(false)
                clear()
            }
        }?.let{
            it.show()
        }
    }
}
