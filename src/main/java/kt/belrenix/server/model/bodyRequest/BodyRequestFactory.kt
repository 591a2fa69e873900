package kt.belrenix.server.model.bodyRequest

import android.os.Build
import kt.belrenix.server.applicationContext
import kt.belrenix.server.deviceinfo.DeviceInfoProvider

/**
 * Builds the request bodies with this device's system version and the app's version name. No reply
 * of the server carries a token, so requests go out with an empty one.
 */
object BodyRequestFactory {
    private const val token = ""

    private val os: String
        get() = Build.VERSION.RELEASE ?: ""

    private val appVersion: String
        get() = DeviceInfoProvider.getAppVerstionName(applicationContext())

    fun guidesInfo(popMapId: Int, languageId: Int, installId: String, appName: String) =
        GuidesInfoBodyRequest(popMapId, languageId, token, os, installId, appName, appVersion)

    fun tourStopSeats(stopId: Int, languageId: Int, installId: String, appName: String) =
        TourStopSeatsBodyRequest(stopId, languageId, token, os, installId, appName, appVersion)

    fun tourStopJoin(stopId: Int, guideWalkStartId: Int, installId: String, appName: String) =
        TourStopJoinBodyRequest(stopId, guideWalkStartId, token, os, installId, appName, appVersion)
}
