// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. A position
// without a fix is not valid.
package com.here.android.mpa.common;

public class GeoPosition {
    private final GeoCoordinate coordinate;
    private final boolean valid;

    GeoPosition(GeoCoordinate coordinate, boolean valid) {
        this.coordinate = coordinate;
        this.valid = valid;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public boolean isValid() {
        return valid;
    }
}
