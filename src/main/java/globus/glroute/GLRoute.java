/*
 * Represents a computed route held by a native object from the `glroute` library; almost every
 * query on it is a JNI call. Maneuvers can be walked in order with
 * `getFirstManeuver`/`getNextManeuver` or fetched all at once, and totals are available per route
 * or per leg. Track data for map drawing is cached per color on the Java side. `Mode` and
 * `BikeType` hold the int constants used elsewhere for the travel mode and bike type.
 */
package globus.glroute;

import globus.glmap.GLMapTrackData;
import globus.glmap.GLNativeObject;
import globus.glmap.MapPoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GLRoute extends GLNativeObject {

    static {
        // The native library is loaded when the class initialises, so the native methods are bound
        // before any instance exists.
        loadLibrary();
    }

    static void loadLibrary()
    {
        System.loadLibrary("glroute");
    }

    /**
     * Caches the last result of `getTrackDataNative` together with the color it was built for, in
     * `trackDataColor`.
     */
    private GLMapTrackData trackData;
    private int trackDataColor;
    /**
     * Wraps an existing native pointer; only code in this package can create instances.
     */
    GLRoute(long nativePtr)
    {
        super(nativePtr);
    }

    public native GLRouteManeuver getFirstManeuver();

    public native GLRouteManeuver getLastManeuver();

    public native GLRouteManeuver getNextManeuver(GLRouteManeuver maneuver);

    public native GLRouteManeuver getPreviousManeuver(GLRouteManeuver maneuver);

    public native GLRouteManeuver[] getManeuvers();

    public native GLRouteElevation getHeightData();

    public native String getNextShortInstruction(GLRouteManeuver maneuver);

    public native double getDuration();

    public native double getLength();

    public native int getNumberOfLegs();

    public native double getDurationOfLeg(int legIndex);

    public native double getLengthOfLeg(int legIndex);

    public native int getNumberOfTargetPoints();

    public native GLRoutePoint getTargetPoint(int pointIndex);

    public native String getApproachAlert(String s, double distance);

    public native GLRoute[] getAlternates();

    public native GLRoute switchToAlternate(int alternateIndex);

    public native String getLanguage();

    public native int[] getTrackCoordinates();

    /**
     * Native data is rebuilt only when the color changes or nothing is cached. For example, two
     * calls with the same color make one native call, a third call with a different color makes
     * another and replaces the cache, and a null native result is retried on the next call.
     */
    public GLMapTrackData getTrackData(int color){
        if (trackData == null || trackDataColor != color) {
            trackDataColor = color;
            trackData = getTrackDataNative(color);
        }
        return  trackData;
    }

    private native GLMapTrackData getTrackDataNative(int color);

    @Override
    protected native long getDisposeFunction();

    public static native GLRoute ParseFromJSON(String json);

    public native String toJSON();

    public static native int findInsertionIndex(MapPoint point, MapPoint[] track);

    /**
     * With `SOURCE` retention these annotations are discarded after compilation; at runtime only
     * the int constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int AUTO = 0;
        int BICYCLE = 1;
        int PEDESTRIAN = 2;
        int STRAIGHT = 3;
        int BUS = 4;
        int BIKESHARE = 5;
        int TRUCK = 6;
        int TAXI = 7;
        int MOTORSCOOTER = 8;
        int MOTORCYCLE = 9;
        int MULTIMODAL = 10;
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface BikeType {
        int ROAD = 0;
        int HYBRID = 1;
        int CROSS = 2;
        int MOUNTAIN = 3;
    }
}
