// Stand-in for the app-lock library com.guardanis.applock (not served): the PIN lock that guards
// the kiosk's settings. Enrollments and the time of the last unlock are kept in the app's
// SharedPreferences; only the members the app calls.
package com.guardanis.applock;

import android.content.Context;
import android.content.SharedPreferences;
import com.guardanis.applock.services.PINLockService;

public class AppLock {
    static final String PREFS = "app_lock";
    public static final String KEY_LAST_UNLOCK = "last_unlock_ms";

    private static AppLock instance;

    private final Context context;
    private final PINLockService pinLockService;

    private AppLock(Context context) {
        this.context = context.getApplicationContext();
        this.pinLockService = new PINLockService();
    }

    /** One per application (each test on this host runs its own). */
    public static synchronized AppLock getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new AppLock(context);
        return instance;
    }

    /**
     * True when a PIN is enrolled and the last unlock is longer ago than minDelayMs (or never was).
     */
    public static boolean isUnlockRequired(Context context, long minDelayMs) {
        if (!new PINLockService().isEnrolled(context)) return false;
        long last = prefs(context).getLong(KEY_LAST_UNLOCK, 0L);
        return System.currentTimeMillis() - last > minDelayMs;
    }

    @SuppressWarnings("unchecked")
    public <T> T getLockService(Class<T> serviceClass) {
        if (serviceClass.isInstance(pinLockService)) return (T) pinLockService;
        throw new IllegalArgumentException("No lock service " + serviceClass.getName());
    }

    /** Removes every enrolled PIN, so no unlock is required any more. */
    public void invalidateEnrollments() {
        prefs(context).edit().clear().apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
