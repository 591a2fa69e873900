/*
 * Sends analytics events and user properties to Firebase Analytics through a single shared
 * tracker. Each public log method builds a Bundle of parameters, either inline or through the
 * helpers detailsPoint, userPointPic, poi, point and marketPlace. It then hands the event name and
 * bundle to log, which sends them to Firebase and then to the optional listener. Instances come
 * only from getInstance, which creates the tracker once under a lock. User properties are set or
 * cleared separately from the events.
 */
package kt

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events and user properties to Firebase Analytics. When a listener is
 * given (the museum keeps its own copy of the events), every event also goes to it.
 */
class LogEventFirebaseTracker private constructor(
    context: Context,
    private val listener: LogEventFirebaseListener?
) {
    /**
     * A fun interface, so both Kotlin and Java lambdas can be passed. The listener receives the
     * same Bundle instance that Firebase was given.
     */
    fun interface LogEventFirebaseListener {
        fun onLogEvent(name: String, bundle: Bundle)
    }

    /**
     * This is built from the application context that getInstance passes in.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * A null group or operator id clears that property. A null installation id leaves the stored
     * one as it was, because no call is made for it.
     */
    fun setUserProperties(groupId: Long?, operatorId: Int?, installationId: String? = null) {
        analytics.setUserProperty(GROUP_ID, groupId?.toString())
        analytics.setUserProperty(OPERATOR_ID, operatorId?.toString())
        installationId?.let { analytics.setUserProperty(INSTALLATION_ID, it) }
    }

    /**
     * Only the group and operator ids are cleared here; the installation id property stays.
     */
    fun clearUserProperties() {
        analytics.setUserProperty(GROUP_ID, null)
        analytics.setUserProperty(OPERATOR_ID, null)
    }

    /**
     * The shared key constants put the installation id, language and account id under the same
     * names as in the other events.
     */
    fun logLoginEvent(source: String, installationId: String, language: String, accountId: Int, popMapsCount: Int, hadAccounts: Boolean) =
        log("login", Bundle().apply {
            putString("source", source)
            putString(INSTALLATION_ID, installationId)
            putString(LANGUAGE, language)
            putInt(ACCOUNT_ID, accountId)
            putInt("pop_maps_count", popMapsCount)
            putBoolean("had_accounts", hadAccounts)
        })

    fun logLoginFailEvent(source: String, installationId: String, language: String, reason: String) =
        log("login_fail", Bundle().apply {
            putString("source", source)
            putString(INSTALLATION_ID, installationId)
            putString(LANGUAGE, language)
            putString("reason", reason)
        })

    fun logRemoveAccountEvent(language: String, installationId: String) =
        log("remove_account", Bundle().apply {
            putString(LANGUAGE, language)
            putString(INSTALLATION_ID, installationId)
        })

    fun logRemovePopmapEvent(accountId: Int, popmapId: Int, language: String, installationId: String) =
        log("remove_popmap", Bundle().apply {
            putInt(ACCOUNT_ID, accountId)
            putInt("popmap_id", popmapId)
            putString(LANGUAGE, language)
            putString(INSTALLATION_ID, installationId)
        })

    fun logChosenLanguage(languageId: Int, languageTag: String) =
        log("choose_language", Bundle().apply {
            putInt("language_id", languageId)
            putString(LANGUAGE, languageTag)
        })

    // The other version's point details: a point or star point opened, a star point's
    // link, phone or e-mail followed, a video played, paused or ended.
    fun logPointListOpen(popmapId: Int, popmapName: String, levelId: Int, levelName: String, poiId: Int, poiName: String?, language: String, installationId: String) =
        log("point_list_open", detailsPoint(popmapId, popmapName, levelId, levelName, poiId, poiName, language, installationId))

    /**
     * This uses the same parameters as point_list_open, and only the event name differs.
     */
    fun logStarpointListOpen(popmapId: Int, popmapName: String, levelId: Int, levelName: String, poiId: Int, poiName: String?, language: String, installationId: String) =
        log("starpoint_list_open", detailsPoint(popmapId, popmapName, levelId, levelName, poiId, poiName, language, installationId))

    /**
     * The type key is added after the shared point keys, on the same bundle.
     */
    fun logStarpointInfoClick(type: String, popmapId: Int, popmapName: String, levelId: Int, levelName: String, poiId: Int, poiName: String?, language: String, installationId: String) =
        log("starpoint_info_click", detailsPoint(popmapId, popmapName, levelId, levelName, poiId, poiName, language, installationId).apply { putString("type", type) })

    /**
     * For example, operation "pause" at position 42 sends the eight detailsPoint keys plus
     * operation, source, position and video_id, twelve in all.
     */
    fun logPointVideo(operation: String, source: String, position: Int, popmapId: Int, popmapName: String, levelId: Int, levelName: String, poiId: Int, poiName: String, videoId: Int, language: String, installationId: String) =
        log("point_video", detailsPoint(popmapId, popmapName, levelId, levelName, poiId, poiName, language, installationId).apply {
            putString("operation", operation)
            putString("source", source)
            putInt("position", position)
            putInt("video_id", videoId)
        })

    /**
     * poiName may be null. putString then stores the key with a null value rather than leaving it
     * out.
     */
    private fun detailsPoint(popmapId: Int, popmapName: String, levelId: Int, levelName: String, poiId: Int, poiName: String?, language: String, installationId: String) = Bundle().apply {
        putInt(POPMAP_ID, popmapId)
        putString("popmap_name", popmapName)
        putInt("level_id", levelId)
        putString("level_name", levelName)
        putInt("poi_id", poiId)
        putString("poi_name", poiName)
        putString(LANGUAGE, language)
        putString(INSTALLATION_ID, installationId)
    }

    // The other version's events: its settings, photo points, map actions and shop.
    fun logSettingEvent(accountId: Int, interactionType: String, detail: String, language: String, installationId: String) =
        log("settings", Bundle().apply {
            putInt(ACCOUNT_ID, accountId)
            putString("interaction_type", interactionType)
            putString("detail", detail)
            putString(LANGUAGE, language)
            putString(INSTALLATION_ID, installationId)
        })

    /**
     * This removal event and the share event below send identical parameters and differ only by
     * name.
     */
    fun logUserPointPicRemoveEvent(popmapId: Int, language: String, installationId: String, lat: Double, lng: Double) =
        log("user_point_pic_remove", userPointPic(popmapId, language, installationId, lat, lng))

    fun logUserPointPicShareEvent(popmapId: Int, language: String, installationId: String, lat: Double, lng: Double) =
        log("user_point_pic_share", userPointPic(popmapId, language, installationId, lat, lng))

    /**
     * The coordinates are required here, so they are always sent, unlike in popm_action.
     */
    private fun userPointPic(popmapId: Int, language: String, installationId: String, lat: Double, lng: Double) = Bundle().apply {
        putInt(POPMAP_ID, popmapId)
        putString(LANGUAGE, language)
        putString(INSTALLATION_ID, installationId)
        putDouble("lat", lat)
        putDouble("lng", lng)
    }

    /**
     * Missing coordinates leave out their keys instead of sending zero. For example, lat null and
     * lng 2.0 sends only lng.
     */
    fun logPopmActionEvent(accountId: Int, popmapId: Int, action: String, language: String, installationId: String, lat: Double?, lng: Double?) =
        log("popm_action", Bundle().apply {
            putInt(ACCOUNT_ID, accountId)
            putInt(POPMAP_ID, popmapId)
            putString("action", action)
            putString(LANGUAGE, language)
            putString(INSTALLATION_ID, installationId)
            lat?.let { putDouble("lat", it) }
            lng?.let { putDouble("lng", it) }
        })

    /**
     * This event and popm_nav share the poi bundle and differ only by event name.
     */
    fun logCalculateRoutePoiEvent(accountId: Int, popmapId: Int, poiId: Int, poiType: String, poiLat: Double?, poiLon: Double?, language: String, installationId: String) =
        log("calculate_route_poi", poi(accountId, popmapId, poiId, poiType, poiLat, poiLon, language, installationId))

    fun logPopmNavEvent(accountId: Int, popmapId: Int, poiId: Int, poiType: String, poiLat: Double?, poiLon: Double?, language: String, installationId: String) =
        log("popm_nav", poi(accountId, popmapId, poiId, poiType, poiLat, poiLon, language, installationId))

    /**
     * A null coordinate leaves out its key here too, so poi_lat can be sent without poi_lon.
     */
    private fun poi(accountId: Int, popmapId: Int, poiId: Int, poiType: String, poiLat: Double?, poiLon: Double?, language: String, installationId: String) = Bundle().apply {
        putInt(ACCOUNT_ID, accountId)
        putInt(POPMAP_ID, popmapId)
        putInt("poi_id", poiId)
        putString("poi_type", poiType)
        poiLat?.let { putDouble("poi_lat", it) }
        poiLon?.let { putDouble("poi_lon", it) }
        putString(LANGUAGE, language)
        putString(INSTALLATION_ID, installationId)
    }

    /**
     * With both ids null, marketPlace gives an empty bundle, so the event goes out with no
     * parameters.
     */
    fun logMarketPlaceUserRegister(accountId: Int?, marketPlaceUserId: Int?) =
        log("marketplace_user_register", marketPlace(accountId, marketPlaceUserId))

    fun logMarketPlaceDestinationOpen(accountId: Int?, marketPlaceUserId: Int?, title: String, destinationId: Int) =
        log("marketplace_destination_open", marketPlace(accountId, marketPlaceUserId).apply { putString("title", title); putInt("destination_id", destinationId) })

    /**
     * The overload further down sends the same event name with other keys: mktadv_id and
     * product_id instead of these.
     */
    fun logMarketPlaceLinkOpen(accountId: Int?, marketPlaceUserId: Int?, title: String, destinationId: Int) =
        log("marketplace_link_open", marketPlace(accountId, marketPlaceUserId).apply { putString("title", title); putInt("destination_id", destinationId) })

    /**
     * payment_type and product_id are added to whichever ids marketPlace put in.
     */
    fun logMarketPlaceBuyOK(accountId: Int?, marketPlaceUserId: Int?, paymentType: String, productId: Int) =
        log("marketplace_buy_ok", marketPlace(accountId, marketPlaceUserId).apply { putString("payment_type", paymentType); putInt("product_id", productId) })

    fun logMarketPlaceProductOpen(accountId: Int?, marketPlaceUserId: Int?, name: String, productId: Int) =
        log("marketplace_product_open", marketPlace(accountId, marketPlaceUserId).apply { putString("name", name); putInt("product_id", productId) })

    /**
     * Each id is added only when given, and callers then add their own keys to the bundle this
     * returns.
     */
    private fun marketPlace(accountId: Int?, marketPlaceUserId: Int?) = Bundle().apply {
        accountId?.let { putInt(ACCOUNT_ID, it) }
        marketPlaceUserId?.let { putInt("marketplace_user_id", it) }
    }

    // The other version's map events: a point's audio, image, card and level switch, a card's
    // shop link, a guide's live room.
    fun logPointAudio(operation: String, source: String, position: Int, mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, language: String, installationId: String) =
        log("point_audio", point(mapId, mapName, levelId, levelName, itemId, itemName, language, installationId).apply {
            putString("operation", operation)
            putString("source", source)
            putInt("position", position)
        })

    /**
     * A null image id leaves image_id out, and the shared point keys are still sent.
     */
    fun logPointImage(mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, imageId: Long?, language: String, installationId: String) =
        log("point_image", point(mapId, mapName, levelId, levelName, itemId, itemName, language, installationId).apply {
            imageId?.let { putLong("image_id", it) }
        })

    fun logPointCardOpen(mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, language: String, installationId: String) =
        log("point_card_open", point(mapId, mapName, levelId, levelName, itemId, itemName, language, installationId))

    fun logPointLevelSwitch(mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, language: String, installationId: String) =
        log("point_level_switch", point(mapId, mapName, levelId, levelName, itemId, itemName, language, installationId))

    /**
     * This uses the same bundle as point_level_switch and differs only by event name.
     */
    fun logPointLevelSwitchMarker(mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, language: String, installationId: String) =
        log("point_level_switch_marker", point(mapId, mapName, levelId, levelName, itemId, itemName, language, installationId))

    /**
     * Unlike detailsPoint, this uses item_id and item_name, and the name cannot be null. Both fill
     * popmap_id and level keys under the same names.
     */
    private fun point(mapId: Int, mapName: String, levelId: Int, levelName: String, itemId: Int, itemName: String, language: String, installationId: String) = Bundle().apply {
        putInt(POPMAP_ID, mapId)
        putString("popmap_name", mapName)
        putInt("level_id", levelId)
        putString("level_name", levelName)
        putInt("item_id", itemId)
        putString("item_name", itemName)
        putString(LANGUAGE, language)
        putString(INSTALLATION_ID, installationId)
    }

    /** A map card's shop link opened: the card's marketplace advert and the product. */
    fun logMarketPlaceLinkOpen(mktadvId: Int, productId: Int) =
        log("marketplace_link_open", Bundle().apply { putInt("mktadv_id", mktadvId); putInt("product_id", productId) })

    /** A guide's live room joined (true) or left (false). */
    fun logDallaRelStream(room: String, connected: Boolean) =
        log("dallarel_stream", Bundle().apply { putString("room", room); putBoolean("connected", connected) })

    /**
     * Firebase is called first, then the listener, on the caller's thread with the same bundle.
     */
    private fun log(name: String, bundle: Bundle) {
        analytics.logEvent(name, bundle)
        listener?.onLogEvent(name, bundle)
    }

    /**
     * These keys appear in several events, so a parameter keeps one name across all of them.
     */
    companion object {
        private const val GROUP_ID = "group_id"
        private const val OPERATOR_ID = "operator_id"
        private const val INSTALLATION_ID = "installation_id"
        private const val ACCOUNT_ID = "account_id"
        private const val LANGUAGE = "language"
        private const val POPMAP_ID = "popmap_id"

        /**
         * Volatile lets the unlocked first read in getInstance see a fully built tracker.
         */
        @Volatile
        private var instance: LogEventFirebaseTracker? = null

        /**
         * One tracker for the app; the listener of the first call stays.
         */
        @JvmStatic
        fun getInstance(context: Context, listener: LogEventFirebaseListener?): LogEventFirebaseTracker =
            instance ?: synchronized(this) {
                // The second check inside the lock means that two threads that both found null
                // still create only one tracker. The application context keeps no Activity alive,
                // and the listener of any later call is ignored.
                instance ?: LogEventFirebaseTracker(context.applicationContext, listener).also { instance = it }
            }
    }
}
