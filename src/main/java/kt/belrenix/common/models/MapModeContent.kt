/*
 * Holds one map mode's style, levels, markers, clusters, cards, UI configs, optional header and
 * POI groups.
 */
package kt.belrenix.common.models

/**
 * Only markers is a var, so it can be replaced after construction while the other references stay
 * fixed.
 */
data class MapModeContent(
        val uid: String,
        val mapStyle: String,
        val levels: List<MapLevel>,
        var markers: List<List<MapMarker>>,
        val clusters: List<Map<Int, List<MapMarker>>>,
        val cards: List<List<MapCard>>,
        val uiConfigs: List<UiConfig>,
        val header: HeaderItem?,
        val pois: List<List<PoiGroup>>
)
