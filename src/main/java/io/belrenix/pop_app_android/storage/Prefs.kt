/*
 * Wraps three private SharedPreferences files as typed properties and functions. One file holds
 * the account, one holds app settings, and one holds per-uid message-box flags. Every access looks
 * up its file again through getSharedPreferences, and reads return a fixed default when the key is
 * absent. Most writes use apply, which saves in the background. The account id and account removal
 * use commit instead, which writes before returning.
 */
package io.belrenix.pop_app_android.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import javax.inject.Inject

class Prefs @Inject constructor(private val context: Context) {
    companion object {
        //SHARED PREFS NAME
        private const val ACCOUNT_PREF = "ACCOUNT_PREF"
        private const val APP_PREF = "APP_PREF"
        private const val MESSAGE_BOX_PREF = "MESSAGE_BOX_PREF"

        //ACCOUNT PREF KEYS
        private const val ACCOUNT_ID = "ACCOUNT_ID"

        //APP PREF KEYS
        private const val TERMS_ACCEPTED = "TERMS_ACCEPTED"
        private const val TUTORIAL_SEEN = "TUTORIAL_SEEN"
        private const val POP_MAP_TUTORIAL_SEEN = "POP_MAP_TUTORIAL_SEEN"
        private const val TUTORIAL_URLS = "TUTORIAL_URLS"
        private const val AUTOPLAY = "AUTOPLAY"
        private const val TENSORFLOW = "TENSORFLOW"
        private const val DISTANCE_UNIT = "DISTANCE_UNIT"
        private const val REVIEW_ACTION_COUNT = "REVIEW_ACTION_COUNT"
        private const val WALK_BADGE_VISIBILITY = "WALK_BADGE_VISIBILITY"
        private const val RATE = "RATE"
        private const val MAP_NEEDS_UPDATE = "MAP_NEEDS_UPDATE"
        private const val ALL_POPMAP_NEEDS_UPDATE = "ALL_POPMAP_NEEDS_UPDATE"
    }

    private fun getSharedPreferences(prefsName: String): SharedPreferences =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)


    /**
     * Reads -1 when no account has been stored or after removeCurrentAccount.
     */
    var currentAccountId: Int
        get() = getSharedPreferences(ACCOUNT_PREF)
                .getInt(ACCOUNT_ID, -1)
        set(value) {
            // commit persists the id synchronously, so it is saved by the time the setter returns.
            getSharedPreferences(ACCOUNT_PREF).edit().putInt(ACCOUNT_ID, value).commit()
        }

    var isTermsPageAccepted: Boolean
        get() = getSharedPreferences(APP_PREF)
                .getBoolean(TERMS_ACCEPTED, false)
        set(value) {
            getSharedPreferences(APP_PREF).edit().putBoolean(TERMS_ACCEPTED, value).apply()
        }

    var isTutorialPageSeen: Boolean
        get() = getSharedPreferences(APP_PREF)
                .getBoolean(TUTORIAL_SEEN, false)
        set(value) {
            getSharedPreferences(APP_PREF).edit().putBoolean(TUTORIAL_SEEN, value).apply()
        }

    var isPopMapTutorialSeen: Boolean
        get() = getSharedPreferences(APP_PREF)
                .getBoolean(POP_MAP_TUTORIAL_SEEN, false)
        set(value) {
            getSharedPreferences(APP_PREF).edit().putBoolean(POP_MAP_TUTORIAL_SEEN, value).apply()
        }

    /**
     * The list is stored as a single string joined with "###"; a URL that itself contains "###"
     * would come back split.
     */
    var tutorialUrls: MutableList<String>?
        get() {
            val sharedPreferences = getSharedPreferences(APP_PREF)
            val line: String? = sharedPreferences
                    .getString(TUTORIAL_URLS, null)
            // A missing or empty string reads as null, not as an empty list.
            val tutorialUrlsList = if(!TextUtils.isEmpty(line)) {
                // Trailing empty segments are dropped while inner ones are kept: "a###b###" gives
                // [a, b], "a######b" gives [a, "", b], and "###" gives an empty list.
                ArrayList(line!!.split("###")
                        .toMutableList()
                        .subList(0, line.split("###")
                                .indexOfLast { it.isNotEmpty() } + 1))
            } else null
            return tutorialUrlsList
        }
        set(links) {
            // Writing null stores a null string, which SharedPreferences treats as removing the
            // key, so the getter then returns null.
            getSharedPreferences(APP_PREF).edit().putString(TUTORIAL_URLS, if (links != null) TextUtils.join("###", links) else null).apply()
        }

    /**
     * Autoplay is on until it is explicitly turned off.
     */
    var autoPlay: Boolean
        get() = getSharedPreferences(APP_PREF)
                .getBoolean(AUTOPLAY, true)
        set(value) {
            getSharedPreferences(APP_PREF).edit().putBoolean(AUTOPLAY, value).apply()
        }

// Is Machine Learning activated
    var isTensorFlowOn: Boolean
        get() = getSharedPreferences(APP_PREF)
                .getBoolean(TENSORFLOW, true)
        set(value) {
            getSharedPreferences(APP_PREF).edit().putBoolean(TENSORFLOW, value).apply()
        }

    /**
     * The default comes from a string resource resolved on each call, so it follows the current
     * locale.
     */
    fun getDistanceChoice(defResId: Int): String? = getSharedPreferences(APP_PREF)
            .getString(DISTANCE_UNIT, context.getString(defResId))

    fun setDistanceChoice(value: String) {
        getSharedPreferences(APP_PREF).edit().putString(DISTANCE_UNIT, value).apply()
    }

    /**
     * Clearing the whole account file removes the id, so currentAccountId reads -1 afterwards.
     */
    fun removeCurrentAccount() {
        getSharedPreferences(ACCOUNT_PREF).edit().clear().commit()
    }

    /**
     * Starts at 0; this class only stores the count, and callers do any incrementing.
     */
    fun getReviewActionsCount(): Int =
            getSharedPreferences(APP_PREF).getInt(REVIEW_ACTION_COUNT, 0)

    fun setReviewActionsCount(reviewActionCount: Int) {
        getSharedPreferences(APP_PREF).edit().putInt(REVIEW_ACTION_COUNT, reviewActionCount).apply()
    }

    var isWalkBadgeVisible: Boolean
        get () = getSharedPreferences(APP_PREF).getBoolean(WALK_BADGE_VISIBILITY, true)
        set (value) = getSharedPreferences(APP_PREF).edit().putBoolean(WALK_BADGE_VISIBILITY, value).apply()

    var isRated: Boolean
        get () = getSharedPreferences(APP_PREF).getBoolean(RATE, false)
        set (value) = getSharedPreferences(APP_PREF).edit().putBoolean(RATE, value).apply()

    /**
     * Defaults to true, so a fresh install reports that the map needs updating until this is set
     * to false.
     */
    var mapNeedsUpdate: Boolean
        get () = getSharedPreferences(APP_PREF).getBoolean(MAP_NEEDS_UPDATE, true)
        set (value) = getSharedPreferences(APP_PREF).edit().putBoolean(MAP_NEEDS_UPDATE, value).apply()

    var allPopmasNeedsUpdate: Boolean
        get () = getSharedPreferences(APP_PREF).getBoolean(ALL_POPMAP_NEEDS_UPDATE, true)
        set (value) = getSharedPreferences(APP_PREF).edit().putBoolean(ALL_POPMAP_NEEDS_UPDATE, value).apply()

    /**
     * Flags are keyed directly by uid in their own file, so they cannot collide with app setting
     * keys.
     */
    fun isMessageBoxSeen(uid: String): Boolean
            = getSharedPreferences(MESSAGE_BOX_PREF).getBoolean(uid, false)

    /**
     * Only ever writes true; nothing here clears a flag short of clearing the file.
     */
    fun setMessageBoxSeen(uid: String)
            = getSharedPreferences(MESSAGE_BOX_PREF).edit().putBoolean(uid, true).apply()
}
