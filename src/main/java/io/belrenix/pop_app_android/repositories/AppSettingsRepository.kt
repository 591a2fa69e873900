/*
 * Gives access to build-flavour flags, the app version name, runtime permission checks and user
 * settings stored in Prefs. Most setting accessors pass straight through to Prefs. The autoplay,
 * TensorFlow and tutorial accessors are synchronized on this instance; the review-count and
 * distance accessors are not.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.Prefs
import javax.inject.Inject
import kt.belrenix.server.deviceinfo.DeviceInfoProvider

class AppSettingsRepository @Inject constructor(val context: Context,
                                                val prefs: Prefs) {
    var isMoyocci = context.resources.getBoolean(R.bool.build_flavour_moyocci)
        private set
    var isSyveFenMuseum = context.resources.getBoolean(R.bool.build_flavour_syvefen_museum)
        private set
    val showMarketplace = true
    /**
     * Compares two literals, so this is always false, and isSyveFen is always true.
     */
    val isVoxCityPass = "syvefen" == "vcp"
    val isSyveFen = "syvefen" == "syvefen"
    var appVersionName: String? = DeviceInfoProvider.getAppVerstionName(context)

    fun hasPermissions(vararg permissions: String): Boolean {
        // Below API 23 no permission is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.w("PERMISSIONS", "hasPermissions: API version < M, returning true by default")
            return true
        }

        // Stops at the first permission not granted; an empty argument list returns true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    @Synchronized
    fun getAutoPlay(): Boolean = prefs.autoPlay

    @Synchronized
    fun setAutoPlay(value: Boolean) {
        prefs.autoPlay = value
    }

    @Synchronized
    fun isTensorFlowOn(): Boolean = prefs.isTensorFlowOn

    @Synchronized
    fun setTensorFlowOn(value: Boolean) {
        prefs.isTensorFlowOn = value
    }

    /**
     * True only when tutorialUrls is non-null and neither seen flag is set; the setter writes both
     * flags to the inverse of its value.
     */
    @Synchronized
    fun isShowingTutorial(): Boolean = prefs.tutorialUrls != null
            && !prefs.isTutorialPageSeen && !prefs.isPopMapTutorialSeen

    @Synchronized
    fun setShowingTutorial(value: Boolean) {
        prefs.isTutorialPageSeen = !value
        prefs.isPopMapTutorialSeen = !value
    }

    fun getReviewActionsCount(): Int {
        // Adds one to the stored count, e.g. stored 3 returns 4, so writing back the returned
        // value increments it.
        return prefs.getReviewActionsCount() + 1
    }

    fun setReviewActionsCount(value: Int) {
        prefs.setReviewActionsCount(value)
    }

    fun getDistanceChoice(): String {
        // Passes the kilometre label id to Prefs; !! throws if Prefs returns null.
        return prefs.getDistanceChoice(R.string.Label_Unit_Km)!!
    }

    fun setDistanceChoice(value: String) {
        prefs.setDistanceChoice(value)
    }
}
