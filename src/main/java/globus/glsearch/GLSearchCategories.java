/*
 * Holds one shared, native-backed category set that the search classes use. Initialize reads two
 * asset files into byte arrays and passes them to the native CreateFromBytes. getShared hands out
 * the result, or throws if loading never succeeded. Instance methods look categories up by top
 * level, by prompt prefixes with locale settings, by name or by icon name.
 */
package globus.glsearch;

import android.content.res.AssetManager;

import globus.glmap.GLMapLocaleSettings;
import globus.glmap.GLNativeObject;

import java.io.IOException;
import java.io.InputStream;

public class GLSearchCategories extends GLNativeObject
{
	static
	{
		GLSearch.loadLibrary();
	}
	
	/**
	 * Stays null until Initialize succeeds; on IOException the trace is only printed, so it
	 * remains null and getShared keeps throwing.
	 */
	private static GLSearchCategories shared;
	
	static void Initialize(AssetManager assetManager)
	{
		// Once shared is set, later calls skip reading the assets.
		if (shared == null)
		{
			try
			{
				InputStream inputStream = assetManager.open("categories");
	            byte[] categoriesData = new byte[inputStream.available()];
	            inputStream.read(categoriesData);
	            inputStream.close();
				
	            // The second asset is passed to CreateFromBytes as icuData.
	            inputStream = assetManager.open("icudt74l.dat");
	            byte[] icuData = new byte[inputStream.available()];
	            inputStream.read(icuData);
	            inputStream.close();
	            shared = CreateFromBytes(categoriesData, icuData);
			}
			catch (IOException exception)
			{
				exception.printStackTrace();
			}
		}
	}
	
	public static GLSearchCategories getShared()
	{
		if (shared == null)
			throw new IllegalStateException("Call GLSearch.Initialize before using this method.");
		
		return shared;
	}
	
	private native static GLSearchCategories CreateFromBytes(byte[] categoriesData, byte[] icuData);
	
	public native GLSearchCategory[] getTop();
	public native GLSearchCategory[] getStartedWith(String[] prompts, GLMapLocaleSettings mapLocaleSettings);
	
	public native GLSearchCategory findByName(String categoryName);
	public native GLSearchCategory findByIconName(String iconName);
	
	/**
	 * Private, so Java code outside this class cannot create an instance.
	 */
	private GLSearchCategories(long nativeObject)
	{
		super(nativeObject);
	}

	@Override
	protected native long getDisposeFunction();
}
