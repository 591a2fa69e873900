package kt.belrenix.autoplay.model

/**
 * The strongest beacon of one ranging result; ids are "none" when there was none.
 */
data class AutoPlayBeacon(
    val rssi: Int,
    val uuid: String,
    val major: String,
    val minor: String,
    val timeStamp: Long,
    val isProviderEnabled: Boolean
)
