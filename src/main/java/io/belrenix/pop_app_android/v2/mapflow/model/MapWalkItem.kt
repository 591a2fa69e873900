/*
 * Describes one walk entry, including the id, uid and marker type of its first stop.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class MapWalkItem(
    val id: Int,
    val popmapId: Int,
    val name: String,
    val duration: String,
    val picture: String?,
    val color: Int,
    val firstStopId: Int,
    val firstStopUid: String,
    val firstStopType: MarkerEnum
)
