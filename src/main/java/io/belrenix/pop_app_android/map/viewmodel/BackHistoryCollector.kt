/*
 * Reacts to back-history updates by reopening the newest entry's map at its saved level; an empty
 * history changes nothing.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.BackHistoryManager

internal class BackHistoryCollector(
    private val viewModel: MapViewModel
) : suspend (List<BackHistoryManager.BackHistory>) -> Unit {
    override suspend fun invoke(history: List<BackHistoryManager.BackHistory>) {
        viewModel.run {
            history.lastOrNull()?.let { back ->
                changeMap(back.uid)
                changeMapLevel(back.levelPosition, false)
            }
        }
    }

}
