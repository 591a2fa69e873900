/*
 * Pairs nullable, mutable camera coordinates with a fixed location id and name.
 */
package io.belrenix.pop_app_android.v2.cameraflow.model

data class CameraLocationInfo(
    var cameraLat: Double?,
    var cameraLng: Double?,
    val popmapLocationId: Int,
    val popmapLocationName: String
)
