/*
 * Provides map object search and text helpers backed by the native "glsearch" library. Initialize
 * must run before the public static helpers and the constructor. These all take
 * GLSearchCategories.getShared(), which throws IllegalStateException until categories are loaded.
 * A search instance is created and given the shared categories, then configured with filters,
 * locale settings, object types, tiles, bbox, center, limit and the enclosing-areas flag. After
 * that, search returns results directly, or searchAsync delivers them to a ResultsCallback.
 * Collators and prepared word sets are raw long handles: each is created by a native call, passed
 * to other calls, and released with its matching Destroy method.
 */
package globus.glsearch;

import android.content.Context;
import android.util.SparseArray;

import globus.glmap.GLMapBBox;
import globus.glmap.GLMapInfo;
import globus.glmap.GLMapLocaleSettings;
import globus.glmap.GLMapRelation;
import globus.glmap.GLMapValue;
import globus.glmap.GLMapVectorObject;
import globus.glmap.GLMapVectorObjectList;
import globus.glmap.GLMapViewRenderer;
import globus.glmap.GLNativeObject;
import globus.glmap.MapPoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class GLSearch extends GLNativeObject
{
	static
	{
		loadLibrary();
	}
	
	/**
	 * Used by merge so native code can ask the caller about custom objects that are not map vector
	 * objects.
	 */
	public interface CustomObjectInfoCallback
	{
		MapPoint getCustomObjectLocation(Object object);
		
		/**
		 * Return non-null object if object can be represented by category with assigned POI's icon.
		 * In this case GLSearchCategory only should contain icon name and string ID
		 * and fillObjectCategory will be called later with map vector object parameter.
		 * Object will be release automaticaly.
		 *
		 * @param object Object associated with custom location.
		 * @return Search category.
		 */
		GLSearchCategory getCustomObjectCategory(Object object);
	}
	
	/**
	 * Receives the result list of searchAsync.
	 */
	public interface ResultsCallback
	{
		void onResults(GLMapVectorObjectList searchResults);
	}
	
	/**
	 * Bit flags that are meant to be ORed: NAME=1, ALT_NAME=2, ADDRESS=4, REGION=8, so ALL=15.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface TagSetMask
	{
		int EMPTY = 0;
		int NAME = 1 << 0;
		int ALT_NAME = 1 << 1;
		int ADDRESS = 1 << 2;
		int REGION = 1 << 3;
		int ALL = NAME | ALT_NAME | ADDRESS | REGION;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface MatchType
	{
		int WORD_START = 0;
		int WORD = 1;
		int EXACT = 2;
	}

	/**
	 * Values accepted as the style argument of GetAddress.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AddressStyle
	{
		int LOCAL = 0;
		int REGION = 1;
		int STREET_REGION = 2;
		int ALL = 3;
	}

	/**
	 * Only loads the shared categories from the context's assets. Calling it again after a
	 * successful load does nothing, because GLSearchCategories.Initialize checks for an existing
	 * instance.
	 */
	public static void Initialize(Context context)
	{
		GLSearchCategories.Initialize(context.getAssets());
	}

	/**
	 * The private native overloads take the categories explicitly; each public wrapper supplies
	 * the shared instance.
	 */
	private static native GLSearchCategory GetSearchCategory(GLMapVectorObject object, GLSearchCategories categories);

	public static GLSearchCategory GetSearchCategory(GLMapVectorObject object)
	{
		return GetSearchCategory(object, GLSearchCategories.getShared());
	}

	private static native SparseArray<GLMapValue> MatchedCategoryTags(
			GLMapVectorObject object, GLSearchCategories categories);

	public static SparseArray<GLMapValue> MatchedCategoryTags(GLMapVectorObject object)
	{
		return MatchedCategoryTags(object, GLSearchCategories.getShared());
	}

	private static native GLMapVectorObject MapObjectNearPoint(
			GLMapViewRenderer mapViewRenderer, MapPoint point, double range, GLSearchCategories categories);

	public static GLMapVectorObject MapObjectNearPoint(
			GLMapViewRenderer mapViewRenderer, MapPoint point, double range)
	{
		return MapObjectNearPoint(mapViewRenderer, point, range, GLSearchCategories.getShared());
	}

	private static native GLMapVectorObject Nearest(
			double latitude, double longitude, double limitRadius, List<GLSearchFilter> filters, GLSearchCategories categories);

	public static GLMapVectorObject Nearest(
			double latitude, double longitude, double limitRadius, List<GLSearchFilter> filters)
	{
		return Nearest(latitude, longitude, limitRadius, filters, GLSearchCategories.getShared());
	}

	/**
	 * Unlike the helpers above, this takes filters as an array and needs no categories.
	 */
	public native static GLMapRelation[] RelationsNearPoint(
			GLMapViewRenderer mapViewRenderer, MapPoint point, double range, GLSearchFilter[] filters);

	public native static GLMapVectorObject LoadMergedRelationLines(
			GLMapRelation relation, boolean areaCoordinates, GLMapInfo mapInfo);

	/**
	 * Returns a raw handle that stays allocated until it is passed to DestroyCollator.
	 */
	@Collator
	public native static long CreateCollator();

	@Collator
	public native static long CreateNumericCollator();

	public native static int Collate(
			@Collator long collator, String s1, String s2);

	public native static void DestroyCollator(@Collator long collator);

	/**
	 * The returned handle is released with DestroyWords; FindWords takes it together with a
	 * collator handle.
	 */
	@Words
	public native static long PrepareWords(
			@Collator long collator, String[] words);

	public native static GLMapValue FindWords( 
			@Words long words, String text, @Collator long collator);

	public native static void DestroyWords(@Words long words);

	public native static String[] SplitByWords(String tag);

	public native static GLMapValue GetAddress(GLMapVectorObject object,
			@GLSearch.AddressStyle int style, GLMapLocaleSettings localeSettings);

	public native static GLMapValue[] LocalizedAddressNames(
			GLMapVectorObject vectorObject, GLMapLocaleSettings localeSettings);

	/**
	 * Package-private static factory used by the constructor to obtain the native handle.
	 */
	static native long create();
	private native void setCategories(GLSearchCategories categories);
	
	/**
	 * getShared runs after the native object is created and throws IllegalStateException if
	 * Initialize has not been called.
	 */
	public GLSearch()
	{
		super(create());
		
		setCategories(GLSearchCategories.getShared());
	}

	public native void addFilter(GLSearchFilter filter);

	public native void setLocaleSettings(GLMapLocaleSettings info);

	public native void setObjectTypes(@GLSearchFilter.ObjectTypeMask int objectTypes);

	public native void setTiles(long[] tiles);
	public native void setBBox(GLMapBBox bbox);
	public native void setCenter(MapPoint center);
	public native void setLimit(int limit);
	public native void setNeedEnclosingAreas(boolean needEnclosingAreas);

	public native GLMapVectorObjectList search();

	/**
	 * Receives the search result list, the caller's custom objects and a callback that provides
	 * location and category for custom objects, and returns the merged objects as an Object array.
	 */
	public native Object[] merge(
			GLMapVectorObjectList list, List<Object> customObjects, CustomObjectInfoCallback callback);
	public native void searchAsync(ResultsCallback resultsCallback);

	public native void cancel();

	@Override
	protected native long getDisposeFunction();

	/**
	 * Source-only marker for long values holding collator handles.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({ ElementType.PARAMETER, ElementType.METHOD })
	@interface Collator { }

	/**
	 * Source-only marker for long values holding prepared word sets.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({ ElementType.PARAMETER, ElementType.METHOD })
	@interface Words {}

	/**
	 * Called from the static blocks of both GLSearch and GLSearchCategories, so whichever class is
	 * initialized first loads the library; System.loadLibrary ignores a repeat load of an already
	 * loaded library.
	 */
	static void loadLibrary()
	{
		System.loadLibrary("glsearch");
	}
}
