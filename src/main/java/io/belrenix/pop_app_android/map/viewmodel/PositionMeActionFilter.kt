/*
 * True only when the last action is PositionMeClick; an empty list gives false.
 */
package io.belrenix.pop_app_android.map.viewmodel

internal object PositionMeActionFilter : Function1<List<MapAction>, Boolean> {
    override fun invoke(it: List<MapAction>) = MapAction.PositionMeClick == it.lastOrNull()
}
