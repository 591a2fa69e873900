package io.belrenix.pop_app_android.modeladapters

/**
 * The other version's kind of map a level is shown on: HERE's outdoor map, the indoor plan, or
 * another outdoor map (Mapbox). The current version has its own kt.belrenix.common.models.MapSdk.
 */
enum class MapSdk {
    HERE, INDOOR, OTHER
}
