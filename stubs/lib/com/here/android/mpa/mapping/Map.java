// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. A map keeps its
// camera and objects and tells its transform listeners of each move; nothing is drawn, so no pixel
// lies on the map.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.List;

public class Map {
    public enum Animation { NONE, LINEAR, BOW }

    public interface OnTransformListener {
        void onMapTransformStart();

        void onMapTransformEnd(MapState mapState);
    }

    private final List<MapObject> objects = new ArrayList<>();
    private final List<OnTransformListener> transformListeners = new ArrayList<>();
    private final PositionIndicator positionIndicator = new PositionIndicator();
    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel;
    private float tilt, orientation;
    private boolean fadingAnimations;

    public void setZoomLevel(double zoomLevel) {
        setZoomLevel(zoomLevel, Animation.NONE);
    }

    public void setZoomLevel(double zoomLevel, Animation animation) {
        this.zoomLevel = zoomLevel;
        transformed();
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        this.center = center;
        transformed();
    }

    public void setTilt(float tilt, Animation animation) {
        this.tilt = tilt;
        transformed();
    }

    public float getTilt() {
        return tilt;
    }

    public void setOrientation(float orientation, Animation animation) {
        this.orientation = orientation;
        transformed();
    }

    public float getOrientation() {
        return orientation;
    }

    /**
     * Only moves the centre to the box's centre and ignores the animation. HERE's map also zooms
     * so the whole box fits; here the zoom level stays as it was.
     */
    public void zoomTo(GeoBoundingBox box, Animation animation, float orientation) {
        center = box.getCenter();
        if (orientation >= 0) this.orientation = orientation;
        transformed();
    }

    /**
     * Always gives null in this stub. HERE's map gives the coordinate under the screen point.
     */
    public GeoCoordinate pixelToGeo(PointF point) {
        return null;
    }

    public void setFadingAnimations(boolean fadingAnimations) {
        this.fadingAnimations = fadingAnimations;
    }

    public PositionIndicator getPositionIndicator() {
        return positionIndicator;
    }

    public boolean addMapObject(MapObject object) {
        return objects.add(object);
    }

    public boolean addMapObjects(List<MapObject> objects) {
        return this.objects.addAll(objects);
    }

    public boolean removeMapObject(MapObject object) {
        return objects.remove(object);
    }

    public boolean removeMapObjects(List<MapObject> objects) {
        return this.objects.removeAll(objects);
    }

    public void removeAllMapObjects() {
        objects.clear();
    }

    public void addTransformListener(OnTransformListener listener) {
        transformListeners.add(listener);
    }

    private void transformed() {
        for (OnTransformListener l : new ArrayList<>(transformListeners)) {
            l.onMapTransformStart();
            l.onMapTransformEnd(new MapState(center));
        }
    }
}
