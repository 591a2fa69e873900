/*
 * Holds the stored details of a pop map: identity, language, display strings, optional levels,
 * walks, quiz and Unity data, plus size totals. The three size getters read popMapTotalSize and
 * fall back to 0 when it is absent.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.UnityData
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.quiz.Quiz

/**
 * Only id, languageId, name, popMapView, publicName, type and uid must be passed; every other
 * property defaults to null. languageId and mapPackageCode are var, so they can change after
 * construction.
 */
data class PopmapDetails(
    val id: Int,
    val iconSetting: String? = null,
    val header: Header? = null,
    var languageId: Int,
    val levels: List<Level>? = null,
    var mapPackageCode: String? = null,
    val name: String,
    val popMapTotalSize: PopMapTotalSize? = null,
    val popMapView: String,
    val publicName: String,
    val type: String,
    val uid: String,
    val walks: List<Walk>? = null,
    val mapStyleUrl: String? = null,
    val messageBox: MessageBox? = null,
    val slideShowTemplate: String? = null,
    val unityData: UnityData? = null,
    val quiz: Quiz? = null
) {
    /**
     * A null popMapTotalSize yields 0L, so a missing size reads as zero rather than unknown;
     * getMapSize and getLightSize behave the same way.
     */
    fun getFullSize(): Long {
        return popMapTotalSize?.fullSize ?: 0L
    }

    fun getMapSize(): Long {
        return popMapTotalSize?.map ?: 0L
    }

    fun getLightSize(): Long {
        return popMapTotalSize?.lightSize ?: 0L
    }
}
