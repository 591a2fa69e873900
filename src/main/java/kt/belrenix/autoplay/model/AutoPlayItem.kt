package kt.belrenix.autoplay.model

/**
 * A point autoplay can start: heard within radius metres of coords when approached along bearing,
 * or near its beacon. path is the downloaded audio, url its source, size its file size.
 */
data class AutoPlayItem(
    val id: Int,
    val coords: AutoPlayCoords,
    val radius: Int,
    val bearing: Double,
    val title: String,
    val path: String,
    val url: String,
    val size: Long,
    val coverPath: String,
    val beacon: BeaconItem?
)
