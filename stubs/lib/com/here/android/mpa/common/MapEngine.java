// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. The engine
// starts at once with no map data: maps draw nothing, and what needs HERE's servers fails.
package com.here.android.mpa.common;

public class MapEngine {
    private static final MapEngine INSTANCE = new MapEngine();
    private static boolean initialized;

    public static MapEngine getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public void init(ApplicationContext context, OnEngineInitListener listener) {
        initialized = true;
        if (listener != null) listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
