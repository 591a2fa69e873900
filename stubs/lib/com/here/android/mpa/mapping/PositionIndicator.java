// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.Image;

public class PositionIndicator {
    private boolean visible, accuracyIndicatorVisible, smoothPositionChange;
    private Image marker;

    public PositionIndicator setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PositionIndicator setAccuracyIndicatorVisible(boolean visible) {
        accuracyIndicatorVisible = visible;
        return this;
    }

    public PositionIndicator setSmoothPositionChange(boolean smooth) {
        smoothPositionChange = smooth;
        return this;
    }

    public PositionIndicator setMarker(Image marker) {
        this.marker = marker;
        return this;
    }
}
