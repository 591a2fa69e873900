/*
 * Immutable record of one point: integer x, y, z position and id, name and title text, pin styling
 * with sizes at three zoom levels, and an optional action.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

/**
 * Only name, title and pinImage have no defaults; every other optional field starts as null.
 */
data class UnityPoint(
    val x: Long,
    val y: Long,
    val z: Long,
    val id: Long,
    val num: Long? = null,
    val type: UnityPointType? = null,
    val name: String,
    val title: String,
    val titleColor: String? = null,
    val titleBackgroundColor: Any? = null,
    val image: String? = null,
    val pinImage: String,
    val pinColor: String? = null,
    val pinForegroundImage: String? = null,
    val pinForegroundColor: String? = null,
    val pinNumberColor: String? = null,
    val pinSizeAtMinZoom: Float? = null,
    val pinSizeAtMapZoom: Float? = null,
    val pinSizeAtMaxZoom: Float? = null,
    val poiAction: UnityPoiAction? = null
)
