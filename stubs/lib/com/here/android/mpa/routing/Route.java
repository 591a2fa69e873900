// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. The router here
// makes none, so a route only carries what it was made with.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;

public class Route {
    private final GeoBoundingBox boundingBox;
    private final int length, durationSeconds;

    Route(GeoBoundingBox boundingBox, int length, int durationSeconds) {
        this.boundingBox = boundingBox;
        this.length = length;
        this.durationSeconds = durationSeconds;
    }

    public GeoBoundingBox getBoundingBox() {
        return boundingBox;
    }

    /** In metres. */
    public int getLength() {
        return length;
    }

    public RouteTta getTtaIncludingTraffic(int subleg) {
        return new RouteTta(durationSeconds);
    }
}
