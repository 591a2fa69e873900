package kt.belrenix.common.helpers

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

object AppUtils {
    /**
     * An Rx error that can no longer reach its subscriber (it was disposed, e.g. a screen left
     * while its download failed) is logged instead of crashing the app; any other is a bug and is
     * rethrown on its thread.
     */
    fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { error ->
            if (error is UndeliverableException) {
                Timber.w(error.cause, "Undeliverable Rx error")
            } else {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
            }
        }
    }
}
