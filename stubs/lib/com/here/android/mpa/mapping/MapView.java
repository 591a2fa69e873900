// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. The view shows
// nothing: no map is drawn and it sends no gestures.
package com.here.android.mpa.mapping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private Map map;
    private final MapGesture mapGesture = new MapGesture();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }

    public MapGesture getMapGesture() {
        return map == null ? null : mapGesture;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
