// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapCircle extends MapObject {
    private GeoCoordinate center;
    private double radius;
    private int fillColor;

    public Type getType() {
        return Type.CIRCLE;
    }

    public MapCircle setCenter(GeoCoordinate center) {
        this.center = center;
        return this;
    }

    public MapCircle setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    public MapCircle setFillColor(int color) {
        fillColor = color;
        return this;
    }
}
