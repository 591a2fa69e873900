package kt.belrenix.autoplay.model

/**
 * The beacon a point is tied to, as the tour's details give it; type is a BeaconType description.
 */
data class BeaconItem(
    val rssi: String?,
    val uuid: String?,
    val minor: String?,
    val type: String?
)
