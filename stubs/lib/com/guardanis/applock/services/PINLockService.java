// Stand-in for the app-lock library com.guardanis.applock (not served): the PIN lock service. The
// PIN is kept only as its SHA-256 hash.
package com.guardanis.applock.services;

import android.content.Context;
import android.content.SharedPreferences;
import com.guardanis.applock.AppLock;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PINLockService {
    private static final String PREFS = "app_lock";
    private static final String KEY_PIN = "pin_sha256";

    public void enroll(Context context, String pin) {
        prefs(context).edit().putString(KEY_PIN, hash(pin)).apply();
    }

    /**
     * True when the input is the enrolled PIN; the unlock is then recorded, so that
     * AppLock.isUnlockRequired answers false until its delay has passed again.
     */
    public boolean authenticate(Context context, String input) {
        String pin = prefs(context).getString(KEY_PIN, null);
        if (pin == null || !pin.equals(hash(input))) return false;
        prefs(context).edit().putLong(AppLock.KEY_LAST_UNLOCK, System.currentTimeMillis()).apply();
        return true;
    }

    public boolean isEnrolled(Context context) {
        return prefs(context).getString(KEY_PIN, null) != null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
