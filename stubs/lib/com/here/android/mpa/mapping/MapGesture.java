// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. Nothing is
// drawn to touch, so no listener is ever called.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.ViewObject;
import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    public interface OnGestureListener {
        boolean onPinchZoomEvent(float scaleFactor, PointF point);

        void onPanStart();

        boolean onTapEvent(PointF point);

        boolean onRotateEvent(float angle);

        boolean onTiltEvent(float angle);

        boolean onLongPressEvent(PointF point);

        boolean onMapObjectsSelected(List<ViewObject> objects);

        class OnGestureListenerAdapter implements OnGestureListener {
            public boolean onPinchZoomEvent(float scaleFactor, PointF point) { return false; }

            public void onPanStart() {}

            public boolean onTapEvent(PointF point) { return false; }

            public boolean onRotateEvent(float angle) { return false; }

            public boolean onTiltEvent(float angle) { return false; }

            public boolean onLongPressEvent(PointF point) { return false; }

            public boolean onMapObjectsSelected(List<ViewObject> objects) { return false; }
        }
    }

    private final List<OnGestureListener> listeners = new ArrayList<>();

    public void addOnGestureListener(OnGestureListener listener, int priority, boolean receiveAll) {
        listeners.add(listener);
    }
}
