/*
 * Forwards SharedPreferences changes to one listener, but only for the keys given at construction.
 * The constructor registers itself at once, so callbacks run until unregisterListeners is called.
 */
package com.dallarel.webrtc_listener_library.vow.prefs;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SettingsController implements SharedPreferences.OnSharedPreferenceChangeListener {

    public interface SettingsControllerListener {
        void onChange(String key);
    }

    private final SharedPreferences preferences;
    private final SettingsControllerListener listener;
    private final Set<String> keysSet = new HashSet<>();

    public SettingsController(SharedPreferences preferences, SettingsControllerListener listener, String... keys) {
        this.listener = listener;
        this.preferences = preferences;

        // Repeated keys collapse into one set entry; with no keys passed, no change is ever
        // forwarded.
        Collections.addAll(keysSet, keys);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String s) {
        // The key is null when the preferences are cleared
        if (s == null) {
            return;
        }
        for (String str : keysSet) {
            // A changed key such as "volume" reaches onChange only when it equals a stored key,
            // and only once.
            if (s.equals(str)) {
                listener.onChange(s);
                return;
            }
        }
    }

    public void unregisterListeners() {
        // Any Throwable from unregistering is printed and swallowed, so callers never see it.
        try {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
