/*
 * Builds a routing request around a native object created from optional JSON and hands it to
 * native code to run. Both constructors create the object first and then set the locale to the
 * default language. Callers add route points and excluded locations or polygons, pick a travel
 * mode through one of the typed setters, and tune alternates, units, request id, offline config
 * and optimization. start takes a ResultsCallback, whose two methods carry either a GLRoute or a
 * GLMapError.
 */
package globus.glroute;

import globus.glmap.GLMapError;
import globus.glmap.GLNativeObject;
import globus.glmap.MapGeoPoint;

import java.util.Locale;

public class GLRouteRequest extends GLNativeObject
{
	static
	{
		GLRoute.loadLibrary();
	}
	
	/**
	 * Two outcomes: onResult carries the route, onError carries the error.
	 */
	public interface ResultsCallback
	{
		void onResult(GLRoute result);
		void onError(GLMapError error);
	}

	protected static native long create(String json);
	public static native void cancel(long id);
	public static native int bikeTypeFromString(String bikeType);
	public static native String bikeTypeToString(@GLRoute.BikeType int bikeType);
	
	/**
	 * Passes null JSON to create; the locale is set after create, so it is applied after the
	 * native object exists, for example "en" from Locale.getDefault().getLanguage().
	 */
	public GLRouteRequest()
	{
		super(create(null));
		setLocale(Locale.getDefault().getLanguage());
	}
	
	/**
	 * Same as the no-argument constructor, but create receives the caller's JSON.
	 */
	public GLRouteRequest(String json)
	{
		super(create(json));
		setLocale(Locale.getDefault().getLanguage());
	}

	public native void addPoint(GLRoutePoint point);
	public native void addExcludeLocation(GLRoutePoint point);
	public native void addExcludePolygon(MapGeoPoint[] points);
	
	/**
	 * Private, so a mode id can only be set together with costing options through the typed
	 * setters below.
	 */
	private native void setModeWithOptions(@GLRoute.Mode int mode, String costingOptions);
	
	// Mode ids: 0 auto, 1 bicycle, 2 pedestrian, 3 straight, 4 bus, 5 bikeshare, 6 truck, 7 taxi, 8 motor scooter, 9 motorcycle
	public void setAutoWithOptions(CostingOptions.Auto options) { setModeWithOptions(0, options.getJson()); }
	/**
	 * Each setter calls options.getJson(), so passing null options throws NullPointerException
	 * before any native call.
	 */
	public void setBicycleWithOptions(CostingOptions.Bicycle options) { setModeWithOptions(1, options.getJson()); }
	public void setPedestrianWithOptions(CostingOptions.Pedestrian options) { setModeWithOptions(2, options.getJson()); }
	public void setStraightWithOptions(CostingOptions.Straight options) { setModeWithOptions(3, options.getJson()); }
	/**
	 * Bus uses mode id 4 but takes Auto costing options.
	 */
	public void setBusWithOptions(CostingOptions.Auto options) { setModeWithOptions(4, options.getJson()); }
	/**
	 * Bikeshare uses mode id 5 with Bicycle costing options.
	 */
	public void setBikeshareWithOptions(CostingOptions.Bicycle options) { setModeWithOptions(5, options.getJson()); }
	public void setTruckWithOptions(CostingOptions.Truck options) { setModeWithOptions(6, options.getJson()); }
	/**
	 * Taxi uses mode id 7 with Auto costing options.
	 */
	public void setTaxiWithOptions(CostingOptions.Auto options) { setModeWithOptions(7, options.getJson()); }
	public void setMotorScooterWithOptions(CostingOptions.MotorScooter options) { setModeWithOptions(8, options.getJson()); }
	public void setMotorcycleWithOptions(CostingOptions.Motorcycle options) { setModeWithOptions(9, options.getJson()); }
	
	@GLRoute.Mode
	public native int getMode();
	
	public native void setAlternates(int alternatesCount);
	public native int getAlternates();
	
	public native String getLocale();
	public native void setLocale(String system);
	
	@UnitSystem
	public native int getUnitSystem();
	public native void setUnitSystem(@UnitSystem int unitSystem);
	
	public native void setRequestID(String requestID);
	
	public native void setOfflineWithConfig(String routerConfig);
	
	public native boolean getOptimize();
	public native void setOptimize(boolean optimize);
	
	public native String getJson();
	
	public native long start(ResultsCallback resultsCallback);
	
	@Override
	protected native long getDisposeFunction();
}
