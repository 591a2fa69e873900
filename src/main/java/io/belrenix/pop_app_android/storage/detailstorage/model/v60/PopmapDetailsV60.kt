/*
 * Holds one pop map's details, with its levels, walks and optional display settings, and exposes
 * its sizes as Long values that fall back to 0 when popMapTotalSize is null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

import io.belrenix.pop_app_android.storage.database.model.Home

data class PopmapDetailsV60(
    val id: Int,
    val iconSetting: String? = null,
    val header: Header? = null,
    var languageId: Int,
    val levels: List<Level>,
    var mapPackageCode: String? = null,
    val name: String,
    val popMapTotalSize: PopMapTotalSize? = null,
    val popMapView: String,
    val publicName: String,
    val type: String,
    val uid: String,
    val walks: List<Walk> = listOf(),
    val messageBox: MessageBox? = null,
    val slideShowTemplate: String? = null
) {
    val fullSize: Long
        get() =
            popMapTotalSize?.getFullSize() ?: 0

    val mapSize: Long
        get() = popMapTotalSize?.map ?: 0

    val lightSize: Long
        get() = popMapTotalSize?.getLightSize() ?: 0

    /**
     * These four are declared in the body, so equals, hashCode, copy and toString leave them out.
     */
    var home: Home?=null
    var version:String?=null
    var isAutoplay:Boolean=false
    var mapSdk: String? = null
}
