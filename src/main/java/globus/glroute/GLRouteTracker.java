/*
 * Follows a position along a GLRoute through a native tracker and reports progress values such as
 * distances, remaining duration and the current target index. updateLocation keeps the last
 * returned maneuver in a field and feeds it back into the next native call. Calls therefore build
 * on one another, and each new fix depends on the result of the one before.
 */
package globus.glroute;

import globus.glmap.GLMapBBox;
import globus.glmap.GLNativeObject;
import globus.glmap.MapGeoPoint;
import globus.glmap.MapPoint;

public class GLRouteTracker extends GLNativeObject
{
	private static native long create(GLRoute route);
	
	public GLRouteTracker(GLRoute route)
	{
		super(create(route));
	}
	
	/**
	 * On the first call previousManeuver is still null. After that, whatever the native call
	 * returns is stored and passed in on the next call.
	 */
	public GLRouteManeuver updateLocation(double latitude, double longitude, float direction)
	{
		previousManeuver = updateLocation(previousManeuver, latitude, longitude, direction);
		
		return previousManeuver;
	}
	
	private native GLRouteManeuver updateLocation(GLRouteManeuver previousManeuver, double latitude, double longitude, float direction);
	
	public native boolean isOnRoute();
	public native MapPoint getLocationOnRoute();
	public native GLMapBBox bboxForSegment(double length);
	public native double getBearingAngleOnRoute();
	public native double getDistanceFromRoute();
	public native double getDistanceToLastPoint();
	public native double getDistanceToNextManeuver();
	public native double getRemainingDistance();
	public native double getRemainingDuration();
	public native double getProgressIndex();
	public native int getCurrentTargetPointIndex();
	public native void setCurrentTargetPointIndex(int indexOnRoute);
	public native boolean didPassPoint(MapGeoPoint point, double checkRange);

	@Override
	protected native long getDisposeFunction();
	
	/**
	 * Shared state between successive updateLocation calls; it holds the result of the latest
	 * call.
	 */
	private GLRouteManeuver previousManeuver;
}
