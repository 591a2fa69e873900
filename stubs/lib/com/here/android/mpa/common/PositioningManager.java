// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. There is no
// positioning here: it starts, and never gets a fix, so no listener is called and the position is
// not valid.
package com.here.android.mpa.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PositioningManager {
    public enum LocationMethod { NONE, GPS, NETWORK, GPS_NETWORK }

    public enum LocationStatus { AVAILABLE, OUT_OF_SERVICE, TEMPORARILY_UNAVAILABLE }

    public interface OnPositionChangedListener {
        void onPositionUpdated(LocationMethod method, GeoPosition position, boolean isMapMatched);

        void onPositionFixChanged(LocationMethod method, LocationStatus status);
    }

    private static final PositioningManager INSTANCE = new PositioningManager();
    private final List<WeakReference<OnPositionChangedListener>> listeners = new ArrayList<>();
    private LocationMethod method = LocationMethod.NONE;

    public static PositioningManager getInstance() {
        return INSTANCE;
    }

    public void addListener(WeakReference<OnPositionChangedListener> listener) {
        listeners.add(listener);
    }

    public boolean start(LocationMethod method) {
        this.method = method;
        return true;
    }

    public void stop() {
        method = LocationMethod.NONE;
    }

    public GeoPosition getPosition() {
        return new GeoPosition(new GeoCoordinate(0, 0), false);
    }
}
