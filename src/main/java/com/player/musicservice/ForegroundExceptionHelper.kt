/*
 * Groups the test, cast and logging of ForegroundServiceStartNotAllowedException around a caught
 * IllegalStateException, so callers check with the instance test before casting and logging.
 */
package com.player.musicservice

import android.app.ForegroundServiceStartNotAllowedException
import android.util.Log

object ForegroundExceptionHelper {
    val TAG: String = ForegroundExceptionHelper::class.java.name

    fun onForegroundServiceStartNotAllowedException(e: ForegroundServiceStartNotAllowedException) {
        Log.e(TAG, "caught exception when trying to start a foreground service from the background: ${e.message}")
    }

    fun instanceOfForegroundServiceStartNotAllowedException(e: IllegalStateException): Boolean {
        return e is ForegroundServiceStartNotAllowedException
    }

    /**
     * Throws ClassCastException for any other IllegalStateException, so run the check first.
     */
    fun castToForegroundServiceStartNotAllowedException(e: IllegalStateException): ForegroundServiceStartNotAllowedException {
        return e as ForegroundServiceStartNotAllowedException
    }
}
