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
    fun interface LogEventFirebaseListener {
        fun onLogEvent(name: String, bundle: Bundle)
    }

    private val analytics = FirebaseAnalytics.getInstance(context)

    fun setUserProperties(groupId: Long?, operatorId: Int?, installationId: String? = null) {
        analytics.setUserProperty(GROUP_ID, groupId?.toString())
        analytics.setUserProperty(OPERATOR_ID, operatorId?.toString())
        installationId?.let { analytics.setUserProperty(INSTALLATION_ID, it) }
    }

    fun clearUserProperties() {
        analytics.setUserProperty(GROUP_ID, null)
        analytics.setUserProperty(OPERATOR_ID, null)
    }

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

    private fun log(name: String, bundle: Bundle) {
        analytics.logEvent(name, bundle)
        listener?.onLogEvent(name, bundle)
    }

    companion object {
        private const val GROUP_ID = "group_id"
        private const val OPERATOR_ID = "operator_id"
        private const val INSTALLATION_ID = "installation_id"
        private const val ACCOUNT_ID = "account_id"
        private const val LANGUAGE = "language"

        @Volatile
        private var instance: LogEventFirebaseTracker? = null

        /**
         * One tracker for the app; the listener of the first call stays.
         */
        @JvmStatic
        fun getInstance(context: Context, listener: LogEventFirebaseListener?): LogEventFirebaseTracker =
            instance ?: synchronized(this) {
                instance ?: LogEventFirebaseTracker(context.applicationContext, listener).also { instance = it }
            }
    }
}
