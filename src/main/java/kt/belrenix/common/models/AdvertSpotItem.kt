/*
 * Pairs an id and map position with a ringtone path and a MapCard.
 */
package kt.belrenix.common.models

data class AdvertSpotItem(
    val id: Int,
    val coords: Coords,
    val ringtonePath: String,
    val spCard: MapCard
)
