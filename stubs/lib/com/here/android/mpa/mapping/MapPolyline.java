// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolyline;

public class MapPolyline extends MapObject {
    private GeoPolyline polyline;
    private int lineColor, lineWidth;

    public Type getType() {
        return Type.POLYLINE;
    }

    public MapPolyline setGeoPolyline(GeoPolyline polyline) {
        this.polyline = polyline;
        return this;
    }

    public MapPolyline setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public MapPolyline setLineWidth(int width) {
        lineWidth = width;
        return this;
    }
}
