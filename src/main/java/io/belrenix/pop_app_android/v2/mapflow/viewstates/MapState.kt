/*
 * Groups a map's title, level title, MapSdk, id and name.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.modeladapters.MapSdk

/**
 * No field has a default, so every value must be passed.
 */
data class MapState(
    val mapTitle: String,
    val levelTitle: String,
    val mapSdk: MapSdk,
    val mapId: Int,
    val mapName:String
)
