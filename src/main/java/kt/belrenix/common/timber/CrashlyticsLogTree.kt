/*
 * Timber tree that sends logs carrying a throwable to Crashlytics as recorded exceptions wrapped
 * with "tag : message". All other logs become breadcrumbs, so priority 4 with tag "Net" gives
 * "4/Net: text".
 */
package kt.belrenix.common.timber

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsLogTree(private val firebaseCrashlytics: FirebaseCrashlytics) : Timber.Tree() {
    
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            firebaseCrashlytics.recordException(CrashlyticsError("$tag : $message", t))
        } else {
            firebaseCrashlytics.log("$priority/$tag: $message")
        }
    }
    
    class CrashlyticsError(message: String, cause: Throwable) : RuntimeException(message, cause)
}
