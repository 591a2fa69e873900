/*
 * One stop; image, coords and address default to null and startTime to an empty list when omitted.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Stop (
    val uid: String,
    val id: Int,
    val pos: Int,
    val name: String,
    val title: String,
    val description: String,
    val image: String? = null,
    val coords: Coords? = null,
    val address:String? = null,
    val startTime: List<String> = listOf()
)
