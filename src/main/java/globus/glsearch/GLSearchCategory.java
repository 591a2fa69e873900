/*
 * Wraps one native search category that can be navigated as a tree through its parent and
 * children. Equality and hashing are computed in native code, so two wrappers around the same
 * category can compare equal.
 */
package globus.glsearch;

import globus.glmap.GLMapLocaleSettings;
import globus.glmap.GLMapValue;
import globus.glmap.GLMapVectorObject;
import globus.glmap.GLNativeObject;

public class GLSearchCategory extends GLNativeObject
{
	/**
	 * Private, so Java code outside this class cannot construct a category.
	 */
	private GLSearchCategory(long nativeObject)
	{
		super(nativeObject);
	}

	@Override
	public boolean equals(Object other)
	{
		// instanceof is false for null, so equals(null) returns false without reaching native
		// code.
		if (!(other instanceof GLSearchCategory))
			return false;

		return nativeEquals((GLSearchCategory)other);

	}

	private native boolean nativeEquals(GLSearchCategory other);

	/**
	 * Native, so it can stay consistent with nativeEquals.
	 */
	@Override
	public native int hashCode();
	
	public native GLSearchCategory[] getChilds();
	public native GLSearchCategory getParent();
	public native GLMapValue localizedName(GLMapLocaleSettings mapLocaleSettings);
	public native String getIconName();
	public native GLMapVectorObject getRefObject();
	public native void fillObjectCategory(GLMapVectorObject mapObject);
	
	@Override
	protected native long getDisposeFunction();
}
