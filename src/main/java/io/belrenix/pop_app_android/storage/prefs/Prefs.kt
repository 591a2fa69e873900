/*
 * Reads and writes app settings in two private preference files. One holds the current account id,
 * and the other holds terms acceptance, the distance unit and the autoplay list. Account writes
 * use commit, which blocks until stored, while the other setters use apply and write in the
 * background. Clearing the account file leaves the app file untouched.
 */
package io.belrenix.pop_app_android.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import javax.inject.Inject

class Prefs @Inject constructor(private val context: Context) {

    /**
     * Reads -1 when no account is stored, including after removeCurrentAccount.
     */
    var currentAccountId: Int
        get() = getSharedPreferences(ACCOUNT_PREF).getInt(ACCOUNT_ID, -1)
        set(value) {
            getSharedPreferences(ACCOUNT_PREF).edit().putInt(ACCOUNT_ID, value).commit()
        }

    var isTermsPageAccepted: Boolean
        get() = getSharedPreferences(APP_PREF).getBoolean(TERMS_ACCEPTED, false)
        set(value) = getSharedPreferences(APP_PREF).edit().putBoolean(TERMS_ACCEPTED, value).apply()

    var acceptedAutoplayPopMap: List<String>?
        get() {
            val prefs = getSharedPreferences(APP_PREF)
            val prefsString = prefs.getString(ACCEPTED_AUTOPLAY_POPMAP, null)
            if (!TextUtils.isEmpty(prefsString)) {
                // The list is one string joined with "###", so ["a", "b"] is stored as "a###b" and
                // split back, with trailing empty pieces dropped. An empty list stores "", which
                // reads back as null.
                return prefsString!!.split("###").dropLastWhile { it.isEmpty() }
            }
            return null
        }
        set(value) {
            val valueString = value?.let {
                TextUtils.join("###", value)
            }
            getSharedPreferences(APP_PREF).edit().putString(ACCEPTED_AUTOPLAY_POPMAP, valueString).apply()
        }

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * When no unit is stored, the text of the given string resource is returned instead.
     */
    fun getDistanceChoice(defResId: Int): String? {
        return getSharedPreferences(APP_PREF)
            .getString(DISTANCE_UNIT, context.getString(defResId))
    }

    fun setDistanceChoice(value: String) {
        getSharedPreferences(APP_PREF).edit().putString(DISTANCE_UNIT, value).apply()
    }

    fun removeCurrentAccount() {
        getSharedPreferences(ACCOUNT_PREF).edit().clear().commit()
    }

    companion object {
        private const val ACCOUNT_PREF = "ACCOUNT_PREF"
        private const val ACCOUNT_ID = "ACCOUNT_ID"

        private const val APP_PREF = "APP_PREF"
        private const val DISTANCE_UNIT = "DISTANCE_UNIT"
        private const val TERMS_ACCEPTED = "TERMS_ACCEPTED"
        private const val ACCEPTED_AUTOPLAY_POPMAP = "ACCEPTED_AUTOPLAY_POPMAP"
    }
}
