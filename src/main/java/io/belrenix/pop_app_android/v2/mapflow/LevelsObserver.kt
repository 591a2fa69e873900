/*
 * Refreshes the levels list view with each state's list and selected position. Picking a level
 * changes the map level and closes the list. The position is added to the activity's level
 * backstack unless it equals the last entry, so the same level is never stacked twice in a row.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.levels.LevelsView
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapLevelsState

class LevelsObserver(private val activity: MapActivity): Observer<MapLevelsState> {
    override fun onChanged(state: MapLevelsState) {
        activity.findViewById<LevelsView>(R.id.PMA_BottomSheet_LevelsView).setItems(
            state.list,
            state.levelPosition) {
            activity.mapViewModel.changeMapLevel(it)
            activity.mapViewModel.changeLevelsListState(false)
        }

        val lastLevel = activity.backstackLevels.lastOrNull()
        if( lastLevel == null || lastLevel != state.levelPosition){
            activity.backstackLevels.add(state.levelPosition)
        }


    }
}
