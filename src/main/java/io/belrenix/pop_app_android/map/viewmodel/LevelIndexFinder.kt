/*
 * Returns the position of the level with the given id in the map state's level list, or -1 when no
 * level matches or there is no map state.
 */
package io.belrenix.pop_app_android.map.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LevelIndexFinder(
    private val model: MapViewModel,
    private val levelId: Int,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return model.mapState.value
            ?.levelList
            ?.indexOfFirst { it.levelId == levelId }
            ?: -1
    }
}
