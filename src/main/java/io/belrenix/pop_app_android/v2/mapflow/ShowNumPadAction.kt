package io.belrenix.pop_app_android.v2.mapflow

import io.belrenix.pop_app_android.R

class ShowNumPadAction(private val activity: MapActivity) : () -> Unit {
    override fun invoke() {
        activity.mapViewModel.changeNumPadState(true)
        // When popupNumPud is null, nothing is shown.
        activity.popupNumPud?.apply {
            title = "Type point number"
            positiveButtonText = resources.getString(R.string.BtnTitle_Yes)
            negativeButtonText = resources.getString(R.string.BtnTitle_No)
            // Both outcomes reset the numpad flag and clear the entry, so the next opening starts
            // empty.
            confirmListener = {
                activity.mapViewModel.selectMarkerByNum(num)
                activity.mapViewModel.changeNumPadState(false)
                clear()
            }
            notConfirmListener = {
                activity.mapViewModel.changeNumPadState(false)
                clear()
            }
        }?.let{
            it.show()
        }
    }
}
